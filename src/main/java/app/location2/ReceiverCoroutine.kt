/*
 * Runs the work for one broadcast, emitting a heartbeat for any kind but 0, and always finishes
 * the pending result.
 */
package app.location2

import android.content.BroadcastReceiver
import org.traccar.client.HeartbeatReceiver

class ReceiverCoroutine(
    private val kind: Int,
    private val pendingResult: BroadcastReceiver.PendingResult) {
    suspend fun run() {
        try {
            when (kind) {
                0 -> requestUpdate()
                else -> {
                    requestUpdate()
                    HeartbeatReceiver.heartbeats.tryEmit(Unit)
                }
            }
        } finally {
            // In finally so the broadcast is released even on failure or cancellation.
            pendingResult.finish()
        }
    }
}

/*
 * Starts the app. onCreate records the Application in context before Koin starts, because the
 * Context definition returns that field. It then applies ModuleInitializer(5) to the started Koin
 * application, launches the State load, and relays heartbeat signals to heartbeat. The two
 * receivers do their work on AppLogger.scope and keep their broadcast open through goAsync,
 * handing the pending result to ReceiverCoroutine.
 */
package org.traccar.client

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.LocationTaskContinuation
import app.location2.AppLogger
import app.location2.ModuleInitializer
import app.location2.ReceiverCoroutine
import app.location2.heartbeat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin

class TrackerApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must come before any Koin lookup of Context; DefinitionFactory kind 23 returns this
        // field.
        context = this
        ModuleInitializer(5)(startKoin {})
        @Suppress("UNCHECKED_CAST")
        AppLogger.scope.launch(block = LocationTaskContinuation(null, null, 0) as suspend CoroutineScope.() -> Unit)
        // collect handles signals one at a time, so each heartbeat send ends before the next one
        // starts.
        AppLogger.scope.launch { HeartbeatReceiver.heartbeats.collect { heartbeat() } }
    }

    companion object {
        /**
         * lateinit, so reading it before onCreate throws.
         */
        lateinit var context: Context
    }
}

/** Fired by the stationary geofence on exit: sends the device's location. */
class GeofenceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast open after onReceive returns, so the launched work is not
        // cut short; the tests' broadcast helper waits for that finish.
        val pendingResult = goAsync()
        AppLogger.scope.launch { ReceiverCoroutine(0, pendingResult).run() }
    }
}

/** Sends the device's location, then a heartbeat. */
class HeartbeatReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        AppLogger.scope.launch { ReceiverCoroutine(1, pendingResult).run() }
    }

    companion object {
        /**
         * No replay and one extra slot: a signal with no collector is lost, and one signal can
         * wait while the collector is busy.
         */
        val heartbeats = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }
}

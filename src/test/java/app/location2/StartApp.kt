/*
 * Runs the app against a local PositionServer with tracking enabled and a last location, fires the
 * heartbeat receiver, and waits for two uploads, the fix and then the time-only heartbeat. The
 * pause before printing lets log writes that are still in flight land.
 */
package app.location2

import java.util.concurrent.TimeUnit
import org.junit.Test
import org.traccar.client.HeartbeatReceiver
import server.PositionServer

/** The README's start, left out of the tests: plays the phone, then prints what the server got and the log. */
class StartApp : AppTestBase() {
    @Test
    fun start() = PositionServer().use { server ->
        storeConfig(server.url())
        restart("""{"enabled":true}""")
        giveLocation()
        broadcast(HeartbeatReceiver::class.java)
        repeat(2) { checkNotNull(server.forms.poll(10, TimeUnit.SECONDS)) { "the server received nothing" } }
        awaitLog("Upload response 200")
        Thread.sleep(500)
        logEntries().forEach { println("Log: ${it.time} ${it.message}") }
    }
}

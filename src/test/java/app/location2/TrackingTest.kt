/*
 * Runs end-to-end checks against PositionServer, which queues the forms it receives and whose
 * reply status can be set; each test closes it through use. startTracking stores a Config pointing
 * at the server, enables tracking and stubs a location. The heartbeat receiver should send the fix
 * and then a time-only heartbeat, and the geofence receiver only the fix. Disabled tracking and a
 * missing location are logged. filterRules traces the distance, interval and angle thresholds, and
 * an upload counts as true only on a 2xx reply.
 */
package app.location2

import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.traccar.client.GeofenceReceiver
import org.traccar.client.HeartbeatReceiver
import server.PositionServer

class TrackingTest : AppTestBase() {
    private val server = PositionServer()

    private fun startTracking() {
        storeConfig(server.url())
        restart("""{"enabled":true}""")
        giveLocation()
    }

    @Test
    fun heartbeatSendsTheFixThenAHeartbeat() = server.use {
        startTracking()
        broadcast(HeartbeatReceiver::class.java)
        // Timestamp is whole seconds of 1_700_000_123_456 ms, speed 5 arrives as 9.72, and battery
        // level 87 of 100 arrives as 87.
        assertEquals(mapOf("id" to "dev1", "lat" to "48.85", "lon" to "2.35", "timestamp" to "1700000123", "speed" to "9.72", "batt" to "87", "charge" to "true"), server.forms.poll(10, SECONDS))
        // The heartbeat form carries only id and timestamp.
        assertEquals(setOf("id", "timestamp"), server.forms.poll(10, SECONDS)?.keys)
    }

    @Test
    fun geofenceExitSendsTheFixOnly() = server.use {
        startTracking()
        broadcast(GeofenceReceiver::class.java)
        assertEquals("48.85", server.forms.poll(10, SECONDS)?.get("lat"))
        // One quiet second with no further form shows that the geofence path sends no heartbeat.
        assertNull(server.forms.poll(1, SECONDS))
    }

    @Test
    fun gatesLogInsteadOfSending() = server.use {
        storeConfig(server.url())
        // Disabled tracking makes update log and return before any location is read.
        restart("""{"enabled":false}""")
        broadcast(GeofenceReceiver::class.java)
        awaitLog("Tracking disabled")
        restart("""{"enabled":true}""")
        broadcast(GeofenceReceiver::class.java)
        // Enabled, but giveLocation was not called, so there is no last known location.
        awaitLog("No location available")
        assertNull(server.forms.poll(1, SECONDS))
    }

    @Test
    fun filterRules() = server.use {
        storeConfig(server.url(), """{"interval":300,"distance":100,"angle":30,"geofenceRadiusMeters":150}""")
        restart()
        val filter = koin.get<LocationFilter>()
        // Only latitude varies and longitude stays 0: 0.0001 degree of latitude is about 11 m, so
        // 0.0005 is 55 m and 0.0009 is 100 m.
        fun fix(seconds: Long, latitude: Double, bearing: Double) = LocationFix(seconds * 1000, latitude, 0.0, bearing = bearing)
        val steps = listOf(
            fix(0, 0.0, 0.0) to true, // the first fix
            fix(100, 0.0005, 10.0) to false, // 55 m, 100 s and 10 degrees from it
            fix(200, 0.0009, 0.0) to true, // 100 m from the last accepted one, 44 m from the dropped one
            fix(500, 0.0009, 350.0) to true, // 300 s alone
            fix(510, 0.0009, 20.0) to true, // 30 degrees across north alone
        )
        // Each accepted fix becomes the reference for the next step, which is why the third step
        // is measured from the first; the message names the failing step.
        steps.forEach { (fix, accepted) -> assertEquals("$fix", accepted, runBlocking { filter.process(fix) } != null) }
        koin.get<Database>().mutableState.update { it.copy(stationary = true) }
        // None of the thresholds is met 1 s after the last accepted fix, so acceptance here comes
        // from stationary being true.
        assertEquals(true, runBlocking { filter.process(fix(511, 0.0009, 20.0)) } != null)
        val heartbeat = LocationFix(520_000)
        // A time-only fix passes unchanged, whatever the thresholds.
        assertEquals(heartbeat, runBlocking { filter.process(heartbeat) })
        // The heartbeat did not replace lastLocation; the last positioned fix did.
        assertEquals(fix(511, 0.0009, 20.0), koin.get<Database>().state.value.lastLocation)
        // A fresh filter over the same Database measures from the lastLocation stored at 511 s.
        val noDistance = LocationFilter(AppConfig("dev1", server.url(), FilterSettings(300, 0.0, 0.0, 150.0)), koin.get<Database>())
        assertNull(runBlocking { noDistance.process(fix(600, 0.0009, 20.0)) }) // distance 0 is off; 89 s is under the interval
    }

    @Test
    fun uploadIsTrueOnlyOn2xx() = server.use {
        storeConfig(server.url())
        val uploader = koin.get<LocationUploader>()
        val fix = LocationFix(1_000, 1.0, 2.0)
        assertEquals(true, runBlocking { uploader.upload(fix) })
        server.status = 500
        assertEquals(false, runBlocking { uploader.upload(fix) })
        server.close()
        // With the server closed, the upload fails and returns false, and the error is logged
        // rather than thrown.
        assertEquals(false, runBlocking { uploader.upload(fix) })
        awaitLog("Upload error")
    }
}

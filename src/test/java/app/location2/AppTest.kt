/*
 * Provides a Robolectric base that every test class extends. It boots the Application the manifest
 * names, reaches the Koin singletons and the e2.h_2 through GlobalContext, writes Config and State
 * rows directly, stubs location and battery, and polls the LogEntry table to wait for work done in
 * the background. stopApp runs after each test: it cancels the coroutines on AppLogger.scope and
 * stops Koin, so restart can call onCreate again on a fresh Koin. AppTest checks that every
 * registered definition resolves.
 */
package app.location2

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app from its manifest and plays the phone's part; each test stops what it started. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    /**
     * Robolectric has already run onCreate for the manifest's Application, so Koin is started
     * before each test body.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val koin get() = GlobalContext.get()
    /**
     * Looked up anew on each access, so after restart it is the new Koin's instance.
     */
    val driver get() = koin.get<e2.h_2>()

    /**
     * Writes id 1 with deviceId dev1; the default filter sets interval, distance and angle to 0
     * and the geofence radius to 150.
     */
    fun storeConfig(url: String, filter: String = """{"interval":0,"distance":0,"angle":0,"geofenceRadiusMeters":150}""") =
        driver.execute("INSERT OR REPLACE INTO Config (id, json) VALUES (1, ?)", """{"deviceId":"dev1","url":"$url","filter":$filter}""")

    /** Stores the State row if given, then starts the app anew on the stored rows and waits for its state load. */
    fun restart(state: String? = null) {
        if (state != null) driver.execute("INSERT OR REPLACE INTO State (id, json) VALUES (1, ?)", state)
        // Cancels the previous start's coroutines before Koin stops, so no old task writes into
        // the new Koin.
        stopApp()
        app.onCreate()
        // Blocks until the launched State load publishes loaded, so the test sees the stored row.
        runBlocking { koin.get<Database>().state.first { it.loaded } }
    }

    fun giveLocation() {
        // Granted first, since reading the last known location needs this permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).also {
            // TrackingTest expects this time to arrive as timestamp 1700000123 (whole seconds) and
            // speed 5 as 9.72.
            it.time = 1_700_000_123_456
            it.latitude = 48.85
            it.longitude = 2.35
            it.speed = 5f
        }
        // Sticky, so registerReceiver(null, ...) in requestUpdate returns it; level 87 of scale
        // 100 and plugged 1 arrive as batt 87 and charge true.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 87).putExtra("scale", 100).putExtra("plugged", 1))
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** Sends an ordered broadcast and waits until the receiver has finished it. */
    fun broadcast(receiver: Class<*>) {
        // Set by the ordered broadcast's final receiver, which runs only after the target receiver
        // has finished, including its goAsync result.
        var finished = false
        val last = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { finished = true }
        }
        app.sendOrderedBroadcast(Intent(app, receiver), null, last, null, 0, null, null)
        // Idling the main looper delivers pending broadcasts; the loop keeps polling because the
        // receiver's coroutine can finish later.
        await("finished broadcast") { shadowOf(Looper.getMainLooper()).idle().let { finished } }
    }

    fun logEntries(): List<LogEntry> {
        val cursor = driver.executeQuery("SELECT time, message FROM LogEntry")
        // Each row is mapped by ModuleInitializer(11), and the query result is closed once all
        // rows have been read.
        return buildList { while (cursor.a.moveToNext()) add(ModuleInitializer(11)(cursor) as LogEntry) }.also { cursor.a.close() }
    }

    fun await(what: String, condition: () -> Boolean) {
        // 15 s deadline; on timeout, the failure message lists the log rows, which shows why
        // nothing was sent.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what in ${logEntries()}" }
            Thread.sleep(20)
        }
    }

    /**
     * Matches on a prefix, so logged messages can carry details after the fixed words.
     */
    fun awaitLog(prefix: String) = await(prefix) { logEntries().any { it.message.startsWith(prefix) } }

    @After
    fun stopApp() {
        // Only the children of the scope's job are cancelled and joined, so the scope stays usable
        // for the next onCreate.
        runBlocking { AppLogger.scope.coroutineContext.job.children.forEach { it.cancelAndJoin() } }
        stopKoin()
    }
}

class AppTest : AppTestBase() {
    @OptIn(KoinInternalApi::class)
    @Test
    fun startResolvesEveryRegisteredType() {
        assert(app is org.traccar.client.TrackerApplication)
        // Stored before this test resolves Preferences, which reads Config only once, so the
        // definitions built on its config get a non-null value.
        storeConfig("http://127.0.0.1:1/")
        val types = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType }.toSet()
        // 21 matches DefinitionFactory's 19 kinds (11 to 29) plus ProviderFactory's two interface
        // bindings.
        assert(types.size == 21) { types }
        // Resolving each type forces its creation, so a definition that throws fails here.
        types.forEach { assertNotNull(it.toString(), koin.get<Any>(it)) }
    }
}

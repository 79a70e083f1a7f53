/*
 * Defines the entry points that send a fix. requestUpdate and heartbeat both go through update,
 * which waits for the State row to load, checks the enabled flag and the Config row, creates the
 * Geofencer singleton, and only then fetches a fix and hands it to Client. Client passes the fix
 * through its processors and uploads what is left. Preferences reads the Config row once,
 * blocking, when Koin first builds it, so a Config stored later is seen only after Koin restarts.
 */
package app.location2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.BatteryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Forwards to AppLogger.log; the tests find these messages as LogEntry rows.
 */
fun log(message: String) = AppLogger.log(message)

/** Runs action on each change of selector's value; the current value too only when withCurrent is set. */
fun <T, R> observe(scope: CoroutineScope, flow: StateFlow<T>, selector: (T) -> R, withCurrent: Boolean, action: suspend (R) -> Unit) =
    scope.launch {
        // distinctUntilChanged drops repeats of the selected value, so drop(1) skips exactly the
        // value present at launch. For example, stationary going true, true, false with
        // withCurrent false runs action once, for false.
        flow.map(selector).distinctUntilChanged().drop(if (withCurrent) 0 else 1).collect { action(it) }
    }

/** Holds the Config row, read once when Koin creates it. */
class Preferences(store: LocalStore) {
    /**
     * runBlocking on the IO dispatcher blocks the thread that first resolves Preferences until the
     * Config load ends; with no row, config is null, as StoreTest expects.
     */
    @Suppress("UNCHECKED_CAST")
    val config = runBlocking(Dispatchers.IO, StateLoadContinuation(store, null, 0) as suspend CoroutineScope.() -> TrackerConfig?)
}

/** Sends a fix through the processors in order, then to the uploader unless one dropped it. */
class Client(private val processors: List<LocationProcessor>, private val uploader: LocationUploader) {
    /**
     * Returns false as soon as a processor drops the fix, without uploading; otherwise it returns
     * the uploader's result, which TrackingTest expects to be true only on a 2xx reply.
     */
    suspend fun send(fix: LocationFix): Boolean {
        var current = fix
        // Each processor gets the previous one's output, so a processor can replace the fix as
        // well as drop it.
        for (processor in processors) current = processor.process(current) ?: return false
        return uploader.upload(current)
    }
}

/** Sends the device's last location, with the battery status, and offers it as the geofence anchor. */
suspend fun requestUpdate() = update { context ->
    val status = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER)?.run {
        // Readings the location lacks stay null. Battery is the level scaled to percent, so level
        // 87 of scale 100 gives 87.0, and a missing scale counts as 100. With no sticky battery
        // intent, battery and charging stay null. With no last known location, fetch returns null.
        LocationFix(
            time = time,
            latitude = latitude,
            longitude = longitude,
            altitude = if (hasAltitude()) altitude else null,
            speed = if (hasSpeed()) speed.toDouble() else null,
            bearing = if (hasBearing()) bearing.toDouble() else null,
            accuracy = if (hasAccuracy()) accuracy.toDouble() else null,
            battery = status?.run { getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100.0 / getIntExtra(BatteryManager.EXTRA_SCALE, 100) },
            charging = status?.run { getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 },
        ).also { GlobalContext.get().get<MutableSharedFlow<LocationFix>>().tryEmit(it) }
    }
}

/** Sends a fix that carries the time only. */
suspend fun heartbeat() = update { LocationFix(System.currentTimeMillis()) }

// Waits for the loaded state, then sends only while tracking is enabled and a Config row exists.
private suspend fun update(fetch: (Context) -> LocationFix?) {
    val koin = GlobalContext.get()
    val state = koin.get<Database>().state
    // Suspends until ModuleInitializer(1) holds for the state; StoreTest expects kind 1 to be true
    // exactly when loaded is set.
    state.first { ModuleInitializer(1)(it) as Boolean }
    // Kind 2 is applied to the value after the wait; the tests expect it to be true only when the
    // state is both loaded and enabled.
    if (!(ModuleInitializer(2)(state.value) as Boolean)) {
        log("Tracking disabled")
    } else if (koin.get<Preferences>().config == null) {
        log("No config stored")
    } else {
        // Resolved only so that Koin creates the geofence manager before a fix is fetched and
        // emitted to its flow.
        koin.get<GeofenceHolder>()
        // The type is inferred as Context, which is kind 23's Application.
        val fix = fetch(koin.get())
        if (fix == null) log("No location available") else koin.get<Client>().send(fix)
    }
}

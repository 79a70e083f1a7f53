/*
 * Decides whether each incoming fix is passed on or dropped, returning the fix or null. Fixes
 * without coordinates pass straight through, and a change in the shared stationary flag forces
 * acceptance. Other fixes are compared with the last published fix by elapsed time, haversine
 * distance and bearing change, and any one threshold met is enough. Each accepted fix with
 * coordinates is cached here, written into the source's mutable state and saved on the IO
 * dispatcher.
 */
package app.location2

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext

internal class LocationFilter(
    config: TrackerConfig,
    private val source: LocationSource,
) : LocationProcessor {

    private val settings = config.filter
    /**
     * Both fields are snapshots of the source state taken at construction, so the first
     * comparisons use whatever was last saved.
     */
    private var lastLocation = source.state.value.lastLocation
    private var isStationary = source.state.value.stationary

    override suspend fun process(fix: LocationFix): LocationFix? {
        return if (fix.latitude == null || fix.longitude == null) {
            log("Heartbeat accepted")
            fix
        } else {
            // filter
            val newStationary = source.state.value.stationary
            // A stationary transition is accepted whatever the thresholds. The cached flag is
            // updated so the next fix is compared normally.
            if (newStationary != isStationary) {
                isStationary = newStationary
                publishLocation(fix)
                log("Transition accepted ${fix.latitude},${fix.longitude}")
            } else {
                val last = lastLocation
                val accept = if (last == null) true else {
                    val latitude = last.latitude!!
                    val intervalFilter = settings.interval
                    val angleFilter = settings.angle
                    // Interval is in seconds and fix times are compared in milliseconds: an
                    // interval of 60 needs a gap of at least 60000.
                    val hasTimeThreshold = intervalFilter > 0 && fix.time - last.time >= intervalFilter * 1000L
                    // haversine distance in meters
                    val lat1 = latitude * PI / 180
                    val lat2 = fix.latitude!! * PI / 180
                    val latDiff = (fix.latitude!! - latitude) * PI / 180
                    val lonDiff = (fix.longitude!! - last.longitude!!) * PI / 180
                    val a = sin(latDiff / 2).pow(2) + cos(lat1) * cos(lat2) * sin(lonDiff / 2).pow(2)
                    // For example, a latitude change of 0.001 degrees gives about 111 meters.
                    val distance = 2 * EARTH_RADIUS * asin(sqrt(a))
                    // A distance of 0 disables its check; with every threshold at 0, every fix is accepted.
                    val hasDistanceThreshold = if (settings.distance > 0) distance >= settings.distance else intervalFilter <= 0 && angleFilter <= 0
                    val hasAngleThreshold = if (angleFilter > 0 && last.bearing != null && fix.bearing != null) {
                        var diff = abs(last.bearing!! - fix.bearing!!)
                        // Folds the difference into 0..180, so bearings of 350 and 10 give 20
                        // rather than 340.
                        if (diff > 180) diff = 360 - diff
                        diff >= angleFilter
                    } else false

                    // Any single threshold is enough to accept.
                    hasTimeThreshold || hasDistanceThreshold || hasAngleThreshold
                }
                if (accept) {
                    publishLocation(fix)
                    log("Location accepted ${fix.latitude},${fix.longitude}")
                } else {
                    log("Location filtered ${fix.latitude},${fix.longitude}")
                    // Null tells the caller the fix was dropped; lastLocation stays unchanged.
                    return null
                }
            }
            fix
        }
    }

    private suspend fun publishLocation(location: LocationFix) {
        lastLocation = location
        // updateAndGet swaps lastLocation into the state atomically and returns the new state,
        // which is the value persisted.
        val state = source.mutableState.updateAndGet { it.copy(lastLocation = location) }
        withContext(Dispatchers.IO) {
            source.save(state)
        }
    }

    companion object {
        private const val EARTH_RADIUS = 6_371_000.0
    }
}

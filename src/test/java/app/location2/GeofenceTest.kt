/*
 * Checks that the stationary geofence follows the state flow. registered flattens what
 * GeofencingClient.registered holds; init clears it and stores a Config whose 150 m radius the
 * geofence should use. Turning stationary off and then on again should remove the geofence and
 * then add it back, and with no stored fix nothing is registered.
 */
package app.location2

import com.google.android.gms.location.GeofencingClient
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import org.junit.Test

class GeofenceTest : AppTestBase() {
    private val registered get() = GeofencingClient.registered.values.flatten()

    init {
        GeofencingClient.registered.clear()
        storeConfig("http://127.0.0.1:1/")
    }

    @Test
    fun geofenceFollowsStationary() {
        restart(Json.encodeToString(StateFlags(false, true, LocationFix(1_000, 48.85, 2.35), true)))
        // Resolved only so that Koin creates the geofence manager, which then reacts to the state.
        koin.get<Geofencer>()
        await("geofence") { registered.map { listOf(it.latitude, it.longitude, it.radius) } == listOf(listOf(48.85, 2.35, 150f)) }
        val state = koin.get<Database>().mutableState
        // Goes through mutableState, the same flow Database publishes to.
        state.update { it.copy(stationary = false) }
        await("removal") { registered.isEmpty() }
        state.update { it.copy(stationary = true) }
        await("new geofence") { registered.size == 1 }
    }

    @Test
    fun noAnchorRegistersNothing() {
        restart()
        koin.get<Geofencer>()
        awaitLog("Geofence: no anchor")
        assert(registered.isEmpty())
    }
}

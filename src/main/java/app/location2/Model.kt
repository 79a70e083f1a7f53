/*
 * Declares the serializable rows kept as JSON in the Config and State tables and the fix type that
 * flows from requestUpdate and heartbeat through Client to the uploader. It also declares the
 * interfaces that Database, LocationFilter and StationaryGeofenceManager are reached through. The
 * aliases are second names for the same types, so an alias and its target resolve to the same Koin
 * definition.
 */
package app.location2

import app.database.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

typealias TrackerConfig = AppConfig
typealias FilterState = StateFlags
typealias GeofenceHolder = Geofencer
typealias TrackingScope = CoroutineScope

/** The Config row: where fixes are sent and how LocationFilter thins them. */
@Serializable
data class AppConfig(val deviceId: String, val url: String, val filter: FilterSettings)

/** Interval in seconds, distance and geofence radius in metres, angle in degrees; 0 disables a threshold. */
@Serializable
data class FilterSettings(val interval: Int, val distance: Double, val angle: Double, val geofenceRadiusMeters: Double)

/** The State row, marked loaded once Database has read it. */
@Serializable
data class StateFlags @JvmOverloads constructor(
    @JvmField val loaded: Boolean = false,
    @JvmField val enabled: Boolean = false,
    val lastLocation: LocationFix? = null,
    val stationary: Boolean = false,
)

/** A fix in milliseconds since the epoch; a heartbeat carries the time only. */
@Serializable
data class LocationFix(
    val time: Long,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val altitude: Double? = null,
    val speed: Double? = null,
    val bearing: Double? = null,
    val accuracy: Double? = null,
    val battery: Double? = null,
    val charging: Boolean? = null,
    val alarm: String? = null,
)

/**
 * The data source's load result: the Repository that Database keeps for save, and the stored flags
 * before loaded is set.
 */
class LoadedState(@JvmField val repository: Repository, @JvmField val flags: StateFlags)

/**
 * Client applies each processor in list order and stops at the first null.
 */
interface LocationProcessor {
    /** Returns the fix to pass on, or null to drop it. */
    suspend fun process(fix: LocationFix): LocationFix?
}

/**
 * In Database, state and mutableState are the same flow object: a read-only view for observers and
 * a writable one for updates such as the tests setting stationary.
 */
interface LocationSource {
    val state: StateFlow<FilterState>
    val mutableState: MutableStateFlow<FilterState>

    /**
     * Writes the whole flags value; this is how the stored lastLocation survives a restart.
     */
    fun save(state: FilterState)
}

interface Geofencer {
    /**
     * GeofenceTest resolves a Geofencer only so that Koin creates StationaryGeofenceManager.
     */
    val geofenceState: MutableSharedFlow<Unit>
}

// Registered in Koin, but nothing calls into these yet.
class Scheduler
class Network
class Storage
class Notifier
class Geocoder
class Analytics

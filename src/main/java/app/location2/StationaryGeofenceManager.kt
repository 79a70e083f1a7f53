/*
 * Keeps at most one exit-only geofence around an anchor fix so that leaving the area can be
 * detected while stationary. An add is attempted once at start, then the observed stationary flag
 * adds the geofence when true and removes it when false. The held PendingIntent marks that a
 * geofence is registered, which makes repeated adds do nothing until removal clears it. The anchor
 * is the first fix from anchorFlow within ten seconds, else the last stored location.
 */
package app.location2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.traccar.client.GeofenceReceiver

@SuppressLint("MissingPermission")
class StationaryGeofenceManager(
    private val scope: TrackingScope,
    context: Context,
    config: TrackerConfig,
    private val settingsFlow: StateFlow<FilterState>,
    private val anchorFlow: Flow<LocationFix>,
) : GeofenceHolder {

    private val radius = config.filter.geofenceRadiusMeters
    private val context = context.applicationContext
    private val geofencingClient = LocationServices.getGeofencingClient(this.context)
    /**
     * The extra buffer of 8 lets emitters avoid suspending while collectors lag.
     */
    override val geofenceState = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    private var geofencePendingIntent: PendingIntent? = null

    init {
        // This first add runs whatever the current stationary flag is.
        scope.launch {
            addGeofence()
        }
        observe(scope, settingsFlow, { it.stationary }, false) { stationary ->
            if (stationary) {
                addGeofence()
            } else {
                // Removal by PendingIntent drops every geofence registered with it.
                geofencePendingIntent?.let { geofencingClient.removeGeofences(it) }
                geofencePendingIntent = null
            }
        }
    }

    private suspend fun addGeofence() {
        // The null check means a geofence is added only once until removal clears the intent.
        if (geofencePendingIntent == null) {
            // Snapshot taken before the anchor wait. If stationary was true then but false after,
            // for example turned off during the ten-second wait, the add is skipped.
            val stationary = settingsFlow.value.stationary
            val location = fetchAnchor()
            // Without an anchor nothing is registered, and the intent stays null so a later call
            // can retry.
            if (location == null) {
                log("Geofence: no anchor available")
            } else if (location.latitude != null && location.longitude != null && (!stationary || settingsFlow.value.stationary)) {
                // Not reached if stationary ended during the wait, when removal found nothing.
                val geofence = Geofence.Builder()
                    .setRequestId("traccar.stationary")
                    .setCircularRegion(
                        location.latitude,
                        location.longitude,
                        radius.toFloat(),
                    )
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setNotificationResponsiveness(0)
                    .build()
                // An initial trigger of 0 requests no alert at registration, even if the device is
                // already outside.
                val geofencingRequest = GeofencingRequest.Builder()
                    .setInitialTrigger(0)
                    .addGeofence(geofence)
                    .build()
                val intent = Intent(context, GeofenceReceiver::class.java)
                // The fixed request code with FLAG_UPDATE_CURRENT reuses one intent. FLAG_MUTABLE
                // lets the system fill in the geofence event.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    REQUEST_CODE,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
                // Stored before the asynchronous result, so overlapping calls skip adding a second
                // geofence.
                geofencePendingIntent = pendingIntent
                geofencingClient.addGeofences(geofencingRequest, pendingIntent)
                    .addOnSuccessListener {
                        log("Geofence added")
                    }.addOnFailureListener {
                        log("Geofence error: ${it.message}")
                    }
            }
        }
    }

    // Waits briefly for a fresh fix, otherwise falls back to the last stored one
    private suspend fun fetchAnchor(): LocationFix? =
        withTimeoutOrNull(ANCHOR_TIMEOUT) { anchorFlow.first() } ?: settingsFlow.value.lastLocation

    companion object {
        /**
         * Upper bound on waiting for a fresh anchor before using the stored location.
         */
        private val ANCHOR_TIMEOUT = 10.seconds
        private const val REQUEST_CODE = 0
    }
}

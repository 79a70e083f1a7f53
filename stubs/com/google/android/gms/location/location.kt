// Stand-in for Play services' geofencing API, whose client needs the Play services app on a phone:
// the client keeps the geofences registered per PendingIntent and succeeds at once.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.concurrent.ConcurrentHashMap

data class Geofence(val requestId: String, val latitude: Double, val longitude: Double, val radius: Float) {
    class Builder {
        private var geofence = Geofence("", 0.0, 0.0, 0f)

        fun setRequestId(requestId: String) = apply { geofence = geofence.copy(requestId = requestId) }

        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float) =
            apply { geofence = geofence.copy(latitude = latitude, longitude = longitude, radius = radius) }

        // Expiry, transitions and responsiveness only tune the phone's monitoring.
        fun setTransitionTypes(types: Int) = this

        fun setExpirationDuration(duration: Long) = this

        fun setNotificationResponsiveness(millis: Int) = this

        /**
         * build returns the geofence even when no request ID, region or expiration was set,
         * whereas Play services' builder throws IllegalArgumentException.
         */
        fun build() = geofence
    }

    companion object {
        const val NEVER_EXPIRE = -1L
        const val GEOFENCE_TRANSITION_EXIT = 2
    }
}

class GeofencingRequest(val geofences: List<Geofence>) {
    class Builder {
        private val geofences = mutableListOf<Geofence>()

        fun setInitialTrigger(trigger: Int) = this

        fun addGeofence(geofence: Geofence) = apply { geofences += geofence }

        fun build() = GeofencingRequest(geofences.toList())
    }
}

class GeofencingClient {
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void?> {
        // A request ID that is added again is kept twice here, whereas Play services replaces the
        // old geofence.
        registered.merge(pendingIntent, request.geofences) { old, new -> old + new }
        return Task(null)
    }

    fun removeGeofences(pendingIntent: PendingIntent): Task<Void?> {
        registered.remove(pendingIntent)
        return Task(null)
    }

    companion object {
        val registered = ConcurrentHashMap<PendingIntent, List<Geofence>>()
    }
}

object LocationServices {
    @JvmStatic fun getGeofencingClient(context: Context) = GeofencingClient()
}

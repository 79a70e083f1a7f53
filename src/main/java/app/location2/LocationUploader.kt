/*
 * Sends one fix to the configured URL as a form post and reports whether the server returned a
 * success status. Optional fields are added only when present. Any error other than cancellation
 * is logged and turned into false.
 */
package app.location2

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.submitForm
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

class LocationUploader(
    private val uploadConfig: TrackerConfig,
    private val httpClient: HttpClient,
) {

    suspend fun upload(location: LocationFix): Boolean = runCatching {
        val parameters = Parameters.build {
            append("id", uploadConfig.deviceId)
            location.latitude?.let { append("lat", it.toString()) }
            location.longitude?.let { append("lon", it.toString()) }
            // Milliseconds to whole seconds, truncated: 12345678 becomes 12345.
            append("timestamp", (location.time / 1000).toString())
            location.accuracy?.let { append("accuracy", it.toString()) }
            location.altitude?.let { append("altitude", it.toString()) }
            location.speed?.let {
                // meters per second to knots, rounded to two decimals
                val knots = it * 1.943_84
                // Example: 10 m/s is 19.4384 knots, 1943.84 rounds to 1944, giving 19.44.
                val scaled = kotlin.math.round(knots * 100) / 100
                append("speed", scaled.toString())
            }
            location.bearing?.let { append("bearing", it.toString()) }
            // toInt truncates any fraction of the battery value.
            location.battery?.let { append("batt", it.toInt().toString()) }
            location.charging?.let { append("charge", it.toString()) }
            location.alarm?.let { append("alarm", it) }
        }
        val response = httpClient.submitForm(uploadConfig.url, parameters)
        log("Upload response ${response.status.value}")
        response.status.isSuccess()
    }.getOrElse { throwable ->
        if (throwable is CancellationException) {
            throw throwable
        }
        log("Upload error: ${throwable.message}")
        false
    }
}

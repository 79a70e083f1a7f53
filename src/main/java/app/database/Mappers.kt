/*
 * Holds the mapper that builds a LogEntry from a time and a message, and the Position row type. In
 * that type only time is non-null, matching the one NOT NULL column of the Position table.
 */
package app.database

import app.location2.LogEntry

object LogEntryMapper {
    fun map(time: Long, message: String) = LogEntry(time, message)
}

/** A row of the Position table. */
data class Position(
    val latitude: Double?,
    val longitude: Double?,
    val altitude: Double?,
    val time: Long,
    val speed: Double?,
    val bearing: Double?,
    val accuracy: Double?,
    val battery: Long?,
    val charging: Long?,
)

/*
 * Immutable value pairing a timestamp with a message, with equality, hashing and text all built
 * from both fields.
 */
package app.location2;

import kotlin.jvm.internal.Intrinsics;

public final class LogEntry {
    public final String message;
    public final long time;

    public LogEntry(long time, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.time = time;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEntry)) {
            return false;
        }
        LogEntry logEntry = (LogEntry) obj;
        return this.time == logEntry.time && Intrinsics.areEqual(this.message, logEntry.message);
    }

    @Override
    public final int hashCode() {
        // Mixes both fields so entries equal under equals share a hash; e.g. time 0 gives
        // Long.hashCode 0, leaving just message.hashCode().
        return this.message.hashCode() + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        return "LogEntry(time=" + this.time + ", message=" + this.message + ")";
    }
}

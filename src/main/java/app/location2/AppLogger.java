package app.location2;

import app.location.LocationTaskContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppLogger {
    public static volatile e5.c_2 sharedInstance = null;
    public static final y6.a_2 scope = k8.b0_2.c(i9.a_2.R(k8.b0_2.d(), k8.j0_2.a));

    public static final void log(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // Fire-and-forget: the caller does not wait, and the message is handed to a task launched
        // on the shared scope.
        k8.b0_2.o(scope, null, new LocationTaskContinuation(str, null, 13), 3);
    }
}

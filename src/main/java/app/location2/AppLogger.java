/*
 * Fire-and-forget logging: each message goes to a new coroutine on one shared IO-dispatched scope,
 * so callers return at once and never wait for the work started.
 */
package app.location2;

import app.location.LocationTaskContinuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class AppLogger {
    public static volatile e5.c_2 sharedInstance = null;
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or its siblings;
     * LocalStore.load also runs its work here.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    public static final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationTaskContinuation(message, null, 13));
    }
}

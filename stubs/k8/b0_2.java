// Stand-in for kotlinx.coroutines' builders: c is CoroutineScope(context), d is SupervisorJob(), o is launch.
package k8;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class b0_2 {
    public static y6.a_2 c(CoroutineContext context) {
        return new y6.a_2(context);
    }

    public static Job d() {
        return SupervisorKt.SupervisorJob(null);
    }

    // defaults marks the arguments left to their default values, as Kotlin's $default calls do
    @SuppressWarnings("unchecked")
    public static Job o(CoroutineScope scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}

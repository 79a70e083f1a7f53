/*
 * Builds every Koin singleton from one class, with kind picking the type. Each case resolves its
 * dependencies from the same Scope through get, so Koin creates them on first use in dependency
 * order: the e2.h_2 (26) feeds LocalStore (11), Preferences (12) reads its config through
 * LocalStore, and that config feeds 16, 17 and 20. Dependencies are looked up by raw class. So
 * every MutableStateFlow request gets kind 13's flow, every MutableSharedFlow request kind 14's,
 * and every List request kind 25's.
 */
package app.location2;

import android.content.Context;
import app.database.AppDatabase;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import org.koin.core.scope.Scope;
import org.traccar.client.TrackerApplication;

/**
 * The Koin definitions that ModuleInitializer kinds 0 and 4 register, chosen by kind (11 to 29);
 * each builds its type from the others.
 */
public final class DefinitionFactory implements Function2 {
    public final int kind;

    public DefinitionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        // Koin passes the scope and the definition parameters; both are checked for null, but the
        // parameters are not used.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(obj2, "it");
        switch (this.kind) {
            case 11:
                return new LocalStore((e2.h_2) get(scope, e2.h_2.class));
            case 12:
                return new Preferences((LocalStore) get(scope, LocalStore.class));
            case 13:
                // Starts unloaded, disabled and with no last location, so waits on loaded block
                // until Database.invokeSuspend publishes the stored row.
                return StateFlowKt.MutableStateFlow(new StateFlags(false, false, null));
            // With replay 1, no extra buffer and DROP_OLDEST, the tryEmit in requestUpdate
            // succeeds and replaces the fix already held.
            case 14:
                // Keeps the newest fix, so an anchor request made after it still gets it.
                return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
            case 15:
                // The processors come from kind 25's list, which holds only the LocationFilter.
                return new Client((List) get(scope, List.class), (LocationUploader) get(scope, LocationUploader.class));
            case 16:
                // Preferences.config is null when no Config row existed when Preferences was
                // created, and the uploader keeps whatever value it had then.
                return new LocationUploader(((Preferences) get(scope, Preferences.class)).getConfig(), (HttpClient) get(scope, HttpClient.class));
            case 17:
                return new LocationFilter(((Preferences) get(scope, Preferences.class)).getConfig(), (Database) get(scope, Database.class));
            case 18:
                return new Database((TrackerDataSource) get(scope, TrackerDataSource.class), (MutableStateFlow) get(scope, MutableStateFlow.class));
            case 19:
                return new Scheduler();
            case 20:
                // Shares AppLogger.scope, kind 13's state flow and the kind 14 fix flow that
                // requestUpdate emits to.
                return new StationaryGeofenceManager(AppLogger.scope, (Context) get(scope, Context.class), ((Preferences) get(scope, Preferences.class)).getConfig(), (MutableStateFlow) get(scope, MutableStateFlow.class), (MutableSharedFlow) get(scope, MutableSharedFlow.class));
            case 21:
                return new Notifier();
            case 22:
                return new Geocoder();
            case 23:
                // Returns the Application stored by TrackerApplication.onCreate, so Context
                // resolves only after onCreate has set it.
                return TrackerApplication.context;
            case 24:
                return new Analytics();
            case 25:
                // List order is the order in which Client applies the processors.
                return ArraysKt.asList(new Object[]{get(scope, LocationFilter.class)});
            case 26:
                return new e2.h_2(AppDatabase.SCHEMA, (Context) get(scope, Context.class), "tracker.db");
            case 27:
                // OkHttp engine with an empty configuration block, so the library defaults apply.
                return HttpClientKt.HttpClient(OkHttp.INSTANCE, config -> Unit.INSTANCE);
            case 28:
                return new Network();
            default:
                // Every kind not listed above yields a Storage.
                return new Storage();
        }
    }

    /**
     * Looks a type up by its Kotlin class, with no qualifier and no parameters.
     */
    private static Object get(Scope scope, Class<?> type) {
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}

package app.location2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Koin definitions of the two interface types: kind 0 gives the LocalStore singleton as the
 * TrackerDataSource, kind 1 the StationaryGeofenceManager singleton as the Geofencer.
 */
public final class ProviderFactory implements Function2 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(obj2, "it");
        switch (this.kind) {
            case 0:
                return scope.get(Reflection.getOrCreateKotlinClass(LocalStore.class), null, null);
            default:
                return scope.get(Reflection.getOrCreateKotlinClass(StationaryGeofenceManager.class), null, null);
        }
    }
}

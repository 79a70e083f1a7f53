package app.location2;

import org.koin.core.scope.Scope;

/**
 * Koin definitions of the two interface types: kind 0 gives the LocalStore singleton as the
 * TrackerDataSource, kind 1 the StationaryGeofenceManager singleton as the Geofencer.
 */
public final class ProviderFactory implements y7.p_2 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        z7.h_2.e(scope, "$this$single");
        z7.h_2.e(obj2, "it");
        switch (this.kind) {
            case 0:
                return (TrackerDataSource) scope.get(z7.r_2.a(LocalStore.class), null, null);
            default:
                return (Geofencer) scope.get(z7.r_2.a(StationaryGeofenceManager.class), null, null);
        }
    }
}

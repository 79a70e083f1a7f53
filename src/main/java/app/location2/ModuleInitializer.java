package app.location2;

import android.content.Context;
import android.database.Cursor;

import app.database.LogEntryMapper;
import app.database.Position;
import app.database.PositionMapper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One function class whose behaviour is picked by kind: module definitions, state predicates,
 * table names, row mappers and string helpers. Every kind above 20 falls to the default case.
 */
public final class ModuleInitializer implements y7.l_2 {
    public final int kind;

    public ModuleInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0:
                k9.a_2 module = (k9.a_2) obj;
                // Kind 0 builds the app module; every definition is a Singleton, so each type is
                // created once.
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(LocalStore.class), new k8.s_2(11), g9.b_2.Singleton)));
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Preferences.class), new k8.s_2(12), g9.b_2.Singleton)));
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(n8.h_2.class), new k8.s_2(13), g9.b_2.Singleton)));
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(n8.h0_2.class), new k8.s_2(14), g9.b_2.Singleton)));
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Client.class), new k8.s_2(15), g9.b_2.Singleton)));
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(LocationUploader.class), new k8.s_2(16), g9.b_2.Singleton)));
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(LocationFilter.class), new k8.s_2(17), g9.b_2.Singleton)));
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Database.class), new k8.s_2(18), g9.b_2.Singleton)));
                module.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Scheduler.class), new k8.s_2(19), g9.b_2.Singleton)));
                break;
            case 1:
                return ((StateFlags) obj).loaded;
            case 2:
                StateFlags stateFlags = (StateFlags) obj;
                // True only when loaded and enabled; kind 6 is the loaded-but-disabled case, and
                // both are false before loading.
                return Boolean.valueOf(stateFlags.loaded && stateFlags.enabled);
            case 3:
                AppLogger.log("Geofence registered");
                break;
            case 4:
                k9.a_2 module2 = (k9.a_2) obj;
                // Kind 4 builds the platform module, including context, driver, network, storage
                // and location services.
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Context.class), new k8.s_2(23), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(e2.h_2.class), new k8.s_2(26), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(j6.d_2.class), new k8.s_2(27), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Network.class), new k8.s_2(28), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Storage.class), new k8.s_2(29), g9.b_2.Singleton)));
                // These two are built by ProviderFactory kinds 0 and 1 rather than by k8.s_2.
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(TrackerDataSource.class), new ProviderFactory(0), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Geofencer.class), new ProviderFactory(1), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(StationaryGeofenceManager.class), new k8.s_2(20), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Notifier.class), new k8.s_2(21), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Geocoder.class), new k8.s_2(22), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(Analytics.class), new k8.s_2(24), g9.b_2.Singleton)));
                module2.a(new i9.b_2(new g9.a_2(n9.a_2.c, z7.r_2.a(List.class), new k8.s_2(25), g9.b_2.Singleton)));
                break;
            case 5:
                f9.b_2 application = (f9.b_2) obj;
                // Kind 5 loads both modules together, app module first, platform module second.
                ModuleInitializer appModule = new ModuleInitializer(0);
                k9.a_2[] modules = new k9.a_2[2];
                appModule.g(modules[0] = new k9.a_2());
                new ModuleInitializer(4).g(modules[1] = new k9.a_2());
                List list = n7.h_2.y0(modules);
                f9.a_2 koin = application.a;
                // Loads the modules, timing the load when the logger level allows it
                if (j9.b_2.NONE.compareTo(j9.b_2.INFO) <= 0) {
                    int clockMark = h8.k_2.b;
                    long start = System.nanoTime() - h8.k_2.a;
                    application.a(list);
                    long elapsed = h8.l_2.a(start);
                    // size is the number of definitions registered once both modules are loaded.
                    int size = ((ConcurrentHashMap) koin.d.l).size();
                    j9.a_2 logger = koin.a;
                    StringBuilder builder = androidx.datastore.preferences.protobuf.d_2.n(size, "Started ", " definitions in ");
                    u4.d_2 durationUnit = h8.a_2.k;
                    // Microseconds divided by 1000 give milliseconds, e.g. 2500 µs reads as 2.5
                    // ms.
                    String summary = builder.append(h8.a_2.f(elapsed, h8.c_2.MICROSECONDS) / 1000.0).append(" ms").toString();
                } else {
                    application.a(list);
                }
                break;
            case 6:
                StateFlags stateFlags2 = (StateFlags) obj;
                return Boolean.valueOf(stateFlags2.loaded && !stateFlags2.enabled);
            case 7:
                ((y7.l_2) obj).g("Config");
                break;
            case 8:
                e2.a_2 row = (e2.a_2) obj;
                z7.h_2.e(row, "cursor");
                Cursor cursor = row.a;
                // Column 0 is the json text; SQL NULL becomes null before the check below.
                String json = cursor.isNull(0) ? null : cursor.getString(0);
                z7.h_2.b(json);
                return json;
            case 9:
                ((y7.l_2) obj).g("LogEntry");
                break;
            case 10:
                ((y7.l_2) obj).g("LogEntry");
                break;
            case 11:
                LogEntryMapper logEntryMapper = LogEntryMapper.INSTANCE;
                e2.a_2 row2 = (e2.a_2) obj;
                z7.h_2.e(row2, "cursor");
                // Column 0 is the time and column 1 the message; both are checked after reading.
                Long time = row2.b(0);
                z7.h_2.b(time);
                Cursor cursor2 = row2.a;
                String message = cursor2.isNull(1) ? null : cursor2.getString(1);
                z7.h_2.b(message);
                return logEntryMapper.e(time, message);
            case 12:
                ((y7.l_2) obj).g("LogEntry");
                break;
            case 13:
                ((y7.l_2) obj).g("Position");
                break;
            case 14:
                int positionMapperId = PositionMapper.ID;
                e2.a_2 row3 = (e2.a_2) obj;
                z7.h_2.e(row3, "cursor");
                Double column0 = row3.a(0);
                Double column1 = row3.a(1);
                Double column2 = row3.a(2);
                // Column 3 is the only checked column, passed as a long; the other columns may
                // stay null.
                Long column3 = row3.b(3);
                z7.h_2.b(column3);
                return new Position(column0, column1, column2, column3.longValue(), row3.a(4), row3.a(5), row3.a(6), row3.b(7), row3.b(8));
            case 15:
                ((y7.l_2) obj).g("Position");
                break;
            case 16:
                ((y7.l_2) obj).g("State");
                break;
            case 17:
                e2.a_2 row4 = (e2.a_2) obj;
                z7.h_2.e(row4, "cursor");
                Cursor cursor3 = row4.a;
                String string = cursor3.isNull(0) ? null : cursor3.getString(0);
                z7.h_2.b(string);
                return string;
            case 18:
                m7.e_2 pair = (m7.e_2) obj;
                z7.h_2.e(pair, "it");
                // Key and value are encoded separately; a null value yields the bare key, e.g. (a,
                // null) gives a and (a, 1) gives a=1.
                String encodedKey = x6.b_2.e((String) pair.j, true);
                Object value = pair.k;
                return value != null ? encodedKey + '=' + x6.b_2.e(String.valueOf(value), true) : encodedKey;
            case 19:
                m7.e_2 pair2 = (m7.e_2) obj;
                z7.h_2.e(pair2, "it");
                String str = (String) pair2.j;
                Object value2 = pair2.k;
                // Same shape as kind 18, but neither part is encoded.
                return value2 != null ? str + '=' + value2 : str;
            case 20:
                CharSequence charSequence = (CharSequence) obj;
                z7.h_2.e(charSequence, "it");
                return Integer.valueOf(charSequence.length());
            default:
                x6.s_2 token = (x6.s_2) obj;
                z7.h_2.e(token, "it");
                // Every kind above 20 lands here and returns the length of the token's a.
                return Integer.valueOf(token.a.length());
        }
        // Kinds that register definitions or pass a table name all return m7.t_2.a.
        return m7.t_2.a;
    }
}

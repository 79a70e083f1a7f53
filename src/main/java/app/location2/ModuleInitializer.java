/*
 * A single Function1 whose behaviour is fixed by kind at construction, so one class supplies many
 * small callbacks. Kinds 0 and 4 fill Koin modules with root-scope singletons, and kind 5 builds
 * both modules and loads them into a KoinApplication. Kinds 1, 2 and 6 test StateFlags; 8, 11, 14
 * and 17 turn a result row into a value; 18 and 19 format a key–value Pair as a query-string part;
 * 20 and the default return lengths. The remaining kinds log a message or pass a table name to the
 * given function.
 */
package app.location2;

import android.content.Context;
import android.database.Cursor;

import app.database.LogEntryMapper;
import app.database.Position;

import io.ktor.client.HttpClient;
import io.ktor.http.CodecsKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

public final class ModuleInitializer implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 20, negatives included, falls to the
     * default branch.
     */
    public final int kind;

    public ModuleInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch but kind 3 casts obj to the type it needs, so an argument of the wrong type
        // throws ClassCastException there.
        switch (this.kind) {
            case 0:
                Module module = (Module) obj;
                // Nine definitions built by DefinitionFactory kinds 11 to 19 in order; each is a
                // Singleton in the root scope with no qualifier and an empty secondary-type list,
                // so it resolves only by its own class.
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocalStore.class), null, new DefinitionFactory(11), Kind.Singleton, CollectionsKt.emptyList())));
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Preferences.class), null, new DefinitionFactory(12), Kind.Singleton, CollectionsKt.emptyList())));
                // The flows are keyed by raw class with no qualifier, so their generic element
                // types play no part in lookup.
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MutableStateFlow.class), null, new DefinitionFactory(13), Kind.Singleton, CollectionsKt.emptyList())));
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MutableSharedFlow.class), null, new DefinitionFactory(14), Kind.Singleton, CollectionsKt.emptyList())));
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Client.class), null, new DefinitionFactory(15), Kind.Singleton, CollectionsKt.emptyList())));
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationUploader.class), null, new DefinitionFactory(16), Kind.Singleton, CollectionsKt.emptyList())));
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationFilter.class), null, new DefinitionFactory(17), Kind.Singleton, CollectionsKt.emptyList())));
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Database.class), null, new DefinitionFactory(18), Kind.Singleton, CollectionsKt.emptyList())));
                module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Scheduler.class), null, new DefinitionFactory(19), Kind.Singleton, CollectionsKt.emptyList())));
                break;
            case 1:
                // Returns just the loaded flag; kinds 2 and 6 narrow it further by the enabled
                // flag.
                return ((StateFlags) obj).loaded;
            case 2:
                StateFlags stateFlags = (StateFlags) obj;
                // True only when loaded and enabled are both set; e.g. loaded=true, enabled=false
                // gives false here but true for kind 6.
                return Boolean.valueOf(stateFlags.loaded && stateFlags.enabled);
            case 3:
                // Ignores its argument and logs through AppLogger, which returns at once while the
                // message is handled on the IO scope.
                AppLogger.log("Geofence registered");
                break;
            case 4:
                Module module2 = (Module) obj;
                // Twelve definitions: DefinitionFactory kinds 20 to 29 plus ProviderFactory kinds
                // 0 and 1; together with kind 0's nine, each DefinitionFactory kind from 11 to 29
                // is used exactly once.
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Context.class), null, new DefinitionFactory(23), Kind.Singleton, CollectionsKt.emptyList())));
                // e2.h_2 is the driver type that LocalStore's constructor and
                // StateLoadContinuation kind 1 take.
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(e2.h_2.class), null, new DefinitionFactory(26), Kind.Singleton, CollectionsKt.emptyList())));
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HttpClient.class), null, new DefinitionFactory(27), Kind.Singleton, CollectionsKt.emptyList())));
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Network.class), null, new DefinitionFactory(28), Kind.Singleton, CollectionsKt.emptyList())));
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Storage.class), null, new DefinitionFactory(29), Kind.Singleton, CollectionsKt.emptyList())));
                // These two are built by ProviderFactory kinds 0 and 1 rather than by DefinitionFactory.
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TrackerDataSource.class), null, new ProviderFactory(0), Kind.Singleton, CollectionsKt.emptyList())));
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Geofencer.class), null, new ProviderFactory(1), Kind.Singleton, CollectionsKt.emptyList())));
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StationaryGeofenceManager.class), null, new DefinitionFactory(20), Kind.Singleton, CollectionsKt.emptyList())));
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Notifier.class), null, new DefinitionFactory(21), Kind.Singleton, CollectionsKt.emptyList())));
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Geocoder.class), null, new DefinitionFactory(22), Kind.Singleton, CollectionsKt.emptyList())));
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Analytics.class), null, new DefinitionFactory(24), Kind.Singleton, CollectionsKt.emptyList())));
                // Like the flows in kind 0, keyed only by the raw List class.
                module2.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(List.class), null, new DefinitionFactory(25), Kind.Singleton, CollectionsKt.emptyList())));
                break;
            case 5:
                KoinApplication application = (KoinApplication) obj;
                // Module 0 is filled by kind 0 and module 1 by kind 4 before either is loaded, so
                // the list puts kind 0's definitions first.
                Module[] modules = new Module[2];
                new ModuleInitializer(0).invoke(modules[0] = new Module());
                new ModuleInitializer(4).invoke(modules[1] = new Module());
                List list = ArraysKt.asList(modules);
                Koin koin = application.getKoin();
                // Loads the modules, timing the load when the logger level allows it
                if (Level.NONE.compareTo(Level.INFO) <= 0) {
                    long start = System.nanoTime() - h8.k_2.a;
                    application.modules(list);
                    long elapsed = h8.l_2.a(start);
                    // Counts the registry's instances after modules() has run, so the new
                    // definitions are included.
                    int size = koin.getInstanceRegistry().getInstances().size();
                    StringBuilder builder = androidx.datastore.preferences.protobuf.d_2.n(size, "Started ", " definitions in ");
                    // The elapsed time is taken in whole microseconds and divided by 1000.0 to
                    // give milliseconds with a fraction, e.g. 1500 µs becomes 1.5 ms.
                    String summary = builder.append(h8.a_2.f(elapsed, DurationUnit.MICROSECONDS) / 1000.0).append(" ms").toString();
                } else {
                    // Without timing, the same module list is loaded by the same call.
                    application.modules(list);
                }
                break;
            case 6:
                StateFlags stateFlags2 = (StateFlags) obj;
                return Boolean.valueOf(stateFlags2.loaded && !stateFlags2.enabled);
            case 7:
                ((Function1) obj).invoke("Config");
                break;
            case 8:
                e2.a_2 row = (e2.a_2) obj;
                Intrinsics.checkNotNullParameter(row, "cursor");
                Cursor cursor = row.a;
                // Column 0 must hold a non-null string; a NULL json makes checkNotNull throw
                // rather than return null. StateLoadContinuation kind 0 uses this as its
                // selectConfig mapper.
                String json = cursor.isNull(0) ? null : cursor.getString(0);
                Intrinsics.checkNotNull(json);
                return json;
            case 9:
                ((Function1) obj).invoke("LogEntry");
                break;
            case 10:
                ((Function1) obj).invoke("LogEntry");
                break;
            case 11:
                e2.a_2 row2 = (e2.a_2) obj;
                Intrinsics.checkNotNullParameter(row2, "cursor");
                // The value at index 0 and the message at index 1 are both required; a NULL in
                // either throws before LogEntryMapper is reached.
                Long time = row2.b(0);
                Intrinsics.checkNotNull(time);
                Cursor cursor2 = row2.a;
                String message = cursor2.isNull(1) ? null : cursor2.getString(1);
                Intrinsics.checkNotNull(message);
                return LogEntryMapper.INSTANCE.map(time, message);
            case 12:
                ((Function1) obj).invoke("LogEntry");
                break;
            case 13:
                ((Function1) obj).invoke("Position");
                break;
            case 14:
                e2.a_2 row3 = (e2.a_2) obj;
                Intrinsics.checkNotNullParameter(row3, "cursor");
                // Only index 3 is checked; indexes 0 to 2 and 4 to 8 pass to Position as they are,
                // so they may be null.
                Double column0 = row3.a(0);
                Double column1 = row3.a(1);
                Double column2 = row3.a(2);
                Long column3 = row3.b(3);
                Intrinsics.checkNotNull(column3);
                return new Position(column0, column1, column2, column3.longValue(), row3.a(4), row3.a(5), row3.a(6), row3.b(7), row3.b(8));
            case 15:
                ((Function1) obj).invoke("Position");
                break;
            case 16:
                ((Function1) obj).invoke("State");
                break;
            case 17:
                e2.a_2 row4 = (e2.a_2) obj;
                Intrinsics.checkNotNullParameter(row4, "cursor");
                Cursor cursor3 = row4.a;
                // Same read as kind 8, used by StateLoadContinuation kind 1 as its selectState
                // mapper.
                String string = cursor3.isNull(0) ? null : cursor3.getString(0);
                Intrinsics.checkNotNull(string);
                return string;
            case 18:
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "it");
                // Key and value are both URL-encoded with spaces as plus; e.g. ("q", "a b") gives
                // q=a+b, and a null value yields the encoded key alone.
                String encodedKey = CodecsKt.encodeURLParameter((String) pair.getFirst(), true);
                Object value = pair.getSecond();
                return value != null ? encodedKey + '=' + CodecsKt.encodeURLParameter(String.valueOf(value), true) : encodedKey;
            case 19:
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                String key = (String) pair2.getFirst();
                Object value2 = pair2.getSecond();
                // Like kind 18 without encoding; the value becomes text by concatenation, e.g.
                // ("n", 3) gives n=3 and ("k", null) gives k.
                return value2 != null ? key + '=' + value2 : key;
            case 20:
                CharSequence charSequence = (CharSequence) obj;
                Intrinsics.checkNotNullParameter(charSequence, "it");
                // Returns the character count boxed as an Integer, e.g. "abc" gives 3.
                return Integer.valueOf(charSequence.length());
            default:
                // Every kind not matched above reaches here and returns the length of the
                // argument's a field.
                x6.s_2 token = (x6.s_2) obj;
                Intrinsics.checkNotNullParameter(token, "it");
                return Integer.valueOf(token.a.length());
        }
        // Kinds that register definitions or pass a table name all return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}

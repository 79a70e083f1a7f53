/*
 * Suspend lambda with two bodies chosen by kind, each reading a single-row JSON table and decoding
 * it. Kind 0 takes a LocalStore and returns the decoded AppConfig or null; kind 1 takes a driver,
 * builds a Repository and returns it with StateFlags in a LoadedState. LocalStore.load starts kind
 * 1 through async; invoke copies the lambda with create and runs that copy.
 */
package app.location2;

import app.database.AppDatabase;
import app.database.Repository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class StateLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object receiver;

    /**
     * The 2 passed to super is the lambda's arity: a scope and a continuation.
     */
    public StateLoadContinuation(Object receiver, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both kinds run invokeSuspend on a fresh copy made by create, never on this instance.
                return ((StateLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.kind) {
            case 0:
                // The copy keeps kind and receiver, so it runs the same body on the same input.
                return new StateLoadContinuation(this.receiver, completion, 0);
            default:
                return new StateLoadContinuation(this.receiver, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any query runs.
                ResultKt.throwOnFailure(obj);
                Repository repository = ((LocalStore) this.receiver).repository;
                // ModuleInitializer kind 8 maps the json column to a String and throws if it is
                // NULL.
                c2.b_2 query = new c2.b_2(229601355, new String[]{"Config"}, (e2.h_2) repository.driver, "Config.sq", "selectConfig", "SELECT json FROM Config WHERE id = 1", new ModuleInitializer(8));
                String json = (String) query.l(new c2.a_2(query, 0)).b;
                // A null json gives null; otherwise the nullable serializer also lets a JSON null
                // decode to null.
                return json != null ? Json.Default.decodeFromString(BuiltinSerializersKt.getNullable(AppConfig.Companion.serializer()), json) : null;
            default:
                ResultKt.throwOnFailure(obj);
                e2.h_2 sqlDriver = (e2.h_2) this.receiver;
                Reflection.getOrCreateKotlinClass(AppDatabase.class);
                Repository repository2 = new Repository(sqlDriver);
                c2.b_2 query2 = new c2.b_2(-965130221, new String[]{"State"}, (e2.h_2) repository2.driver, "State.sq", "selectState", "SELECT json FROM State WHERE id = 1", new ModuleInitializer(17));
                String json2 = (String) query2.l(new c2.a_2(query2, 0)).b;
                StateFlags stateFlags = null;
                if (json2 != null) {
                    stateFlags = Json.Default.decodeFromString(StateFlags.Companion.serializer(), json2);
                }
                // A missing or unreadable row falls back to the default state
                if (stateFlags == null) {
                    stateFlags = new StateFlags(false, false, null);
                }
                // The returned LoadedState carries the Repository built above together with the
                // flags.
                return new LoadedState(repository2, stateFlags);
        }
    }
}

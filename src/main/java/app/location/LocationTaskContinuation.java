/*
 * Runs as a suspend lambda: invoke makes a fresh copy through create and resumes the copy with
 * Unit, and invokeSuspend then branches on kind. The log branch finishes in one step. The load
 * branch is a two-state machine kept in label, so the same instance can be resumed after
 * Database.invokeSuspend suspends. Both branches look their dependencies up in Koin's global
 * context, so Koin must be started first; TrackerApplication.onCreate launches kind 0, with no
 * receiver, only after startKoin.
 */
package app.location;

import app.location2.Database;
import app.location2.LogEntry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.context.GlobalContext;

/**
 * Tasks launched on AppLogger.scope, chosen by kind: 13 stores its message as a LogEntry row, and any
 * other kind runs the Database's state load.
 */
public final class LocationTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object receiver;
    public int label;

    public LocationTaskContinuation(Object receiver, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The copy made by create is what runs, so the label of this instance is not advanced by
        // this call.
        return ((LocationTaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Carries receiver and kind over, so the copy logs the same message or runs the same
        // branch, starting again from label 0.
        return new LocationTaskContinuation(this.receiver, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 13:
                // The log branch has no resume point, so the result passed in is only checked for
                // a failure.
                ResultKt.throwOnFailure(obj);
                LogEntry entry = new LogEntry(System.currentTimeMillis(), (String) this.receiver);
                // Resolved at run time from the global Koin context, so logging works only once
                // Koin is started.
                e2.h_2 driver = (e2.h_2) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(e2.h_2.class), null, null);
                driver.execute("INSERT INTO LogEntry (time, message) VALUES (?, ?)", entry.time, entry.message);
                return Unit.INSTANCE;
            default:
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        Database database = (Database) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
                        // Set before the call, so that if the load suspends, the resume lands in
                        // case 1 instead of loading a second time.
                        this.label = 1;
                        // COROUTINE_SUSPENDED is passed straight up so the caller parks this
                        // coroutine; any other value means the load finished at once and falls
                        // through to return Unit.
                        if (database.invokeSuspend(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        }
                        break;
                    case 1:
                        // Resumed after the load suspended: any failure from
                        // Database.invokeSuspend is rethrown here; otherwise the task ends.
                        ResultKt.throwOnFailure(obj);
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return Unit.INSTANCE;
        }
    }
}

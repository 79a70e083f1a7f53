package app.location;

import app.location2.Database;
import app.location2.LogEntry;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.koin.core.context.GlobalContext;

/**
 * Tasks launched on AppLogger.scope, chosen by kind: 13 stores its message as a LogEntry row, and any
 * other kind runs the Database's state load.
 */
public final class LocationTaskContinuation extends r7.i_2 implements y7.p_2 {
    public final int kind;
    public final Object receiver;
    public int label;

    public LocationTaskContinuation(Object receiver, p7.c_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        return ((LocationTaskContinuation) i((k8.y_2) obj, (p7.c_2) obj2)).n(m7.t_2.a);
    }

    @Override
    public final p7.c_2 i(Object obj, p7.c_2 completion) {
        return new LocationTaskContinuation(this.receiver, completion, this.kind);
    }

    @Override
    public final Object n(Object obj) {
        switch (this.kind) {
            case 13:
                a.a_2.S(obj);
                LogEntry entry = new LogEntry(System.currentTimeMillis(), (String) this.receiver);
                e2.h_2 driver = (e2.h_2) GlobalContext.INSTANCE.get().get(z7.r_2.a(e2.h_2.class), null, null);
                driver.execute("INSERT INTO LogEntry (time, message) VALUES (?, ?)", entry.time, entry.message);
                return m7.t_2.a;
            default:
                switch (this.label) {
                    case 0:
                        a.a_2.S(obj);
                        Database database = (Database) GlobalContext.INSTANCE.get().get(z7.r_2.a(Database.class), null, null);
                        this.label = 1;
                        if (database.invokeSuspend(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        }
                        break;
                    case 1:
                        a.a_2.S(obj);
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                return m7.t_2.a;
        }
    }
}

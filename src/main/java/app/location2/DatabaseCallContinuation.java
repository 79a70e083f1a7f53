package app.location2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DatabaseCallContinuation extends ContinuationImpl {
    public Object result;
    public final Database database;
    public int label;

    public DatabaseCallContinuation(Database database, Continuation completion) {
        super(completion);
        this.database = database;
    }

    // Stores the result, marks the continuation as resumed and re-enters the suspend function
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, so invokeSuspend
        // continues from saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.database.invokeSuspend(this);
    }
}

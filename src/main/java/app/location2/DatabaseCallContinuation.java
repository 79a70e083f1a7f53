package app.location2;

public final class DatabaseCallContinuation extends r7.c_2 {
    public Object result;
    public final Database database;
    public int label;

    public DatabaseCallContinuation(Database database, r7.c_2 completion) {
        super(completion);
        this.database = database;
    }

    // Stores the result, marks the continuation as resumed and re-enters the suspend function
    @Override
    public final Object n(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, so invokeSuspend
        // continues from saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.database.invokeSuspend(this);
    }
}

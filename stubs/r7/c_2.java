// Stand-in for the Kotlin runtime's ContinuationImpl: n is invokeSuspend.
package r7;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements p7.c_2 {
    public c_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object n(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return n(result);
    }
}

// Stand-in for the Kotlin runtime's SuspendLambda: create hands on to i, so kotlinx.coroutines can start it.
package r7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class i_2 extends c_2 {
    public i_2(int arity, p7.c_2 completion) {
        super(completion);
    }

    public abstract p7.c_2 i(Object obj, p7.c_2 completion);

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        @SuppressWarnings("unchecked")
        Continuation<Object> target = (Continuation<Object>) completion;
        p7.c_2 wrapped = completion instanceof p7.c_2 ? (p7.c_2) completion : new p7.c_2() {
            public CoroutineContext getContext() {
                return target.getContext();
            }

            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
        @SuppressWarnings("unchecked")
        Continuation<kotlin.Unit> created = (Continuation<kotlin.Unit>) (Object) i(value, wrapped);
        return created;
    }
}

// Stand-in for kotlin.coroutines.Continuation as the compiled code names it.
package p7;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}

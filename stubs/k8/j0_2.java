// Stand-in for kotlinx.coroutines.Dispatchers: a is Dispatchers.IO.
package k8;

public final class j0_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getIO();
}

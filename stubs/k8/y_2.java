// Stand-in for kotlinx.coroutines.CoroutineScope as the compiled code names it.
package k8;

public interface y_2 extends kotlinx.coroutines.CoroutineScope {
}

// Stand-in for kotlin.jvm.functions.Function1: g is invoke.
package y7;

public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object g(Object obj);

    default Object invoke(Object obj) {
        return g(obj);
    }
}

// Stand-in for kotlin.jvm.functions.Function2: e is invoke.
package y7;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object e(Object obj, Object obj2);

    default Object invoke(Object obj, Object obj2) {
        return e(obj, obj2);
    }
}

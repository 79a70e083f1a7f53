// Stand-in for the Kotlin runtime's Result helper: S throws the exception of a failed result.
package a;

public final class a_2 {
    public static void S(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

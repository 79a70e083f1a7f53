// Stand-in for the Kotlin runtime's Intrinsics (h_2) and Reflection (r_2) under their shortened names.
package z7

import kotlin.jvm.internal.Intrinsics

object h_2 {
    @JvmStatic fun e(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun a(first: Any?, second: Any?) = first == second
    @JvmStatic fun b(value: Any?) = Intrinsics.checkNotNull(value)
}

object r_2 {
    @JvmStatic fun a(type: Class<*>) = type.kotlin
}

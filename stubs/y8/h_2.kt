// Stand-in for kotlinx.serialization's builtin serializers: a is the nullable serializer.
package y8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object h_2 {
    @JvmStatic fun <T : Any> a(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

// Stand-in for kotlinx.serialization's Json: d is Json.Default, a decodes a string.
package b9

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

class b_2(private val json: Json) {
    @Suppress("UNCHECKED_CAST")
    fun a(string: String, deserializer: DeserializationStrategy<*>): Any? =
        json.decodeFromString(deserializer as DeserializationStrategy<Any?>, string)

    companion object {
        @JvmField val d = b_2(Json.Default)
    }
}

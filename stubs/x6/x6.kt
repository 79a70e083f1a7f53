// Stand-ins for ktor's URL codec (b_2.e encodes a parameter) and a header token (s_2).
package x6

import io.ktor.http.encodeURLParameter

object b_2 {
    @JvmStatic fun e(value: String, spaceToPlus: Boolean) = value.encodeURLParameter(spaceToPlus)
}

class s_2(@JvmField val a: String)

// Stand-in for the Kotlin runtime's Unit (t_2) and Pair (e_2) under their shortened names.
package m7

object t_2 {
    @JvmField val a = Unit
}

class e_2(@JvmField val j: Any?, @JvmField val k: Any?)

// Stand-in for the Kotlin runtime's array helpers: y0 is asList.
package n7

object h_2 {
    @JvmStatic fun y0(array: Array<out Any?>) = array.asList()
}

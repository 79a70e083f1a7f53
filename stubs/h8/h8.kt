// Stand-ins for kotlin.time's monotonic clock (k_2, l_2), Duration (a_2) and DurationUnit (c_2).
package h8

object k_2 {
    @JvmField val a = System.nanoTime()
    @JvmField val b = 0
}

object l_2 {
    @JvmStatic fun a(start: Long) = System.nanoTime() - k_2.a - start
}

enum class c_2(val nanos: Long) { MICROSECONDS(1_000) }

object a_2 {
    @JvmField val k = u4.d_2()

    @JvmStatic fun f(nanos: Long, unit: c_2) = nanos.toDouble() / unit.nanos
}

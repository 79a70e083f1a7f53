// Stand-ins for kotlin.time's monotonic clock (k_2, l_2) and Duration (a_2).
package h8

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object k_2 {
    @JvmField val a = System.nanoTime()
}

object l_2 {
    @JvmStatic fun a(start: Long) = System.nanoTime() - k_2.a - start
}

object a_2 {
    @JvmStatic fun f(nanos: Long, unit: DurationUnit) = nanos.toDouble() / unit.toTimeUnit().toNanos(1)
}

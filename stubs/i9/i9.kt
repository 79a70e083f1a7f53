// Stand-ins: a_2.R adds two coroutine contexts; b_2 is Koin's SingleInstanceFactory over a definition.
package i9

import kotlin.coroutines.CoroutineContext
import org.koin.core.instance.SingleInstanceFactory

object a_2 {
    @JvmStatic fun R(context: CoroutineContext, other: CoroutineContext) = context + other
}

class b_2(definition: g9.a_2) {
    @JvmField val factory = SingleInstanceFactory(definition.definition)
}

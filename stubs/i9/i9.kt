// Stand-in for Koin's SingleInstanceFactory over a definition (b_2).
package i9

import org.koin.core.instance.SingleInstanceFactory

class b_2(definition: g9.a_2) {
    @JvmField val factory = SingleInstanceFactory(definition.definition)
}

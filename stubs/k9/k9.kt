@file:OptIn(KoinInternalApi::class)
// Stand-in for Koin's Module: a indexes a definition's factory.
package k9

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module

class a_2 {
    @JvmField val module = Module()

    fun a(factory: i9.b_2) = module.indexPrimaryType(factory.factory)
}

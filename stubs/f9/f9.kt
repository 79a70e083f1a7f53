@file:OptIn(KoinInternalApi::class)
// Stand-ins for Koin's KoinApplication (b_2), Koin (a_2) and its instance registry (c_2).
package f9

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi

class b_2(private val application: KoinApplication) {
    @JvmField val a = a_2(application.koin)

    fun a(modules: List<k9.a_2>) {
        application.modules(modules.map { it.module })
    }
}

class a_2(koin: Koin) {
    @JvmField val a = j9.a_2(koin.logger)
    @JvmField val d = c_2(koin)
}

class c_2(koin: Koin) {
    @JvmField val l = koin.instanceRegistry.instances
}

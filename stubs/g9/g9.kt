// Stand-ins for Koin's BeanDefinition (a_2) and definition Kind (b_2).
package g9

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class a_2(scopeQualifier: Qualifier, primaryType: KClass<*>, definition: Function2<Scope, ParametersHolder, Any?>, kind: Kind) {
    @JvmField val definition = BeanDefinition(scopeQualifier, primaryType, null, definition, kind)
}

object b_2 {
    @JvmField val Singleton = Kind.Singleton
}

// Stand-in for Koin's ScopeRegistry: c is the root scope's qualifier.
package n9;

public final class a_2 {
    public static final org.koin.core.qualifier.Qualifier c = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
}

package app.di.registry

import org.koin.core.instance.InstanceFactory as BeanFactory
import common.alreadyRegistered
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier as Scope

class BeanRegistry(val allowOverride: Boolean) {
    var singleInstanceFactories = HashSet<SingleInstanceFactory<*>>()
    val factories = HashMap<String, BeanFactory<*>>()
    val scopes = HashSet<Scope>()

    constructor() : this(false)

    /**
     * Without override, an existing mapping goes to alreadyRegistered first; the entry is then
     * replaced unless that call throws.
     */
    fun registerFactory(mapping: String, factory: BeanFactory<*>, override: Boolean) {
        if (!override && this.factories.containsKey(mapping)) {
            alreadyRegistered(factory, mapping)
        }
        this.factories[mapping] = factory
    }
}

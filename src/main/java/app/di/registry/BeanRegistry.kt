/*
 * Keeps instance factories keyed by a mapping string, plus sets of single-instance factories and
 * scope qualifiers. registerFactory stores a factory under its key. When the key already exists
 * and override is false, it calls alreadyRegistered first.
 */
package app.di.registry

import org.koin.core.instance.InstanceFactory
import common.alreadyRegistered
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier

class BeanRegistry(val allowOverride: Boolean) {
    var singleInstanceFactories = HashSet<SingleInstanceFactory<*>>()
    val factories = HashMap<String, InstanceFactory<*>>()
    val scopes = HashSet<Qualifier>()

    constructor() : this(false)

    fun registerFactory(mapping: String, factory: InstanceFactory<*>, override: Boolean) {
        if (!override && this.factories.containsKey(mapping)) {
            alreadyRegistered(factory, mapping)
        }
        this.factories[mapping] = factory
    }
}

/*
 * Always throws Koin's DefinitionOverrideException, naming the bean definition and the mapping
 * key. It never returns normally.
 */
package common

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

fun alreadyRegistered(factory: InstanceFactory<*>, mapping: String) {
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
}

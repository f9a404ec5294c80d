/*
 * Each call to managerProvider.get() rebuilds the chain: TaskHelper over the module must produce a
 * LocaleContext, and TaskHelper over that must produce an InstallManager. If either result has
 * another type, the cast throws ClassCastException.
 */
package localeinstall

import ads.provider.TaskHelper
import installer.InstallManager
import installer.LocaleContext
import java.util.function.Supplier

class AppLocaleManager(module: LocaleModule) {
    val managerProvider = Supplier {
        TaskHelper(TaskHelper(module).create() as LocaleContext).create() as InstallManager
    }
}

object AppLocaleManagerFactory {
    /**
     * Null until it is set from outside.
     */
    var instance: AppLocaleManager? = null
}

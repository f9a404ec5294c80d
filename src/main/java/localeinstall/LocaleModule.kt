/*
 * A ModuleFactory whose create returns a new LocaleContext around the given Context on every call.
 */
package localeinstall

import android.content.Context
import installer.LocaleContext
import modules.ModuleFactory

class LocaleModule(val context: Context) : ModuleFactory {
    override fun create(): Any = LocaleContext(context)
}

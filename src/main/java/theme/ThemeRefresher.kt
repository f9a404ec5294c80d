/*
 * Hands the current dynamic shortcuts back to ShortcutManager; when getSystemService returns null,
 * as below API 25, nothing happens.
 */
package theme

import android.content.Context
import android.content.pm.ShortcutManager

/** App shortcuts (API 25+) take the app's theme: publish them again under the new one. */
class ThemeRefresher(private val context: Context) {
    fun refresh() {
        context.getSystemService(ShortcutManager::class.java)?.run { updateShortcuts(dynamicShortcuts) }
    }
}

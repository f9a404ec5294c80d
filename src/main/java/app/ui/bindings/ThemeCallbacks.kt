/*
 * Groups three callbacks whose owner and argument are fixed by the constructor used. One binds SQL
 * arguments and passes the compiled statement on, one adds system-bar insets to a view's base
 * margins, and one applies a newly chosen theme. Each callback casts owner and argument to its own
 * constructor's types, so an instance only serves that one callback.
 */
package app.ui.bindings

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import com.musicplayer.lovehandles.fragments.settings.ThemeSettingsFragment
import functions.Transformer
import insets.Margins
import preferences.SharedPrefsHolder
import androidx.sqlite.db.SupportSQLiteDatabase as Database
import theme.ThemeRefresher
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ThemeCallbacks :
    Transformer,
    OnApplyWindowInsetsListener,
    Preference.OnPreferenceChangeListener {

    val owner: Any
    val argument: Any

    constructor(owner: View, argument: Margins) {
        this.owner = owner
        this.argument = argument
    }

    constructor(owner: ClosingOpenHelper.SqlBinding, argument: Transformer) {
        this.owner = owner
        this.argument = argument
    }

    constructor(owner: ThemeSettingsFragment, argument: Preference) {
        this.owner = owner
        this.argument = argument
    }

    override fun apply(database: Any?): Any? {
        val binding = this.owner as ClosingOpenHelper.SqlBinding
        val stmt = (database as Database).compileStatement(binding.sql)
        var idx = 0
        // Arguments are bound by type: null, Long, Double, String and ByteArray. Any other type,
        // such as Int, is skipped and its position stays unbound. For example, [5L, null, "x"]
        // binds a long at 1, null at 2 and a string at 3.
        while (idx < binding.args.size) {
            val arg = binding.args[idx]
            // statement positions are 1-based
            val pos = idx + 1
            if (arg == null) stmt.bindNull(pos)
            else if (arg is Long) stmt.bindLong(pos, arg)
            else if (arg is Double) stmt.bindDouble(pos, arg)
            else if (arg is String) stmt.bindString(pos, arg)
            else if (arg is ByteArray) stmt.bindBlob(pos, arg)
            idx = pos
        }
        return (this.argument as Transformer).apply(stmt)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val view = this.owner as View
        val offset = this.argument as Margins
        val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val layout = view.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Margins are recomputed from the stored base each time, so repeated inset dispatches do
        // not add up. For example, a base left of 16 plus a 48 bar gives 64. The top margin is
        // left unchanged.
        layout.leftMargin = offset.left + sysBars.left
        layout.bottomMargin = offset.bottom + sysBars.bottom
        layout.rightMargin = offset.right + sysBars.right
        view.setLayoutParams(layout)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onPreferenceChange(pref: Preference, newValue: Any?): Boolean {
        val fragment = this.owner as ThemeSettingsFragment
        val preference = this.argument as Preference
        // newValue must be the theme key as a String. The stored preference, the argument rather
        // than pref, is the one whose summary is updated.
        val key = newValue as String
        fragment.updateSummary(preference, newValue)
        val prefs =
            fragment.requireContext()
                .getSharedPreferences("[[jdoe_app-theme-helper]]", 0)
        prefs.edit()
            .putLong("values_changed", System.currentTimeMillis())
            .putBoolean("is_configured", true)
            .commit()
        if (Build.VERSION.SDK_INT >= 25) {
            // Unlike the theme branch in CallbackDispatcher, the theme resource here follows the
            // chosen key.
            fragment.requireActivity().setTheme(SharedPrefsHolder.themeResource(key))
            ThemeRefresher(fragment.requireContext()).refresh()
        }
        fragment.restartActivity()
        return true
    }
}

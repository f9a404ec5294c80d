/*
 * Gives access to the app's default preferences and to the theme and library-category values
 * derived from them.
 */
package preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.musicplayer.lovehandles.App
import com.musicplayer.lovehandles.R
import settings.CategoryInfo

/** The app's default preferences (also known as util.SharedPrefsHolder). */
object SharedPrefsHolder {
    val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.instance!!)

    /**
     * Any unknown key falls back to the base theme.
     */
    fun themeResource(key: String) = when (key) {
        "light" -> R.style.Theme_LoveHandles_Light
        "dark" -> R.style.Theme_LoveHandles_Dark
        "black" -> R.style.Theme_LoveHandles_Black
        else -> R.style.Theme_LoveHandles
    }

    /** Stored as "name:visible" pairs in their order. */
    var libraryCategories: List<CategoryInfo>
        get() = (preferences.getString("library_categories", null) ?: "albums:true,songs:true,artists:true,genres:true,playlists:true")
            .split(",").map { it.split(":").let { (name, visible) -> CategoryInfo(name, visible.toBoolean()) } }
        set(value) = preferences.edit { putString("library_categories", value.joinToString(",") { "${it.name}:${it.visible}" }) }
}

/*
 * Colours the title, subtitle, navigation, overflow and menu icons with one SRC_IN filter, which
 * takes the colour and keeps each icon's alpha.
 */
package app.theme

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.Toolbar

object ToolbarTintHelper {
    /** Tints the toolbar's texts and icons with [color]. */
    @JvmStatic
    fun colorize(toolbar: Toolbar, color: Int, activity: Activity) {
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        toolbar.setTitleTextColor(color)
        toolbar.setSubtitleTextColor(color)
        // mutate() keeps the filter off other users of the drawable; a missing icon is skipped.
        toolbar.navigationIcon?.mutate()?.colorFilter = filter
        toolbar.overflowIcon?.mutate()?.colorFilter = filter
        for (i in 0 until toolbar.menu.size()) toolbar.menu.getItem(i).icon?.mutate()?.colorFilter = filter
    }
}

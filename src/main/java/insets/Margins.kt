/*
 * Installs ThemeCallbacks as the view's window insets listener, passing it the view's margins as
 * they are at the time of the call.
 */
package insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.ui.bindings.ThemeCallbacks

/**
 * Holds only the left, bottom and right margins. The top margin is not recorded.
 */
class Margins(val left: Int, val bottom: Int, val right: Int)

/** Keeps the view's current margins as base and adds the system bars to them. */
fun View.applySystemBarMargins() {
    /**
     * The cast throws if the view's layout params are null or have no margins, so call this only
     * after the view is in a parent that gives it margin params.
     */
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    ViewCompat.setOnApplyWindowInsetsListener(this, ThemeCallbacks(this, Margins(lp.leftMargin, lp.bottomMargin, lp.rightMargin)))
}

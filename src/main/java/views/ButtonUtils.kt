/*
 * Sets a button's text colour from the colorSecondary attribute of the theme of the button's own
 * context.
 */
package views

import android.widget.Button
import com.google.android.material.color.MaterialColors
import com.musicplayer.lovehandles.R

object ButtonUtils {
    /** Gives a dialog button the theme's accent colour. */
    @JvmStatic
    fun styleButton(button: Button) = button.setTextColor(MaterialColors.getColor(button, R.attr.colorSecondary))
}

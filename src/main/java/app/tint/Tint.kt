/*
 * tintText colours text and icon alike; tintIcon sets one colour for every icon state.
 */
package app.tint

import android.content.res.ColorStateList
import com.google.android.material.button.MaterialButton

fun MaterialButton.tintText(color: Int) {
    setTextColor(color)
    tintIcon(color)
}

fun MaterialButton.tintIcon(color: Int) {
    iconTint = ColorStateList.valueOf(color)
}

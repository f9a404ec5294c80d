/*
 * Converts a dimension resource to whole pixels through the fragment's resources.
 */
package app.extensions

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

fun Fragment.dimenToPixels(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

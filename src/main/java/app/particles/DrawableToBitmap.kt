/*
 * Turns a drawable into a bitmap: a bitmap drawable hands back its existing bitmap, a vector
 * drawable is drawn onto a new ARGB_8888 bitmap at its intrinsic size, and any other type throws.
 */
package app.particles

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

@SuppressLint("NewApi")
fun Drawable.toBitmap(): Bitmap {
    return when {
        this is BitmapDrawable -> bitmap
        this is VectorDrawable -> {
            val bitmap =
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds must match the canvas so the vector is scaled to fill the whole new bitmap.
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            bitmap
        }
        else -> {
            throw IllegalArgumentException("Unsupported drawable type")
        }
    }
}

/*
 * Lyrics views. LrcView declares nothing beyond View's constructor. CoverLrcView draws one white
 * text line centred in its bounds, or nothing while currentText is null. setLabel hands the text
 * to a task posted to the view.
 */
package com.musicplayer.lovehandles.lyrics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.tasks2.MultiRunnable

class LrcView(context: Context, attrs: AttributeSet?) : View(context, attrs)

/** Shows the current lyrics line centred over the cover. */
class CoverLrcView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    @JvmField
    var currentText: String? = null

    /**
     * 18sp is converted to pixels with the display metrics, so the size follows density and the
     * user's font scale.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }

    /** Shows [label] as the current line, on the view's own thread. */
    fun setLabel(label: String) {
        // View.post queues the task on the UI thread, so setLabel may be called from other
        // threads.
        post(MultiRunnable(this, label))
    }

    override fun onDraw(canvas: Canvas) {
        // drawText's y is the baseline. Example: a height of 200 puts the baseline at 100, so the
        // glyphs sit slightly above the true centre.
        currentText?.let { canvas.drawText(it, width / 2f, height / 2f, paint) }
    }
}

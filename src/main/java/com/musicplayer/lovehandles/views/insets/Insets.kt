/*
 * Two layout classes: a list whose padding can be changed one side at a time, and a
 * ConstraintLayout subclass.
 */
package com.musicplayer.lovehandles.views.insets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** A list whose padding keeps its items clear of system bars and the mini player. */
class InsetsRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /** Sides left out keep their current padding. */
    fun setInsets(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
        setPadding(left, top, right, bottom)
}

/**
 * Adds no behaviour to ConstraintLayout.
 */
class InsetsConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)

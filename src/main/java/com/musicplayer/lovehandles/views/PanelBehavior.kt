/*
 * Adds one switch to the Material bottom sheet behaviour. While draggingAllowed is false, both
 * touch hooks return false without calling the base class, so the sheet neither takes touches nor
 * handles them.
 */
package com.musicplayer.lovehandles.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behaviour whose dragging can be switched off, so a child that scrolls keeps its touches.
 */
class PanelBehavior : BottomSheetBehavior<View> {

    constructor() : super()

    /**
     * This is the constructor CoordinatorLayout uses when the behaviour is declared in layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @JvmField
    var draggingAllowed = true

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean =
        draggingAllowed && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean =
        draggingAllowed && super.onTouchEvent(parent, child, event)
}

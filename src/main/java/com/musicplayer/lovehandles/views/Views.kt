/*
 * Custom view classes that layouts can refer to by name. Most add nothing to their base class.
 * CircularImageView rounds its corners, and WidthFitSquareCardView measures itself square.
 */
package com.musicplayer.lovehandles.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView

/**
 * Adds nothing to View.
 */
class StatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs)

class PermissionItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class BaselineGridTextView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs)

class ColorIconsImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)

class MusicShapeableImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs)

class CircularImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs) {
    init {
        // A relative corner size of 0.5 gives each corner a radius of half the view's size, so a
        // square view is drawn as a circle.
        shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.5f))
    }
}

/** A card as tall as it is wide. */
class WidthFitSquareCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    /**
     * The width spec is passed as the height spec too, so the height is measured under the same
     * constraint. An exact 200px width gives a 200px-tall card, and the height spec the parent
     * gave is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
}

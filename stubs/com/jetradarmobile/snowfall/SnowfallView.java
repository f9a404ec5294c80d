// Stand-in for com.jetradarmobile.snowfall.SnowfallView (no registry serves it): a plain view that inflates from XML.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no snowflakes, unlike the library's animated snowfall view.
 */
public class SnowfallView extends View {
    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

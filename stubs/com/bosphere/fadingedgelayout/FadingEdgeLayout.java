// Stand-in for com.bosphere.fadingedgelayout.FadingEdgeLayout (no registry serves it): a plain view that inflates from XML.
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {
    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

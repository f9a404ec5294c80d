// Stand-in for me.tankery.lib.circularseekbar.CircularSeekBar (no registry serves it): a plain view that inflates from XML.
package me.tankery.lib.circularseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing and keeps no progress, unlike the library's seek bar.
 */
public class CircularSeekBar extends View {
    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

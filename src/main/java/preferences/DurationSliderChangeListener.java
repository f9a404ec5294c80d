/*
 * Keeps the dialog's duration label in step with the slider by passing each value the user sets to
 * setDurationText.
 */
package preferences;

import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.musicplayer.lovehandles.preferences.DurationPreferenceDialog;

import kotlin.jvm.internal.Intrinsics;

import slider.SliderChangeListener;

public final
class DurationSliderChangeListener
    implements SliderChangeListener {
    public final DurationPreferenceDialog dialog;

    public final TextView durationText;

    public DurationSliderChangeListener(final DurationPreferenceDialog dialog, final TextView textView) {
        this.dialog = dialog;
        this.durationText = textView;
    }

    @Override
    public final void onValueChange(final Object source, final float value, final boolean fromUser) {
        final Slider slider = (Slider) source;

        final DurationPreferenceDialog this$0 = this.dialog;
        final TextView duration = this.durationText;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Changes with fromUser false, such as values set from code, leave the label untouched;
        // the float is truncated to an int first, so 2.7 is shown as 2.
        if (fromUser) {
            Intrinsics.checkNotNullExpressionValue(duration, "duration");
            this$0.setDurationText((int) value, duration);
        }
    }
}

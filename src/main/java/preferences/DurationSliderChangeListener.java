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
    public final void onValueChange(final Object o, final float n, final boolean b) {
        // The source must be a Slider, or the cast throws ClassCastException.
        final Slider slider = (Slider) o;

        final DurationPreferenceDialog this$0 = this.dialog;
        final TextView duration = this.durationText;
        final int i = DurationPreferenceDialog.initMarker;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The label updates only when the third argument is true; otherwise it keeps its earlier
        // text. The value is truncated, so 2.9 is passed as 2.
        if (b) {
            Intrinsics.checkNotNullExpressionValue(duration, "duration");
            this$0.setDurationText((int) n, duration);
        }
    }
}

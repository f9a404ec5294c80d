/*
 * Saves the duration chosen on the dialog's slider when the dialog button is clicked, writing it
 * as an int under the audio_fade_duration key of the shared preferences.
 */
package preferences;

import preferences.SharedPrefsHolder;

import android.content.DialogInterface;

import com.google.android.material.slider.Slider;
import com.musicplayer.lovehandles.preferences.DurationPreferenceDialog;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceWriter;

public final
class DurationSaveClickListener
    implements DialogInterface.OnClickListener {
    public final DurationPreferenceDialog dialog;

    public final Slider slider;

    public DurationSaveClickListener(final DurationPreferenceDialog dialog, final Slider slider) {
        this.dialog = dialog;
        this.slider = slider;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {

        final DurationPreferenceDialog this$0 = this.dialog;
        final Slider slider = this.slider;
        Intrinsics.checkNotNullParameter(this$0, "this$0");


        // The float slider value is truncated toward zero, so 350.9 is stored as 350; which is not
        // checked, so any button wired to this listener saves.
        final int duration = (int) slider.getValue();

        PreferenceWriter.putInt(SharedPrefsHolder.INSTANCE.getPreferences(), "sharedPreferences", "editor", "audio_fade_duration", duration);
    }
}

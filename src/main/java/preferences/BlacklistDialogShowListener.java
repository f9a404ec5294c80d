/*
 * Styles all three buttons of the blacklist dialog once it is shown and takes over the neutral
 * button's clicks. This work waits for onShow because AlertDialog creates its buttons only then,
 * and getButton returns null before that.
 */
package preferences;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.musicplayer.lovehandles.preferences.BlacklistPreferenceDialog;

import kotlin.jvm.internal.Intrinsics;

import views.ButtonUtils;

import settings.DialogButtonListener;

public final
class BlacklistDialogShowListener
    implements DialogInterface.OnShowListener {
    public final AlertDialog alertDialog;

    public final BlacklistPreferenceDialog dialog;

    public BlacklistDialogShowListener(final AlertDialog $this$apply, final BlacklistPreferenceDialog dialog) {
        this.alertDialog = $this$apply;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {


        final AlertDialog $this_apply = this.alertDialog;
        final BlacklistPreferenceDialog this$0 = this.dialog;

        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        final Button positiveButton = $this_apply.getButton(AlertDialog.BUTTON_POSITIVE);

        // Each checkNotNullExpressionValue throws NullPointerException if the dialog has no button
        // of that kind, e.g. when no negative button was configured.
        Intrinsics.checkNotNullExpressionValue(positiveButton, "getButton(AlertDialog.BUTTON_POSITIVE)");

        ButtonUtils.styleButton(positiveButton);

        final Button negativeButton = $this_apply.getButton(AlertDialog.BUTTON_NEGATIVE);

        Intrinsics.checkNotNullExpressionValue(negativeButton, "getButton(AlertDialog.BUTTON_NEGATIVE)");

        ButtonUtils.styleButton(negativeButton);

        final Button neutralButton = $this_apply.getButton(AlertDialog.BUTTON_NEUTRAL);

        Intrinsics.checkNotNullExpressionValue(neutralButton, "");

        ButtonUtils.styleButton(neutralButton);
        // Setting the listener on the Button itself replaces AlertDialog's own handler, so tapping
        // the neutral button no longer dismisses the dialog by itself; DialogButtonListener
        // receives both the preference dialog and the AlertDialog.
        neutralButton.setOnClickListener(new DialogButtonListener(this$0, $this_apply));
    }
}

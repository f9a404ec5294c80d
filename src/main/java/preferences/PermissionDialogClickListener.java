/*
 * Serves two dialogs from one class, switched by kind, which the constructor sets: a
 * BlacklistPreferenceDialog target gives kind 0 and a Context gives kind 1. onClick casts target
 * back according to kind, so kind and target type always match.
 */
package preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.musicplayer.lovehandles.preferences.BlacklistPreferenceDialog;

import kotlin.jvm.internal.Intrinsics;

public final
class PermissionDialogClickListener
    implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object target;

    public PermissionDialogClickListener(final Context target) {
        this.kind = 1;
        this.target = target;
    }

    public PermissionDialogClickListener(final BlacklistPreferenceDialog target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {

        // Kind 0 only dismisses the preference dialog; every other kind opens the system screen
        // where this app can be allowed to modify system settings.
        switch (kind) {
            case 0:
                final BlacklistPreferenceDialog this$0 = (BlacklistPreferenceDialog) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                break;
            default:
                final Context $context = (Context) target;
                Intrinsics.checkNotNullParameter($context, "$context");

                final Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                // The data URI is "package:" followed by this app's package name, which points the
                // settings screen at this app.
                intent.setData(Uri.parse(Intrinsics.stringPlus("package:", $context.getApplicationContext()
                        .getPackageName())));
                $context.startActivity(intent);
        }

    }
}

/*
 * Holds the confirmation result types and the write-settings dialog. The dialog's only output is
 * the check box state, which goes to a ConfirmationListener.
 */
package confirmation

import android.content.Context
import android.provider.Settings
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.dispatch.EventDispatcher
import preferences.PermissionDialogClickListener
import preferences.SharedPrefsHolder

/**
 * True when the check box was ticked at dismissal.
 */
class ConfirmationResult(val isConfirmed: Boolean)

interface ConfirmationListener {
    fun onConfirmed(result: ConfirmationResult)
}

/**
 * Asks for the write-settings permission unless it is granted or the user chose "Do not show
 * again"; the check box is confirmed when the dialog closes.
 */
fun showWriteSettingsDialog(context: Context): AlertDialog? {
    val prefs = SharedPrefsHolder.preferences
    // Returning null means no dialog was shown, so callers must handle null.
    if (prefs.getBoolean("do_not_show_again", false) || Settings.System.canWrite(context)) return null
    val box = CheckBox(context).apply { text = "Do not show again" }
    // The listener is built on an editor of the same preferences that hold do_not_show_again.
    val listener: ConfirmationListener = EventDispatcher(prefs.edit())
    return AlertDialog.Builder(context)
        .setMessage("Allow the app to modify system settings?")
        .setView(box)
        .setPositiveButton("Allow", PermissionDialogClickListener(context))
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener { listener.onConfirmed(ConfirmationResult(box.isChecked)) }
        .show()
}

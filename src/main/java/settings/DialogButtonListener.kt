/*
 * Empties the blacklist from a dialog button and refreshes the dialog's list in place, so the
 * dialog stays open showing the emptied list.
 */
package settings

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.musicplayer.lovehandles.preferences.BlacklistPreferenceDialog
import database.BlacklistDatabase

/** The blacklist dialog's "Clear" button: empties the blacklist and keeps the dialog open. */
class DialogButtonListener(private val dialog: BlacklistPreferenceDialog, alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val database = BlacklistDatabase.getInstance(v.context)
        // A null where clause deletes every row; the change is announced first, then the dialog
        // re-reads the now empty table.
        database.writableDatabase.delete("blacklist", null, null)
        database.notifyChanged()
        dialog.refreshList()
    }
}

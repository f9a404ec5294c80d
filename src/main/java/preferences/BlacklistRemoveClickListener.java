/*
 * Removes one blacklisted path, chosen by the list position captured at construction, from the
 * blacklist table, then notifies the database and refreshes the dialog's list. The path is read
 * from the dialog's paths at click time, made canonical, and bound as the only argument of the
 * delete.
 */
package preferences;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.musicplayer.lovehandles.App;
import com.musicplayer.lovehandles.preferences.BlacklistPreferenceDialog;

import kotlin.jvm.internal.Intrinsics;

import util.FileUtil;

import database.BlacklistDatabase;

import java.io.File;
import java.util.ArrayList;

public final
class BlacklistRemoveClickListener
    implements DialogInterface.OnClickListener {
    public final BlacklistPreferenceDialog dialog;

    public final int position;

    public BlacklistRemoveClickListener(final BlacklistPreferenceDialog dialog, final int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        final BlacklistPreferenceDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final App instance = App.instance;
        Intrinsics.checkNotNull(instance);
        // App.instance must be set; checkNotNull throws before any database access if it is null.
        final BlacklistDatabase blacklistDatabase = BlacklistDatabase.getInstance(instance);
        final ArrayList<String> paths = this$0.paths;
        if (paths != null) {
            // position indexes paths as the list stands at click time; an index outside the list
            // throws IndexOutOfBoundsException.
            final File file = new File(paths.get(position));
            final SQLiteDatabase writableDatabase = blacklistDatabase.getWritableDatabase();
            final String path = FileUtil.getCanonicalPath(file);
            // Only rows whose path equals the canonical string are deleted; a delete that matches
            // no row still runs the notify and refresh below.
            writableDatabase.delete("blacklist", "path=?", new String[]{path});
            blacklistDatabase.notifyChanged();
            this$0.refreshList();
            return;
        }
        // A null paths throws UninitializedPropertyAccessException naming paths, and nothing is
        // deleted.
        Intrinsics.throwUninitializedPropertyAccessException("paths");
        throw null;
    }
}

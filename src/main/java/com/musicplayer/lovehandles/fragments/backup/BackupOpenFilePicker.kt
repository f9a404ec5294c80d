/*
 * Copies the picked document byte for byte over the playlist database file, inside a suspending
 * call that receives a coroutine scope.
 */
package com.musicplayer.lovehandles.fragments.backup

import android.net.Uri
import com.musicplayer.lovehandles.db.PlaylistDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Restores the picked backup, a copy of the playlist database; a null [uri] (nothing picked) does nothing. */
class BackupOpenFilePicker(
    private val uri: Uri?,
    private val fragment: BackupFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext().applicationContext
        // The database file is only opened for writing after the input stream opens; a null stream
        // skips the copy. use closes both streams even when copying throws.
        context.contentResolver.openInputStream(uri ?: return)?.use { backup ->
            val db = context.getDatabasePath(PlaylistDatabase.NAME)
            // On a fresh install the databases folder may not exist yet, and outputStream would
            // fail without it.
            db.parentFile?.mkdirs()
            db.outputStream().use { backup.copyTo(it) }
        }
    }
}

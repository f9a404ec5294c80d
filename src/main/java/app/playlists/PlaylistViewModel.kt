/*
 * Holds the shown playlist and loads its songs from the repository by playlist id; since playlist
 * is mutable, getSongs uses whichever playlist is set at call time.
 */
package app.playlists

import androidx.lifecycle.ViewModel
import app.events.PlaylistLifecycle
import com.musicplayer.lovehandles.db.PlaylistWithSongs
import com.musicplayer.lovehandles.repository.RealRepository
import com.musicplayer.lovehandles.repository.load

class PlaylistViewModel(
    private val repository: RealRepository,
    var playlist: PlaylistWithSongs
) : ViewModel(), PlaylistLifecycle {

    fun getSongs() = load { repository.playlistSongs(playlist.playlistEntity.playListId) }
}

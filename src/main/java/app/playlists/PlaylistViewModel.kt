package app.playlists

import androidx.lifecycle.n0_2
import androidx.lifecycle.z_2
import app.events.PlaylistLifecycle
import com.musicplayer.lovehandles.db.PlaylistWithSongs
import com.musicplayer.lovehandles.repository.RealRepository

/**
 * playlist is a var, so it can be replaced after construction.
 */
class PlaylistViewModel(
    private val repository: RealRepository,
    var playlist: PlaylistWithSongs
) : n0_2(), PlaylistLifecycle {

    init {
        // The created instance is not kept.
        z_2<Any>()
    }
}

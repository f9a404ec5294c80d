/*
 * Reacts to any change in the playlist song adapter by updating the details screen. The list gets
 * bottom padding equal to the mini player height only while the adapter has items and the playing
 * queue is non-empty; otherwise the padding is zero. The empty-state views show only when the
 * adapter holds no items.
 */
package app.playlists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.dimenToPixels
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.playlists.PlaylistDetailsFragment
import com.musicplayer.lovehandles.helper.MusicPlayerRemote

class PlaylistAdapterObserver(private val fragment: PlaylistDetailsFragment) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        val binding = fragment.binding

        if (fragment.playlistSongAdapter.itemCount > 0 && MusicPlayerRemote.playingQueue().isNotEmpty()) {
            binding.recyclerView.setInsets(bottom = fragment.dimenToPixels(R.dimen.mini_player_height))
        } else {
            binding.recyclerView.setInsets(bottom = 0)
        }

        binding.emptyLayout.visibility = if (fragment.playlistSongAdapter.itemCount == 0) View.VISIBLE else View.GONE
        binding.emptyTextView.visibility = if (fragment.playlistSongAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}

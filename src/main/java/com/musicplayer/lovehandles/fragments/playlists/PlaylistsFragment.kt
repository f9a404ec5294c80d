/*
 * Playlists tab: the library menu on the toolbar, a list of stored playlists, an empty label shown
 * only when there are none, and a shuffle button. Both the playlists and all songs come from the
 * activity's shared LibraryViewModel. The adapter opens a playlist's details by passing the whole
 * PlaylistWithSongs in the navigation arguments.
 */
package com.musicplayer.lovehandles.fragments.playlists

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder
import app.base.TextListAdapter
import app.binding.ActionRowBinding
import app.binding.ScreenLayoutBinding
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.db.PlaylistWithSongs
import com.musicplayer.lovehandles.fragments.base.LibraryViewModel
import com.musicplayer.lovehandles.fragments.base.setUpLibraryMenu
import com.musicplayer.lovehandles.helper.MusicPlayerRemote

/** The playlists tab: the stored playlists by name, and a button that plays all songs shuffled. */
class PlaylistsFragment : Fragment(R.layout.playlists_header) {
    private val viewModel: LibraryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpLibraryMenu(view.findViewById(R.id.toolbar)!!)
        // The casts below require footer to be a RecyclerView, label a View and content an
        // ActionRowBinding.
        val binding = ScreenLayoutBinding.bindPlaylists(view)
        val adapter = PlaylistAdapter()
        (binding.footer as RecyclerView).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // playlists() builds a new LiveData on each call, so each new view gets its own.
        viewModel.playlists().observe(viewLifecycleOwner) {
            // Example: an empty list shows the label; one or more playlists hide it.
            adapter.swapDataSet(it)
            (binding.label as View).isVisible = it.isEmpty()
        }
        // Observing keeps all songs loaded for the shuffle button.
        val songs = viewModel.songs
        songs.observe(viewLifecycleOwner) {}
        (binding.content as ActionRowBinding).actionShuffle.setOnClickListener {
            // Before songs arrive, value is null and orEmpty passes an empty list to the service.
            MusicPlayerRemote.openAndShuffleQueue(songs.value.orEmpty())
        }
    }
}

/** Playlists by name; a tap opens the playlist's songs. */
class PlaylistAdapter : TextListAdapter<PlaylistWithSongs>(emptyList()) {
    /**
     * The row text is the playlist's stored name.
     */
    override fun textOf(item: PlaylistWithSongs) = item.playlistEntity.playlistName

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Read at bind time, so a click opens the playlist the row showed when it was last bound.
        val playlist = items[position]
        holder.itemView.setOnClickListener {
            // PlaylistDetailsFragment reads this value back with getSerializable under the same
            // key, so the key and type on both sides must match.
            Navigation.findNavController(it).navigate(
                R.id.playlistDetailsFragment, bundleOf(PlaylistDetailsFragment.EXTRA_PLAYLIST to playlist)
            )
        }
    }
}

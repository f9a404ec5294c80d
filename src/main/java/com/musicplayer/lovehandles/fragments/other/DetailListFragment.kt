/*
 * Full-screen list that picks its data from a boolean argument. With the argument set, it shows
 * two grid columns and observes the shared artists list; otherwise it shows one column and
 * observes all songs. onArtist opens the artist details screen with the artist id in its
 * arguments.
 */
package com.musicplayer.lovehandles.fragments.other

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.dispatch.EventDispatcher
import app.ui.bindings.CallbackDispatcher
import artists.ArtistClickListener
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.artists.AbsArtistDetailsFragment
import com.musicplayer.lovehandles.fragments.base.AbsRecyclerViewFragment
import songs.SongListAdapter

/** Lists all songs, or all artists when the arguments ask for [EXTRA_ARTISTS]. */
class DetailListFragment : AbsRecyclerViewFragment<SongListAdapter, GridLayoutManager>(), ArtistClickListener {
    /**
     * A getter, so it is read on each use. Missing arguments or a missing key both give false,
     * which makes songs the default.
     */
    private val artists get() = arguments?.getBoolean(EXTRA_ARTISTS) == true

    override fun createAdapter() = SongListAdapter(emptyList())

    /**
     * Example: with EXTRA_ARTISTS true the grid has 2 spans; otherwise it has 1, which lays out as
     * a plain list.
     */
    override fun createLayoutManager() = GridLayoutManager(requireContext(), if (artists) 2 else 1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (artists) {
            viewModel.artists.observe(viewLifecycleOwner, CallbackDispatcher(this))
        } else {
            // adapter was set by super.onViewCreated just above, so the !! holds here.
            viewModel.songs.observe(viewLifecycleOwner, EventDispatcher(adapter!!))
        }
    }

    override fun onArtist(artistId: Long) = NavHostFragment.findNavController(this)
        .navigate(R.id.artistDetailsFragment, bundleOf(AbsArtistDetailsFragment.EXTRA_ARTIST_ID to artistId))

    companion object {
        const val EXTRA_ARTISTS = "extra_artists"
    }
}

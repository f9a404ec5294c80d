/*
 * Playlist screen. The playlist comes from the fragment arguments into a PlaylistViewModel built
 * by a factory, and its name becomes the toolbar title. Its songs LiveData is observed into a
 * single-column song list. The adapter observer is registered before the adapter is attached, so
 * it sees every data change from the first one.
 */
package com.musicplayer.lovehandles.fragments.playlists

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MainLayoutBinding
import app.dispatch.EventDispatcher
import app.playlists.PlaylistAdapterObserver
import app.playlists.PlaylistViewModel
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.db.PlaylistWithSongs
import com.musicplayer.lovehandles.repository.RealRepository
import songs.SongListAdapter

/** Shows the songs of the playlist in the [EXTRA_PLAYLIST] argument. */
class PlaylistDetailsFragment : Fragment(R.layout.fragment_playlist_detail) {
    /**
     * Set in onViewCreated and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    var _binding: MainLayoutBinding? = null
    val binding get() = _binding!!
    lateinit var playlistSongAdapter: SongListAdapter
    /**
     * The initializer runs only when the model is first requested for this fragment; later
     * requests, including after a configuration change, reuse the stored model. requireArguments
     * throws if no arguments were given, and the cast fails if EXTRA_PLAYLIST holds another type.
     */
    private val viewModel: PlaylistViewModel by viewModels {
        viewModelFactory {
            initializer {
                PlaylistViewModel(
                    RealRepository(requireContext().applicationContext),
                    requireArguments().getSerializable(EXTRA_PLAYLIST) as PlaylistWithSongs
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = MainLayoutBinding.bind(view)
        // This first read of viewModel creates it, so the arguments must be present by
        // onViewCreated.
        binding.toolbar.title = viewModel.playlist.playlistEntity.playlistName
        playlistSongAdapter = SongListAdapter(emptyList())
        playlistSongAdapter.registerAdapterDataObserver(PlaylistAdapterObserver(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = playlistSongAdapter
        // Tied to viewLifecycleOwner, so the observation ends with the view and each new view
        // subscribes again.
        viewModel.getSongs().observe(viewLifecycleOwner, EventDispatcher(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val EXTRA_PLAYLIST = "extra_playlist"
    }
}

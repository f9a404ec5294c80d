/*
 * Postpones the enter transition until the first pre-draw, wraps views from its layout in
 * bindings, and fills the song list and title from the album LiveData of the activity-scoped
 * LibraryViewModel. Each album value also starts observing that album's artist through a
 * CallbackDispatcher built on this fragment, and updateArtist writes the artist's name. Play and
 * shuffle queue whatever the adapter holds at click time. binding lives from onViewCreated to
 * onDestroyView.
 */
package com.musicplayer.lovehandles.fragments.albums

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.albumdetails.AlbumDetailsFragmentArgs
import app.albumdetails.AlbumViewHolder
import app.albumdetails.TransitionStarter
import app.binding.AlbumDetailBinding
import app.binding.PlaylistBinding
import app.ui.bindings.CallbackDispatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.base.LibraryViewModel
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.model.Artist
import com.musicplayer.lovehandles.views.BaselineGridTextView
import songs.SongListAdapter

/** Shows the album named by the extra_album_id argument: title, artist and songs. */
class AlbumDetailsFragment : Fragment(R.layout.fragment_album_details) {
    var binding: AlbumDetailBinding? = null
    private val viewModel: LibraryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeEnterTransition()
        // The listener runs once, on the first pre-draw after layout, and then removes itself.
        OneShotPreDrawListener.add(view, TransitionStarter(view, this))
        val songs = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        val play = view.findViewById<MaterialButton>(R.id.playAction)!!
        val shuffle = view.findViewById<MaterialButton>(R.id.shuffleAction)!!
        // Only the content root, song list, play and shuffle buttons are given; every other part
        // stays null.
        val content = PlaylistBinding(
            view.findViewById<ConstraintLayout>(R.id.content)!!, songs, null, null, null, null, null, null,
            null, null, play, null, null, null, shuffle, null, null
        )
        val image = view.findViewById<AppCompatImageView>(R.id.image)!!
        binding = AlbumDetailBinding(
            view, null, null, view.findViewById<BaselineGridTextView>(R.id.albumTitle)!!, null, null, content, image,
            view.findViewById<BaselineGridTextView>(R.id.albumArtist)!!, null, null
        )
        // A theme without colorAccent makes getColor throw.
        AlbumViewHolder(this, image).applyTint(MaterialColors.getColor(view, android.R.attr.colorAccent))
        val songAdapter = SongListAdapter(emptyList())
        songs.layoutManager = LinearLayoutManager(requireContext())
        songs.adapter = songAdapter
        play.setOnClickListener { MusicPlayerRemote.openQueue(songAdapter.items, 0, true) }
        shuffle.setOnClickListener { MusicPlayerRemote.openAndShuffleQueue(songAdapter.items) }
        // extra_album_id comes from the bundle AlbumsAdapter passes to navigate.
        val album = viewModel.album(AlbumDetailsFragmentArgs.fromBundle(requireArguments()).extraAlbumId)
        // map derives a LiveData of the album's songs for the adapter's dispatcher.
        album.map { it.songs }.observe(viewLifecycleOwner, CallbackDispatcher(songAdapter))
        album.observe(viewLifecycleOwner) {
            (binding!!.titleView as TextView).text = it.title
            viewModel.artist(it.artistId).observe(viewLifecycleOwner, CallbackDispatcher(this))
        }
    }

    /**
     * Needs a live view; after onDestroyView binding is null and !! throws.
     */
    fun updateArtist(artist: Artist) {
        (binding!!.subtitleView as TextView).text = artist.name
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not kept while the fragment stays in the back stack.
        binding = null
    }
}

/*
 * On view creation it builds the binding and observes the artist by id, and for each artist it
 * stores it and requests its biography; loadBiography clears the old biography, records the
 * language and observes artistInfo through an EventDispatcher for this fragment.
 */
package com.musicplayer.lovehandles.fragments.artists

import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dispatch.EventDispatcher
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.base.LibraryViewModel
import com.musicplayer.lovehandles.model.Artist

/** Shows the last.fm biography and stats of the artist named by the [EXTRA_ARTIST_ID] argument. */
open class AbsArtistDetailsFragment : Fragment(R.layout.fragment_artist_details) {
    var _binding: ArtistDetailsBinding? = null
    var biography: Spanned? = null
    var lang: String? = null
    lateinit var artist: Artist
    private val viewModel: LibraryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ArtistDetailsBinding(view)
        // A missing argument reads as 0.
        viewModel.artist(requireArguments().getLong(EXTRA_ARTIST_ID)).observe(viewLifecycleOwner) {
            artist = it
            loadBiography(it.name)
        }
    }

    /** Asks for the biography in [lang], by default the language of the app's resources. */
    fun loadBiography(name: String, lang: String? = resources.configuration.locales[0].language) {
        biography = null
        this.lang = lang
        viewModel.artistInfo(name, lang).observe(viewLifecycleOwner, EventDispatcher(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not held after onDestroyView.
        _binding = null
    }

    companion object {
        const val EXTRA_ARTIST_ID = "extra_artist_id"
    }
}

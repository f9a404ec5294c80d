/*
 * Genres tab, shown as a single column. The list starts empty, and the activity's shared genres
 * LiveData is observed once the base class has set up the view.
 */
package com.musicplayer.lovehandles.fragments.genres

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.bindings.CallbackDispatcher
import com.musicplayer.lovehandles.fragments.base.AbsRecyclerViewFragment
import genres.GenreAdapter

class GenresFragment : AbsRecyclerViewFragment<GenreAdapter, LinearLayoutManager>() {

    override fun createAdapter() = GenreAdapter(emptyList())

    override fun createLayoutManager() = LinearLayoutManager(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first, because it binds the view and creates the adapter and layout
        // manager before any data is observed.
        super.onViewCreated(view, savedInstanceState)
        viewModel.genres.observe(viewLifecycleOwner, CallbackDispatcher(this))
    }
}

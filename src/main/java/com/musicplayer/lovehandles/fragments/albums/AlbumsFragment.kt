/*
 * Supplies an empty albums adapter and a two-column grid through the base class's factory methods,
 * and observes the view model's albums with an EventDispatcher for this fragment, tied to the
 * view's lifecycle.
 */
package com.musicplayer.lovehandles.fragments.albums

import albums.AlbumsAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.dispatch.EventDispatcher
import com.musicplayer.lovehandles.fragments.base.AbsRecyclerViewFragment

class AlbumsFragment : AbsRecyclerViewFragment<AlbumsAdapter, GridLayoutManager>() {

    override fun createAdapter() = AlbumsAdapter(emptyList())

    override fun createLayoutManager() = GridLayoutManager(requireContext(), 2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.albums.observe(viewLifecycleOwner, EventDispatcher(this))
    }
}

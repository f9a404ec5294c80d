/*
 * Base class for library tabs that show one RecyclerView. onViewCreated binds the layout, hides
 * the progress indicator and adds the library menu. It then asks the subclass for its adapter and
 * layout manager. Subclasses call super first and then observe their list from the activity-scoped
 * LibraryViewModel, so all tabs share one set of loaded data.
 */
package com.musicplayer.lovehandles.fragments.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainLayoutBinding
import app.dispatch.EventDispatcher
import com.musicplayer.lovehandles.R
import fastscroll.DragTouchHelper
import scrolling.ScrollTracker

abstract class AbsRecyclerViewFragment<A : RecyclerView.Adapter<*>, LM : RecyclerView.LayoutManager> :
    Fragment(R.layout.fragment_playlist_detail) {
    /**
     * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
     * throws.
     */
    var _binding: MainLayoutBinding? = null
    val binding get() = _binding!!
    var adapter: A? = null
    /**
     * Scoped to the activity, so every tab gets the same instance and the same lazily built lists.
     */
    protected val viewModel: LibraryViewModel by activityViewModels()

    abstract fun createAdapter(): A

    abstract fun createLayoutManager(): LM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = MainLayoutBinding.bind(view)
        binding.progressIndicator.hide()
        setUpLibraryMenu(binding.toolbar)
        // Both factory methods run only once the view exists, so they may call requireContext.
        adapter = createAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = createLayoutManager()
        DragTouchHelper(ScrollTracker(binding.recyclerView, null))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view tree be collected while the fragment sits on the
        // back stack.
        _binding = null
    }
}

/** The library tabs' toolbar menu: search and settings, opened through the navigation controller. */
fun Fragment.setUpLibraryMenu(toolbar: Toolbar) {
    toolbar.inflateMenu(R.menu.menu_library)
    // Each click builds a dispatcher around this fragment's nav controller; findNavController
    // throws if the fragment is not hosted inside a NavHostFragment.
    toolbar.setOnMenuItemClickListener { EventDispatcher(NavHostFragment.findNavController(this)).onNavigationItemSelected(it) }
}

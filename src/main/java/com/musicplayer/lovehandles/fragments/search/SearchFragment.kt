/*
 * Search screen with a button that brings up the keyboard. A global layout listener on the
 * window's root view checks the window insets after each layout pass and shows the button only
 * while the keyboard is not visible. The listener is also passed to a holder that onDestroyView
 * releases along with clearing the binding. The shared fab margin is observed with this fragment
 * as the callback.
 */
package com.musicplayer.lovehandles.fragments.search

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.binding.HomeHeaderBinding
import app.ui.bindings.CallbackDispatcher
import app.ui.listeners.LayoutListenerHolder
import app.ui.listeners.Releasable
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.base.LibraryViewModel

/** The search field, with a keyboard button that shows while the keyboard is hidden. */
class SearchFragment : Fragment(R.layout.fragment_search) {
    var binding: HomeHeaderBinding? = null
    private var keyboardListener: Releasable? = null
    private val viewModel: LibraryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val searchView = view.findViewById<TextInputEditText>(R.id.searchView)!!
        val popup = view.findViewById<ExtendedFloatingActionButton>(R.id.keyboardPopup)!!
        // The cast requires the layout's root to be a CoordinatorLayout.
        binding = HomeHeaderBinding(view as CoordinatorLayout, null, null, searchView, null, popup, null, null)
        popup.setOnClickListener {
            searchView.requestFocus()
            // Focus comes first, so the keyboard opens for the search field. The controller is
            // null when the view has no window, and then nothing happens.
            ViewCompat.getWindowInsetsController(searchView)?.show(WindowInsetsCompat.Type.ime())
        }
        viewModel.fabMargin.observe(viewLifecycleOwner, CallbackDispatcher(this))
        // The content view's rootView is the window's decor view, so the listener sees layout
        // passes of the whole window.
        val root = requireActivity().findViewById<View>(android.R.id.content)!!.rootView
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Insets can be null before attachment, and != true treats null as hidden, so the
            // button shows. Example: keyboard up gives true, and the button hides.
            popup.isVisible = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) != true
        }
        // The decor view's tree outlives this fragment's view, so the listener stays registered
        // until it is removed; keyboardListener keeps it for onDestroyView.
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        keyboardListener = LayoutListenerHolder(requireActivity(), listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardListener?.release()
        binding = null
    }
}

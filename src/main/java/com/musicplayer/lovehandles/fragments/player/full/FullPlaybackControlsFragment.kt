/*
 * Playback controls with a single play/pause button. A click toggles playback through
 * MusicPlayerRemote and plays a short press animation. The button is kept in a binding whose other
 * slots are null.
 */
package com.musicplayer.lovehandles.fragments.player.full

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.NowPlayingBinding
import app.tasks.TaskRunnable
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.helper.MusicPlayerRemote

class FullPlaybackControlsFragment : Fragment(R.layout.fragment_full_playback_controls) {
    lateinit var binding: NowPlayingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fab = view.findViewById<FloatingActionButton>(R.id.fabPlay)!!
        // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws.
        binding = NowPlayingBinding(view as ConstraintLayout, null, null, null, fab, null, null, null, null,
            null, null, null, null, null, null, null, null, null)
        fab.setOnClickListener {
            // Does nothing while no service is bound, because MusicPlayerRemote calls through a
            // nullable service.
            MusicPlayerRemote.togglePlayPause()
            // Shrinks the button, then TaskRunnable brings it back.
            fab.animate().setDuration(100L).scaleX(0.9f).scaleY(0.9f).alpha(0.7f).withEndAction(TaskRunnable(fab)).start()
        }
        // Runs after this method returns, when binding is already assigned.
        fab.post(TaskRunnable(this))
    }
}

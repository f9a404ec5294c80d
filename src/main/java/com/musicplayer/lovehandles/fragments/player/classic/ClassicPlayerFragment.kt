/*
 * Player screen that wires its buttons to the shared CLASSIC click listeners and a touch listener
 * on the queue sheet. The public getters give code holding this fragment the host activity and the
 * sheet's behaviour. Both getters throw when the fragment is not attached or has no view.
 */
package com.musicplayer.lovehandles.fragments.player.classic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ScreenLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.activities.base.AbsSlidingMusicPanelActivity
import com.musicplayer.lovehandles.views.PanelBehavior
import player.PlayerNextPrevClickListener
import player.PlayerPlayPauseClickListener
import player.PlayerSkipClickListener
import player.PlayerStopClickListener
import player.PlayerTouchListener

/** Player with the controls above a queue sheet that drags on its own. */
class ClassicPlayerFragment : Fragment(R.layout.fragment_classic_player) {

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity type.
     */
    fun getHostActivity() = requireActivity() as AbsSlidingMusicPanelActivity

    /**
     * Needs the view to exist and the sheet to carry a bottom-sheet behaviour that is a
     * PanelBehavior; BottomSheetBehavior.from throws when no such behaviour is set.
     */
    fun getSheetBehavior() = BottomSheetBehavior.from(requireView().findViewById<View>(R.id.playerQueueSheet)!!) as PanelBehavior

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the control row under playerControls. Each field below is cast to View, so each
        // must be a view for the click wiring.
        val controls = ScreenLayoutBinding.bindControls(view.findViewById(R.id.playerControls))
        (controls.content as View).setOnClickListener(PlayerNextPrevClickListener.CLASSIC)
        (controls.extra as View).setOnClickListener(PlayerPlayPauseClickListener.CLASSIC)
        (controls.header as View).setOnClickListener(PlayerSkipClickListener.CLASSIC)
        view.findViewById<View>(R.id.stopButton)!!.setOnClickListener(PlayerStopClickListener.CLASSIC)
        // The touch listener receives the fragment itself, through which the two getters above can
        // be reached.
        view.findViewById<View>(R.id.playerQueueSheet)!!.setOnTouchListener(PlayerTouchListener(this))
    }
}

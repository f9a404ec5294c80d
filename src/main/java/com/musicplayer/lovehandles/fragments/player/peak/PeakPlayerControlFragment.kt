/*
 * Control row of the Peak player. bindControls binds the row under playerControls, and four shared
 * PEAK listeners are attached: three to the binding's header, content and extra fields and one to
 * the stop button. Each field is cast to View, so each must be one.
 */
package com.musicplayer.lovehandles.fragments.player.peak

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ScreenLayoutBinding
import com.musicplayer.lovehandles.R
import player.PlayerNextPrevClickListener
import player.PlayerPlayPauseClickListener
import player.PlayerSkipClickListener
import player.PlayerStopClickListener

/** Peak player controls; each PEAK listener sits on the button its branch serves. */
class PeakPlayerControlFragment : Fragment(R.layout.fragment_peak_player_controls) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val controls = ScreenLayoutBinding.bindControls(view.findViewById(R.id.playerControls))
        (controls.header as View).setOnClickListener(PlayerNextPrevClickListener.PEAK)
        (controls.content as View).setOnClickListener(PlayerPlayPauseClickListener.PEAK)
        // Looked up with !!, so the layout must contain a stopButton.
        view.findViewById<View>(R.id.stopButton)!!.setOnClickListener(PlayerSkipClickListener.PEAK)
        (controls.extra as View).setOnClickListener(PlayerStopClickListener.PEAK)
    }
}

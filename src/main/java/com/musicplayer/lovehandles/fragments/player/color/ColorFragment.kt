/*
 * Player screen that binds its root and toolbar, then posts a task carrying a swatch built from
 * the theme's primary colour.
 */
package com.musicplayer.lovehandles.fragments.player.color

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ScreenLayoutBinding
import app.palette.ColorSwatch
import app.tasks2.MultiRunnable
import com.google.android.material.color.MaterialColors
import com.musicplayer.lovehandles.R

/** Player whose toolbar takes the colour of its swatch. */
class ColorFragment : Fragment(R.layout.fragment_color_player) {
    lateinit var binding: ScreenLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view fills the first two slots, the toolbar is looked up by id, and the
        // remaining slots stay null.
        binding = ScreenLayoutBinding(view, view, null, null, view.findViewById(R.id.toolbar), null)
        // Posting defers the task until after onViewCreated returns, so binding is already set
        // when the task runs.
        view.post(MultiRunnable(this, ColorSwatch(MaterialColors.getColor(view, R.attr.colorPrimary))))
    }
}

/*
 * Builds its screen in code as a frame holding one restore button, pinned to the bottom end corner
 * and kept clear of the system bars. A click on the button opens the system document picker. The
 * picked document's result goes to the callback registered with the launcher.
 */
package com.musicplayer.lovehandles.fragments.backup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.dispatch.EventDispatcher
import com.google.android.material.button.MaterialButton
import com.musicplayer.lovehandles.R
import insets.applySystemBarMargins

/** Restores the playlists from a backup file that the user picks. */
class BackupFragment : Fragment() {
    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment reaches the created state. The cast widens the contract's output to Any? so it
     * matches the callback passed in.
     */
    @Suppress("UNCHECKED_CAST")
    private val openFilePicker = registerForActivityResult(
        ActivityResultContracts.OpenDocument() as ActivityResultContract<Array<String>, Any?>, EventDispatcher(this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val restore = MaterialButton(inflater.context)
        restore.setText(R.string.restore)
        restore.setOnClickListener { openFilePicker.launch(arrayOf("*/*")) }
        // -2 is WRAP_CONTENT for width and height, so the button keeps its natural size in the
        // corner.
        root.addView(restore, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        restore.applySystemBarMargins()
        return root
    }
}

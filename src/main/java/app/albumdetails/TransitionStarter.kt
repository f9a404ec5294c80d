/*
 * Runnable that resumes the album fragment's postponed enter transition when it runs.
 */
package app.albumdetails

import android.view.View
import com.musicplayer.lovehandles.fragments.albums.AlbumDetailsFragment

class TransitionStarter(private val view: View, private val fragment: AlbumDetailsFragment) : Runnable {

    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}

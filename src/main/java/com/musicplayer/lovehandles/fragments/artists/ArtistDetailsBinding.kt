/*
 * Looks up the artist details screen's six text views once, from the root view given, and keeps
 * them as fields so callers skip repeated lookups.
 */
package com.musicplayer.lovehandles.fragments.artists

import android.view.View
import android.widget.TextView
import com.musicplayer.lovehandles.R

/** Views of fragment_artist_details.xml. */
class ArtistDetailsBinding(val root: View) {
    val fragmentArtistContent = Content(root)

    /**
     * Every lookup ends in !!, so building a Content throws at once if the view lacks any of these
     * ids.
     */
    class Content(v: View) {
        val biographyTitle = v.findViewById<TextView>(R.id.biographyTitle)!!
        val biographyText = v.findViewById<TextView>(R.id.biographyText)!!
        val listenersLabel = v.findViewById<TextView>(R.id.listenersLabel)!!
        val listeners = v.findViewById<TextView>(R.id.listeners)!!
        val scrobblesLabel = v.findViewById<TextView>(R.id.scrobblesLabel)!!
        val scrobbles = v.findViewById<TextView>(R.id.scrobbles)!!
    }
}

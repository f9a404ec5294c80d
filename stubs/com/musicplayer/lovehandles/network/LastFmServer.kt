// Stand-in for the last.fm web service (no network here): artist.getInfo answers with what was put
// into [artists] for the artist name and language; anything else fails as an unreachable server.
package com.musicplayer.lovehandles.network

import com.musicplayer.lovehandles.network.model.LastFmArtist
import java.io.IOException

object LastFmServer {
    val artists = HashMap<Pair<String, String?>, LastFmArtist>()

    fun artistInfo(name: String, lang: String?) = artists[name to lang] ?: throw IOException("last.fm unreachable")
}

/*
 * Artist and bio are nullable, so missing parts of the answer map to null; stats and its two
 * counts are non-null strings.
 */
package com.musicplayer.lovehandles.network.model

/** last.fm's artist.getInfo answer, the parts the artist screen shows. */
class LastFmArtist(val artist: Artist?) {
    class Artist(val bio: Bio?, val stats: Stats)
    class Bio(val content: String?)
    class Stats(val listeners: String, val playcount: String)
}

/*
 * An artist's name comes from its first song, or from Song.emptySong when the artist has no songs.
 */
package com.musicplayer.lovehandles.model

data class Artist(val id: Long, val songs: List<Song>) {
    val name get() = (songs.firstOrNull() ?: Song.emptySong).artistName
}

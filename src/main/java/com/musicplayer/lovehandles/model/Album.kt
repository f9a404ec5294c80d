/*
 * Album whose title and artist come from its first song, or from Song.emptySong when the album has
 * no songs.
 */
package com.musicplayer.lovehandles.model

data class Album(val id: Long, val songs: List<Song>) {
    private val first get() = songs.firstOrNull() ?: Song.emptySong
    val title get() = first.albumName
    val artistId get() = first.artistId
    val artistName get() = first.artistName
}

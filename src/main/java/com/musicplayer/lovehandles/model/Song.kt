/*
 * One track's metadata; it is Serializable so songs can be placed in a Bundle.
 */
package com.musicplayer.lovehandles.model

import java.io.Serializable

data class Song(
    val id: Long,
    val title: String,
    val trackNumber: Int,
    val year: Int,
    val duration: Long,
    val data: String,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Long,
    val artistName: String
) : Serializable {
    companion object {
        @JvmField
        val emptySong = Song(-1, "", -1, -1, -1, "", -1, -1, "", -1, "")
    }
}

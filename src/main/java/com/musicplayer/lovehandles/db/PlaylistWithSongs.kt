/*
 * Serializable data holders pairing a playlist with its songs, so they fit in a Bundle; equality
 * compares every field.
 */
package com.musicplayer.lovehandles.db

import com.musicplayer.lovehandles.model.Song
import java.io.Serializable

data class PlaylistEntity(val playListId: Long, val playlistName: String) : Serializable

data class SongEntity(val playlistCreatorId: Long, val song: Song) : Serializable

data class PlaylistWithSongs(val playlistEntity: PlaylistEntity, val songs: List<SongEntity>) : Serializable

/*
 * Reads the music library from the media store and playlists from the local playlist database, and
 * turns cursor rows into model objects. Every query goes through rows, which copies the whole
 * cursor into a list and closes it. toSong reads the eleven SONG_COLUMNS starting at a given
 * index, so a playlist query can put its own column in front of them. Playlist reads open a new
 * PlaylistDatabase for each call and close it afterwards.
 */
package com.musicplayer.lovehandles.repository

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.Audio.Genres
import android.provider.MediaStore.Audio.Media
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.musicplayer.lovehandles.db.PlaylistDatabase
import com.musicplayer.lovehandles.db.PlaylistEntity
import com.musicplayer.lovehandles.db.PlaylistWithSongs
import com.musicplayer.lovehandles.db.SongEntity
import com.musicplayer.lovehandles.model.Album
import com.musicplayer.lovehandles.model.Artist
import com.musicplayer.lovehandles.model.Genre
import com.musicplayer.lovehandles.model.Song
import com.musicplayer.lovehandles.network.LastFmServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.LoadResult
import java.io.IOException

/** Song columns in [Song]'s order, read from the media store and kept in the playlist database. */
val SONG_COLUMNS = arrayOf(
    AudioColumns._ID, AudioColumns.TITLE, AudioColumns.TRACK, AudioColumns.YEAR, AudioColumns.DURATION,
    AudioColumns.DATA, AudioColumns.DATE_MODIFIED, AudioColumns.ALBUM_ID, AudioColumns.ALBUM,
    AudioColumns.ARTIST_ID, AudioColumns.ARTIST
)

/** Runs [block] on the background dispatcher and posts its result. */
fun <T> ViewModel.load(block: () -> T): LiveData<T> =
    MutableLiveData<T>().also { viewModelScope.launch(Dispatchers.IO) { it.postValue(block()) } }

/**
 * Holds only a Context and caches nothing, so each call runs a full query again.
 */
class RealRepository(private val context: Context) {

    /**
     * selection is appended right after the IS_MUSIC test, so it must begin with " AND ", and its
     * ? placeholders take args after the leading "1". For example, album(7) queries "IS_MUSIC = ?
     * AND ALBUM_ID = ?" with ["1", "7"]. Rows come back in the media store's default order.
     */
    fun songs(selection: String = "", vararg args: String): List<Song> = context.contentResolver.query(
        Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, "${AudioColumns.IS_MUSIC} = ?$selection", arrayOf("1", *args),
        Media.DEFAULT_SORT_ORDER
    ).rows { it.toSong(0) }

    /**
     * Uses one query for all music instead of one query per album. Albums come out in the order
     * their first song appears, because groupBy keeps keys in the order it first sees them.
     */
    fun albums() = songs().groupBy { it.albumId }.map { Album(it.key, it.value) }

    /**
     * An id that has no music gives an Album with an empty song list, not null.
     */
    fun album(id: Long) = Album(id, songs(" AND ${AudioColumns.ALBUM_ID} = ?", id.toString()))

    /**
     * Built the same way as albums, but grouped by artistId.
     */
    fun artists() = songs().groupBy { it.artistId }.map { Artist(it.key, it.value) }

    fun artist(id: Long) = Artist(id, songs(" AND ${AudioColumns.ARTIST_ID} = ?", id.toString()))

    /**
     * A null genre name becomes an empty string. Genres are read here without their songs.
     */
    fun genres() = context.contentResolver.query(
        Genres.EXTERNAL_CONTENT_URI, arrayOf(Genres._ID, Genres.NAME), null, null, Genres.DEFAULT_SORT_ORDER
    ).rows { Genre(it.getLong(0), it.getString(1) ?: "") }

    /**
     * Playlists come back sorted by name, each with an empty song list. Their songs are read
     * separately through playlistSongs.
     */
    fun playlists() = playlistDatabase { db ->
        db.query("playlist", arrayOf("id", "name"), null, null, null, null, "name")
            .rows { PlaylistWithSongs(PlaylistEntity(it.getLong(0), it.getString(1)), emptyList()) }
    }

    /**
     * Column 0 is playlist_id, so toSong starts at index 1. The song table must therefore have
     * columns named like the media store's SONG_COLUMNS.
     */
    fun playlistSongs(playlistId: Long) = playlistDatabase { db ->
        db.query(
            "song", arrayOf("playlist_id", *SONG_COLUMNS), "playlist_id = ?", arrayOf(playlistId.toString()),
            null, null, null
        ).rows { SongEntity(it.getLong(0), it.toSong(1)) }
    }

    /**
     * The helper is closed in finally, so read must finish all its work before it returns and must
     * not hand back a live cursor. rows already copies every row into a list before that point.
     */
    private fun <T> playlistDatabase(read: (SQLiteDatabase) -> T) = PlaylistDatabase(context).run {
        try {
            read(readableDatabase)
        } finally {
            close()
        }
    }

    /**
     * Only an IOException becomes Error. Any other exception from the server call goes on to the
     * caller.
     */
    fun artistInfo(name: String, lang: String?): LoadResult<*> = try {
        LoadResult.Success(LastFmServer.artistInfo(name, lang))
    } catch (e: IOException) {
        LoadResult.Error(e)
    }

    /**
     * A null cursor gives an empty list. The code moves to each position from 0 to count - 1. use
     * closes the cursor even when row throws.
     */
    private fun <T> Cursor?.rows(row: (Cursor) -> T): List<T> =
        this?.use { c -> List(c.count) { c.moveToPosition(it); row(c) } } ?: emptyList()

    /**
     * i is the index of the _ID column, and the next ten columns follow SONG_COLUMNS order. Null
     * strings become empty strings.
     */
    private fun Cursor.toSong(i: Int) = Song(
        getLong(i), getString(i + 1) ?: "", getInt(i + 2), getInt(i + 3), getLong(i + 4), getString(i + 5) ?: "",
        getLong(i + 6), getLong(i + 7), getString(i + 8) ?: "", getLong(i + 9), getString(i + 10) ?: ""
    )
}

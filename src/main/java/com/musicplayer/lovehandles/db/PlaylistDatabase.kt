/*
 * Creates both tables at version 1: playlist ids come from AUTOINCREMENT, and each song row links
 * to a playlist through playlist_id.
 */
package com.musicplayer.lovehandles.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.musicplayer.lovehandles.repository.SONG_COLUMNS

/** The app's playlists: one row per playlist, one per song in a playlist. */
class PlaylistDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)")
        // joinToString separates with ", ", so each SONG_COLUMNS entry must be a full column
        // definition.
        db.execSQL("CREATE TABLE song (playlist_id INTEGER NOT NULL, ${SONG_COLUMNS.joinToString()})")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val NAME = "playlists.db"
    }
}

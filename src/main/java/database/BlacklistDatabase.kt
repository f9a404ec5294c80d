/*
 * An SQLite store of excluded folder paths, with one shared instance handed out by getInstance.
 * The UNIQUE constraint rejects a path that is added twice. notifyChanged lets observers of the
 * media store's audio URI reload once the list has changed.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.MediaStore

/** Folders left out of the library: table blacklist, one canonical path per row. */
class BlacklistDatabase(private val context: Context) : SQLiteOpenHelper(context, "blacklist.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE blacklist (path TEXT NOT NULL UNIQUE)")

    /**
     * There is only schema version 1, so there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Reads the whole table on every access. No ORDER BY is given, so rows come in whatever order
     * SQLite returns them.
     */
    val paths: ArrayList<String>
        get() = readableDatabase.query("blacklist", arrayOf("path"), null, null, null, null, null).use {
            ArrayList<String>().apply { while (it.moveToNext()) add(it.getString(0)) }
        }

    /** Tells the media observers (the library) that the set of songs changed. */
    fun notifyChanged() = context.contentResolver.notifyChange(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)

    companion object {
        private var instance: BlacklistDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): BlacklistDatabase {
            val app = context.applicationContext
            // Compares by identity with the application context. A new helper is made only when
            // that context differs, so calls from any activity share the same helper.
            if (instance?.context !== app) instance = BlacklistDatabase(app)
            return instance!!
        }
    }
}

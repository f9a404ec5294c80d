/*
 * Provides test doubles shared by the app's Robolectric tests and tests single library screens
 * hosted alone in a plain AppCompatActivity. The shared doubles are a fake media-store provider
 * with settable rows, a song row builder, a looper-driving wait and a backup restore driver. Rows
 * set in FakeMediaStore's companion reach the app's queries through the provider registered in
 * each @Before. Screens load them in the background, so tests poll with await before reading
 * adapters or bindings. restoreBackup writes a playlist database file, returns it from the restore
 * picker and waits until the app's database matches it byte for byte.
 */
package com.musicplayer.lovehandles.fragments

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.albumdetails.AlbumDetailsFragmentArgs
import app.binding.PlaylistBinding
import app.ui.listeners.LayoutListenerHolder
import artists.ArtistAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.activities.MainActivity
import com.musicplayer.lovehandles.db.PlaylistDatabase
import com.musicplayer.lovehandles.db.PlaylistEntity
import com.musicplayer.lovehandles.db.PlaylistWithSongs
import com.musicplayer.lovehandles.fragments.albums.AlbumDetailsFragment
import com.musicplayer.lovehandles.fragments.albums.AlbumsFragment
import com.musicplayer.lovehandles.fragments.artists.AbsArtistDetailsFragment
import com.musicplayer.lovehandles.fragments.backup.BackupFragment
import com.musicplayer.lovehandles.fragments.base.LibraryViewModel
import com.musicplayer.lovehandles.fragments.genres.GenresFragment
import com.musicplayer.lovehandles.fragments.other.DetailListFragment
import com.musicplayer.lovehandles.fragments.playlists.PlaylistDetailsFragment
import com.musicplayer.lovehandles.fragments.search.SearchFragment
import com.musicplayer.lovehandles.model.Album
import com.musicplayer.lovehandles.network.LastFmServer
import com.musicplayer.lovehandles.network.model.LastFmArtist
import com.musicplayer.lovehandles.repository.RealRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import songs.SongListAdapter
import java.io.File
import java.time.Duration

/** The media store: song rows, or genre rows for genre URIs, in the columns asked for, that match "column = ?" terms. */
class FakeMediaStore : ContentProvider() {
    /**
     * Nothing to set up: the rows live in the companion.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, sel: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply {
            // Each term splits on " AND " and keeps the column before " =". zip pairs terms with
            // args in order and drops terms past the last arg. A row passes when each term's
            // column is absent from it or its value's string equals the arg, so the Long 2 matches
            // "2". URIs whose path contains "genres" read genre rows, and all others read song
            // rows.
            val terms = sel.orEmpty().split(" AND ").map { it.substringBefore(" =") }.zip(args.orEmpty())
            (if ("genres" in uri.path!!) genres else songs)
                .filter { row -> terms.all { (column, arg) -> column !in row || row[column].toString() == arg } }
                .forEach { row -> addRow(projection!!.map { row[it] }) }
        }
    /**
     * Writes change nothing: there is no type, no insert, and nothing is deleted or updated.
     */
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, sel: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, sel: String?, args: Array<String>?) = 0

    companion object {
        var songs = listOf<Map<String, Any>>()
        var genres = listOf<Map<String, Any>>()
    }
}

/** A media store row of a song whose file is /[id].mp3. */
fun song(id: Long, title: String, album: Long = 1, artist: Long = 1) = mapOf(
    "_id" to id, "title" to title, "track" to 1, "year" to 2001, "duration" to 1000L, "_data" to "/$id.mp3",
    "date_modified" to 0L, "album_id" to album, "album" to "Album $album", "artist_id" to artist,
    "artist" to "Artist $artist"
)

/** Runs the main looper until [done], while background loads finish. */
fun await(done: () -> Boolean) {
    // At most 1000 rounds. Each advances the looper by 10 ms of fake time and sleeps 5 ms of real
    // time so background threads can progress, about 10 s fake and 5 s real before giving up.
    repeat(1000) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // Checked only after an idle, so even a condition that is already true costs one round.
        if (done()) return
        Thread.sleep(5)
    }
    throw AssertionError("timed out")
}

/** Picks a backup, a playlist database that [fill] writes, with the [restore] button and waits until it is restored. */
fun restoreBackup(activity: Activity, restore: View, fill: (SQLiteDatabase) -> Unit) {
    val app = activity.application
    // The backup goes to a fixed name in the cache dir, so each call overwrites the last.
    val backup = File(app.cacheDir, "backup.db")
    SQLiteDatabase.openOrCreateDatabase(backup, null).use { db ->
        PlaylistDatabase(app).onCreate(db)
        // Stamped as version 1 on top of the schema that PlaylistDatabase.onCreate builds.
        db.version = 1
        // fill runs inside use, so the file is closed and complete before the restore reads it.
        fill(db)
    }
    restore.performClick()
    // The click starts a picker for a result, and the shadow answers it with RESULT_OK and the
    // backup's file URI.
    shadowOf(activity).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup))) }
    val restored = app.getDatabasePath(PlaylistDatabase.NAME)
    // The restore completes in the background. The wait ends when the app's database file is
    // byte-equal to the backup.
    await { restored.exists() && restored.readBytes().contentEquals(backup.readBytes()) }
}

@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <F : Fragment> launch(f: F, args: Bundle? = null): F {
        // Arguments are set before the fragment is added.
        f.arguments = args
        // A plain AppCompatActivity hosts the fragment in android.R.id.content. commitNow returns
        // with the fragment's view created.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }

    /**
     * Scoped to the activity, so it returns the LibraryViewModel instance that any fragment of
     * that activity gets from such a provider.
     */
    private fun library(f: Fragment) = ViewModelProvider(f.requireActivity())[LibraryViewModel::class.java]
    private fun visible(v: View) = v.visibility == View.VISIBLE

    @Before
    fun media() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Two songs in different albums and by different artists, and one genre, Jazz.
        FakeMediaStore.songs = listOf(song(1, "One"), song(2, "Two", album = 2, artist = 2))
        FakeMediaStore.genres = listOf(mapOf("_id" to 5L, "name" to "Jazz"))
    }

    @Test
    fun albumInTheAppsListOpensItsDetails() {
        // The full MainActivity is used, because opening details goes through its navigation.
        val host = Robolectric.setupActivity(MainActivity::class.java).supportFragmentManager
            .findFragmentById(R.id.fragment_container)!!.childFragmentManager
        val albums = host.primaryNavigationFragment as AlbumsFragment
        // Albums load in the background, and row 1 is Album 2.
        await { albums.adapter!!.itemCount == 2 }
        albums.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { (host.primaryNavigationFragment as? AlbumDetailsFragment)?.binding != null }
        // The navigation argument carries album id 2.
        assertEquals(2L, AlbumDetailsFragmentArgs.fromBundle(host.primaryNavigationFragment!!.requireArguments()).extraAlbumId)
    }

    @Test
    fun albumsObserverSwapsAlbumsAndEmptiesOnEmptyList() {
        val f = launch(AlbumsFragment())
        await { f.adapter!!.itemCount == 2 }
        assertEquals(listOf("Album 1", "Album 2"), f.adapter!!.items.map { it.title })
        (library(f).albums as MutableLiveData<List<Album>>).value = emptyList()
        assertEquals(0, f.adapter!!.itemCount)
    }

    @Test
    fun genresCallbackFillsGenreAdapter() {
        val f = launch(GenresFragment())
        await { f.adapter!!.itemCount == 1 }
        assertEquals("Jazz", f.adapter!!.items[0].name)
    }

    @Test
    fun detailListShowsArtistsInGridOrSongs() {
        // With EXTRA_ARTISTS the list holds artists in a two-column grid. Without it the list
        // holds songs in media-store order.
        val artists = launch(DetailListFragment(), bundleOf(DetailListFragment.EXTRA_ARTISTS to true))
        await { artists.binding.recyclerView.adapter is ArtistAdapter }
        assertEquals(listOf("Artist 1", "Artist 2"), (artists.binding.recyclerView.adapter as ArtistAdapter).items.map { it.name })
        assertEquals(2, (artists.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        val songs = launch(DetailListFragment())
        await { songs.adapter!!.itemCount == 2 }
        assertEquals("Two", songs.adapter!!.items[1].title)
    }

    @Test
    fun albumDetailsShowSongsArtistAndTintedButtons() {
        // The album id argument is required.
        assertThrows(IllegalArgumentException::class.java) { AlbumDetailsFragmentArgs.fromBundle(Bundle()) }
        // Only Two remains, in album 2 by Artist 2, so the screen's texts come from that song.
        FakeMediaStore.songs = listOf(song(2, "Two", album = 2, artist = 2))
        val f = launch(AlbumDetailsFragment(), bundleOf("extra_album_id" to 2L))
        val b = f.binding!!
        await { (b.subtitleView as TextView).text.toString() == "Artist 2" }
        assertEquals("Album 2", (b.titleView as TextView).text.toString())
        // isPostponed is not public, so it is read by reflection. false means the postponed
        // transition was started.
        assertEquals(false, Fragment::class.java.getDeclaredMethod("isPostponed").apply { isAccessible = true }.invoke(f))
        val content = b.itemBinding as PlaylistBinding
        assertEquals("Two", ((content.recyclerOne as RecyclerView).adapter as SongListAdapter).items.single().title)
        val accent = MaterialColors.getColor(f.requireView(), android.R.attr.colorAccent)
        val shuffle = content.shuffleButton as MaterialButton
        // The theme's accent colour tints the shuffle button's text and icon and the play-all
        // icon.
        assertEquals(accent, shuffle.currentTextColor)
        assertEquals(accent, shuffle.iconTint!!.defaultColor)
        assertEquals(accent, (content.playAllButton as MaterialButton).iconTint!!.defaultColor)
    }

    @Test
    fun biographyShowsLastFmAnswerAndFallsBackToNoLanguage() {
        val stats = LastFmArtist.Stats("1234", "5678900")
        // The English answer is blank, so the screen falls back to the answer stored without a
        // language.
        LastFmServer.artists["Artist 1" to "en"] = LastFmArtist(LastFmArtist.Artist(LastFmArtist.Bio(" \n"), stats))
        LastFmServer.artists["Artist 1" to null] = LastFmArtist(LastFmArtist.Artist(LastFmArtist.Bio("<b>Bio</b>"), stats))
        val f = launch(AbsArtistDetailsFragment(), bundleOf(AbsArtistDetailsFragment.EXTRA_ARTIST_ID to 1L))
        await { f.biography != null }
        // A null lang shows that the fallback answer was used.
        assertNull(f.lang)
        val c = f._binding!!.fragmentArtistContent
        // The markup is rendered, leaving the plain text "Bio".
        assertEquals("Bio", c.biographyText.text.toString())
        assertEquals(listOf(true, true, true), listOf(c.biographyText, c.listeners, c.scrobblesLabel).map(::visible))
        // Counts are shortened to one decimal: 1234 becomes 1.2K and 5678900 becomes 5.7M.
        assertEquals("1.2K 5.7M", "${c.listeners.text} ${c.scrobbles.text}")
    }

    @Test
    fun playlistDetailsShowSongsOrEmptyViews() {
        PlaylistDatabase(app).writableDatabase.run {
            // One song, Tune, in playlist 1, written straight into the app's playlist database.
            execSQL("INSERT INTO song (playlist_id, _id, title) VALUES (?, ?, ?)", arrayOf(1, 7, "Tune"))
            close()
        }
        fun open(id: Long) = launch(PlaylistDetailsFragment(), bundleOf(
            PlaylistDetailsFragment.EXTRA_PLAYLIST to PlaylistWithSongs(PlaylistEntity(id, "Mix"), emptyList())))
        val full = open(1)
        // Waits for both the row and the hiding of the progress indicator.
        await { full.playlistSongAdapter.itemCount == 1 && !visible(full.binding.progressIndicator) }
        assertEquals("Tune", full.playlistSongAdapter.items[0].title)
        // With songs present, the progress indicator and both empty views are hidden.
        assertEquals(listOf(false, false, false), full.binding.run { listOf(progressIndicator, emptyLayout, emptyTextView) }.map(::visible))
        val empty = open(2)
        await { !visible(empty.binding.progressIndicator) }
        // Playlist 2 has no songs, so the empty layout and empty text show.
        assertEquals(listOf(true, true), empty.binding.run { listOf(emptyLayout, emptyTextView) }.map(::visible))
    }

    @Test
    fun searchKeyboardPopupFollowsFabMarginAndLayoutListenerIsReleasedOnce() {
        val f = launch(SearchFragment())
        library(f).fabMargin.value = 120
        // The fab margin in the shared view model becomes the status bar's bottom margin.
        assertEquals(120, ((f.binding!!.statusBar as View).layoutParams as MarginLayoutParams).bottomMargin)
        var calls = 0
        val root = f.requireActivity().window.decorView
        val listener = ViewTreeObserver.OnGlobalLayoutListener { calls++ }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        val holder = LayoutListenerHolder(f.requireActivity(), listener)
        holder.release()
        // A second release is allowed.
        holder.release()
        root.viewTreeObserver.dispatchOnGlobalLayout()
        // After release the listener no longer receives global layout calls.
        assertEquals(0, calls)
    }

    @Test
    fun backupPickerRestoresPlaylistsAndButtonKeepsClearOfSystemBars() {
        val f = launch(BackupFragment())
        // The restore button is the first child of the fragment's root view.
        val button = (f.view as ViewGroup).getChildAt(0)
        restoreBackup(f.requireActivity(), button) {
            it.execSQL("INSERT INTO song (playlist_id, title) VALUES (?, ?)", arrayOf(3, "Saved"))
        }
        // The song Saved, in playlist 3, is read back through the repository once the restore is
        // done.
        assertEquals("Saved", RealRepository(app).playlistSongs(3)[0].song.title)
        val bars = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        ViewCompat.dispatchApplyWindowInsets(button, bars)
        val lp = button.layoutParams as MarginLayoutParams
        // Insets of 1, 2, 3 and 4 become the left, right and bottom margins, while the top margin
        // stays 0.
        assertEquals(listOf(1, 0, 3, 4), listOf(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin))
    }
}

/*
 * Drives the launcher MainActivity end to end under Robolectric with native graphics, over a fake
 * media store and a bound MusicService. It moves between screens by bottom tabs, toolbar menus,
 * preference taps, window touches and Back, then checks the screens shown, the playback queue,
 * notifications and stored settings. Every helper ends by idling the main looper, so the screen it
 * returns is the one left after pending fragment transactions and posted work have run. Queue and
 * playback state are read from the shared MusicPlayerRemote object after each action.
 */
package com.musicplayer.lovehandles

import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.musicplayer.lovehandles.activities.MainActivity
import com.musicplayer.lovehandles.fragments.FakeMediaStore
import com.musicplayer.lovehandles.fragments.albums.AlbumDetailsFragment
import com.musicplayer.lovehandles.fragments.albums.AlbumsFragment
import com.musicplayer.lovehandles.fragments.artists.AbsArtistDetailsFragment
import com.musicplayer.lovehandles.fragments.await
import com.musicplayer.lovehandles.fragments.backup.BackupFragment
import com.musicplayer.lovehandles.fragments.genres.GenresFragment
import com.musicplayer.lovehandles.fragments.player.peak.PeakPlayerControlFragment
import com.musicplayer.lovehandles.fragments.playlists.PlaylistDetailsFragment
import com.musicplayer.lovehandles.fragments.search.SearchFragment
import com.musicplayer.lovehandles.fragments.settings.AbsSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.OtherSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.ThemeSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.assertRestarted
import com.musicplayer.lovehandles.fragments.settings.idle
import com.musicplayer.lovehandles.fragments.restoreBackup
import com.musicplayer.lovehandles.fragments.song
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.network.LastFmServer
import com.musicplayer.lovehandles.network.model.LastFmArtist
import com.musicplayer.lovehandles.service.MusicService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import preferences.SharedPrefsHolder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val remote = MusicPlayerRemote

    /** Three songs in the media store (album 1 holds One and Three) and a bound music service. */
    @Before
    fun library() {
        // Registers FakeMediaStore under the "media" authority, so the app's media queries reach
        // it.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        FakeMediaStore.songs = listOf(song(1, "One"), song(2, "Two", album = 2, artist = 2), song(3, "Three"))
        // Each song file from /1.mp3 to /3.mp3 gets a shadow media entry of 1000 ms with no
        // preparation delay, so the player can load it.
        for (id in 1..3) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/$id.mp3"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val service = Robolectric.setupService(MusicService::class.java)
        // The service is created directly, and its binder is handed to any bindService for its
        // component, so the activity connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(null))
        // Lifecycle keeps the first Application it is given in a static factory; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs create, start, resume and visible. Every call gives a new activity instance.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private val MainActivity.navigation get() = findViewById<NavigationBarView>(R.id.navigationView)!!

    /**
     * Titles of the bottom navigation items in menu order, used to check which library categories
     * are tabs.
     */
    private val MainActivity.tabs get() = navigation.menu.children.map { it.title.toString() }.toList()

    /** The fragment that the navigation host shows. */
    private val MainActivity.screen
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager
            .findFragmentById(R.id.fragment_container)!!

    private fun MainActivity.tab(id: Int): Fragment {
        navigation.selectedItemId = id
        // Idling lets the navigation started by the selection complete before the screen is read.
        idle()
        return screen
    }

    /** Picks [id] in the toolbar menu of the library tab on screen. */
    private fun MainActivity.fromMenu(id: Int): Fragment {
        // Uses the toolbar inside the current screen's view, so the !! fails on a screen without
        // R.id.toolbar.
        screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(id, 0)
        idle()
        return screen
    }

    /** Taps the settings screen's preference [key] and returns the screen it opens. */
    private fun MainActivity.settings(key: String): AbsSettingsFragment {
        (screen as AbsSettingsFragment).pref(key).performClick()
        idle()
        return screen as AbsSettingsFragment
    }

    /**
     * Clicks a view in the fragment's own view tree by id, with no touch events involved.
     */
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    private fun MainActivity.back(): Fragment {
        // Goes through the dispatcher, so registered back callbacks get the press before the
        // activity's default handling.
        onBackPressedDispatcher.onBackPressed()
        idle()
        return screen
    }

    /** Taps the middle of [player]'s view [id] through the window, after checking it lies above the navigation. */
    private fun MainActivity.tap(player: Fragment, id: Int) {
        val button = player.requireView().findViewById<View>(id)!!
        // Window coordinates of the button's top-left corner.
        val (left, top) = IntArray(2).also { button.getLocationInWindow(it) }
        // The button's bottom must not pass the navigation's top, so a touch at its centre cannot
        // land on the navigation.
        assertTrue(top + button.height <= IntArray(2).also { navigation.getLocationInWindow(it) }[1])
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up at the button's centre, sent to the activity so the view
            // hierarchy routes them as it would a real tap.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + button.width / 2f, top + button.height / 2f, 0))
        }
        idle()
    }

    private fun Fragment.clickRow(position: Int) {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Rows appear only after background loads, so the helper waits until the row's holder
        // exists before clicking it.
        await { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun ListPreference.choose(value: String) {
        // The change listener sees the new value first, and the value is stored only if the
        // listener accepts it.
        if (callChangeListener(value)) this.value = value
        idle()
    }

    /**
     * Titles of the playing queue paired with the current position, for example (One, Three) to 0.
     */
    private fun queue() = remote.playingQueue().map { it.title } to remote.position

    /** Starts the launcher activity, saves a picture of its first screen, keeps insets and switches tabs. */
    @Test
    fun startsOnAlbumsAndSwitchesScreensFromTheBottomNavigation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navigation = activity.findViewById<NavigationBarView>(R.id.navigationView)!!
        assertTrue(navigation.isShown)
        assertTrue(navigation.menu.findItem(R.id.action_album).isChecked)
        // Albums is the start screen.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AlbumsFragment)

        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // Draws the whole decor view into a bitmap of its size and writes it as a PNG under
        // target. Nothing asserts on it.
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        // Insets of 24 px at the top and 48 px at the bottom are dispatched to the main root. The
        // activity exposes the insets it received, so the bottom reads back as 48.
        ViewCompat.dispatchApplyWindowInsets(activity.findViewById(R.id.main_root)!!, insets)
        assertEquals(48, activity.windowInsets!!.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)

        navigation.selectedItemId = R.id.action_genre
        // Idling lets the tab switch's fragment transaction run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is GenresFragment)
        assertTrue(navigation.menu.findItem(R.id.action_genre).isChecked)
    }

    /** Backup, playlist and artist details, library categories and the now-playing screen, from the launcher. */
    @Test
    fun everyScreenOpensFromTheLauncherActivity() {
        val activity = start().get()
        // All five categories are tabs by default, in this order.
        assertEquals(listOf("Albums", "Songs", "Artists", "Genres", "Playlists"), activity.tabs)

        // The settings menu opens ThemeSettingsFragment, as the Back steps below show. "other" and
        // then "backup" lead to the backup screen.
        activity.fromMenu(R.id.action_settings)
        activity.settings("other").pref("backup").performClick()
        idle()
        // The restore button is the first child of the backup screen's root view.
        val restore = ((activity.screen as BackupFragment).requireView() as ViewGroup).getChildAt(0)
        // The backup holds one playlist, Mix, with the song One. restoreBackup returns only once
        // the app's playlist database matches it.
        restoreBackup(activity, restore) {
            it.execSQL("INSERT INTO playlist (name) VALUES (?)", arrayOf("Mix"))
            it.execSQL("INSERT INTO song (playlist_id, _id, title) VALUES (?, ?, ?)", arrayOf(1, 1, "One"))
        }
        // Back walks the settings screens in the reverse order of opening.
        assertTrue(activity.back() is OtherSettingsFragment)
        assertTrue(activity.back() is ThemeSettingsFragment)
        // The restored playlist is the first row of the playlists tab. Its songs load in the
        // background, hence the await.
        activity.tab(R.id.action_playlist).clickRow(0)
        val playlist = activity.screen as PlaylistDetailsFragment
        assertEquals("Mix", playlist.binding.toolbar.title)
        await { playlist.playlistSongAdapter.items.map { it.title } == listOf("One") }

        activity.tab(R.id.action_artist).clickRow(1)
        // Row 1 of the artists tab opens the details of artist id 2, the artist of Two.
        assertEquals(2L, activity.screen.requireArguments().getLong(AbsArtistDetailsFragment.EXTRA_ARTIST_ID))

        // The controller is kept, so the tabs of this activity can be read again after the dialog.
        val controller = start()
        controller.get().fromMenu(R.id.action_settings)
        val personalize = controller.get().settings("personalize")
        personalize.pref("library_categories").performClick()
        idle()
        // The dialog lives in the preference screen's child fragment manager under the preference
        // key.
        val dialog = (personalize.childFragmentManager.findFragmentByTag("library_categories") as DialogFragment).dialog as AlertDialog
        ((dialog.findViewById<FrameLayout>(R.id.custom)!!.getChildAt(0) as RecyclerView).getChildAt(0) as CheckBox).performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming removes Albums from the tabs of the running activity.
        assertEquals(listOf("Songs", "Artists", "Genres", "Playlists"), controller.get().tabs)

        val restarted = start().get()
        restarted.fromMenu(R.id.action_settings)
        (restarted.settings("personalize").pref("now_playing_screen") as ListPreference).choose("peak")
        // Choosing the "peak" player restarts the activity, and a new activity then hosts
        // PeakPlayerControlFragment in the sliding panel.
        assertRestarted(restarted)
        assertTrue(start().get().supportFragmentManager.findFragmentById(R.id.slidingPanel) is PeakPlayerControlFragment)
    }

    /** An album plays from its details; the mini player skips, pauses and stops it; the notification shows the song; Back returns. */
    @Test
    fun albumPlaysFromItsDetailsAndTheMiniPlayerControlsIt() {
        val activity = start().get()
        // Row 0 of the albums tab is album 1.
        activity.screen.clickRow(0)
        val details = activity.screen as AlbumDetailsFragment
        // Album 1 holds One and Three, so its list has two rows.
        await { details.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount == 2 }
        details.click(R.id.playAction)
        // Play starts the album from its first song.
        assertEquals(listOf("One", "Three") to 0, queue())
        assertTrue(remote.isPlaying)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Exactly one notification must exist, and its title is read as the current song.
        fun notified() = notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE)
        assertEquals("One", notified())

        // The mini player is the fragment in the sliding panel.
        val player = activity.supportFragmentManager.findFragmentById(R.id.slidingPanel)!!
        // Tapped through the window, which requires the button to sit above the navigation bar.
        activity.tap(player, R.id.nextButton)
        assertEquals(1, remote.position)
        assertEquals("Three", notified())
        activity.tap(player, R.id.playPauseButton)
        assertFalse(remote.isPlaying)
        // Stop is clicked directly, not tapped through the window.
        player.click(R.id.stopButton)
        // The shadow of the service's media player records the stop.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(remote.musicService!!.playback).state)

        details.clickRow(1)
        // Tapping row 1 restarts the same queue at position 1.
        assertEquals(listOf("One", "Three") to 1, queue())
        assertTrue(remote.isPlaying)
        details.click(R.id.shuffleAction)
        // Shuffle keeps the album's songs but not necessarily their order.
        assertEquals(setOf("One", "Three"), remote.playingQueue().map { it.title }.toSet())
        assertTrue(remote.isPlaying)

        // Back from the details returns to the albums start screen without finishing. One more
        // Back finishes the activity.
        assertTrue(activity.back() is AlbumsFragment)
        assertFalse(activity.isFinishing)
        activity.back()
        assertTrue(activity.isFinishing)
    }

    /** A song tapped in the songs tab plays the list from it; the playlists tab's shuffle plays every song. */
    @Test
    fun songsTabPlaysTheTappedSongAndPlaylistsTabShufflesAllSongs() {
        val activity = start().get()
        activity.tab(R.id.action_song).clickRow(1)
        // Tapping Two queues the whole songs list and places the position at Two.
        assertEquals(listOf("One", "Two", "Three") to 1, queue())
        assertTrue(remote.isPlaying)
        val playlists = activity.tab(R.id.action_playlist)
        // No playlists exist, so the empty text shows once the load is done.
        await { playlists.requireView().findViewById<View>(R.id.emptyText)!!.isShown }
        playlists.click(R.id.actionShuffle)
        // The shuffle action on the playlists tab queues every song in the library.
        assertEquals(setOf("One", "Two", "Three"), remote.playingQueue().map { it.title }.toSet())
        assertTrue(remote.isPlaying)
    }

    /** The library lists carry the fast scroller: a press at the end of its track scrolls the songs to the last. */
    @Test
    fun songsTabFastScrollerScrollsTheList() {
        // Twenty-six songs titled A to Z replace the three from library() before the activity
        // starts.
        FakeMediaStore.songs = ('A'..'Z').mapIndexed { i, letter -> song(i + 1L, "$letter") }
        val list = start().get().tab(R.id.action_song).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        await { list.childCount > 0 }
        // The list is drawn once into a bitmap of its own size before the touch.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        // The last pixel inside the padding at the list's bottom-right corner, which is where the
        // press lands.
        val x = list.width - list.paddingRight - 1f
        val y = list.height - list.paddingBottom - 1f
        // The list must consume the press.
        assertTrue(list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)))
        // Afterwards the list cannot scroll further down, so it shows the last songs.
        assertFalse(list.canScrollVertically(1))
    }

    @Test
    fun searchKeyboardButtonSitsAboveTheMiniPlayer() {
        val activity = start().get()
        val search = activity.fromMenu(R.id.action_search) as SearchFragment
        val margin = ((search.binding!!.statusBar as View).layoutParams as MarginLayoutParams).bottomMargin
        // The status bar view's bottom margin equals the mini player height.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.mini_player_height), margin)
    }

    @Test
    fun chosenLanguageAppliesAfterTheRestartAndAsksForTheBiographyInIt() {
        val activity = start().get()
        activity.fromMenu(R.id.action_settings)
        (activity.settings("other").pref("language_name") as ListPreference).choose("de")
        // Choosing "de" must restart the activity.
        assertRestarted(activity)
        val bio = LastFmArtist.Bio("Deutsch")
        // The fake Last.fm server answers only for Artist 1 in German, keyed by name and language.
        LastFmServer.artists["Artist 1" to "de"] = LastFmArtist(LastFmArtist.Artist(bio, LastFmArtist.Stats("1", "2")))
        val restarted = start().get()
        // The new activity's configuration carries the chosen language.
        assertEquals("de", restarted.resources.configuration.locales[0].language)
        restarted.tab(R.id.action_artist).clickRow(0)
        val artist = restarted.screen as AbsArtistDetailsFragment
        await { artist.biography != null }
        // The artist screen asked in "de" and shows the German biography.
        assertEquals("de" to "Deutsch", artist.lang to artist.biography.toString())
    }

    @Test
    fun storedTabTitlesModeSetsTheBottomNavigationLabelsAndEveryTabKeepsItsIcon() {
        // Stored before the start, so the activity reads it when it is created.
        SharedPrefsHolder.preferences.edit { putString("tab_text_mode", "unlabeled") }
        val navigation = start().get().navigation
        assertEquals(NavigationBarView.LABEL_VISIBILITY_UNLABELED, navigation.labelVisibilityMode)
        // All five items keep their icons when the labels are hidden.
        assertEquals(5, navigation.menu.children.count { it.icon != null })
    }

    @Test
    fun writeSettingsPromptShowsAtStartUntilGrantedOrDeclinedForGood() {
        start()
        // With the write-settings op left as it is, the first start shows no prompt.
        assertNull(ShadowDialog.getLatestDialog())
        // Marking the op as errored makes the next start show the prompt.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        start()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        (prompt.findViewById<FrameLayout>(R.id.custom)!!.getChildAt(0) as CheckBox).isChecked = true
        prompt.dismiss()
        idle()
        start()
        // The latest dialog is still the old prompt, so the third start showed none.
        assertSame(prompt, ShadowDialog.getLatestDialog())
    }
}

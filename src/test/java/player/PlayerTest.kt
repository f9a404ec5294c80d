/*
 * Robolectric tests of playback through MusicPlayerRemote. setUp registers media info for three
 * songs, binds MusicService and launches MainActivity. It then opens the queue at song 0. Each
 * test drives one part of the player: screen buttons, sheet touch handling, tinting, the lyrics
 * view, the equalizer preference or playlist padding. Results are checked through the remote's
 * position and playing flag or the shadow MediaPlayer's state.
 */
package player

import android.content.ComponentName
import android.graphics.PorterDuff
import android.media.audiofx.AudioEffect
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.activities.MainActivity
import com.musicplayer.lovehandles.db.PlaylistDatabase
import com.musicplayer.lovehandles.db.PlaylistEntity
import com.musicplayer.lovehandles.db.PlaylistWithSongs
import com.musicplayer.lovehandles.fragments.player.classic.ClassicPlayerFragment
import com.musicplayer.lovehandles.fragments.player.color.ColorFragment
import com.musicplayer.lovehandles.fragments.player.full.FullPlaybackControlsFragment
import com.musicplayer.lovehandles.fragments.player.peak.PeakPlayerControlFragment
import com.musicplayer.lovehandles.fragments.playlists.PlaylistDetailsFragment
import com.musicplayer.lovehandles.fragments.settings.AudioSettings
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.lyrics.CoverLrcView
import com.musicplayer.lovehandles.model.Song
import com.musicplayer.lovehandles.service.MusicService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * Each song's data path gets media info in setUp; the other constructor values are fixed test
     * data.
     */
    private val songs = (0..2).map { Song(it + 1L, "Song $it", it, 2000, 1000, "/music/$it.mp3", 0, 1, "Album", 1, "Artist") }
    private lateinit var activity: MainActivity
    private val remote = MusicPlayerRemote

    /**
     * idleFor moves the main looper's clock forward by ms and runs everything that falls due, so
     * delayed animations can finish; with the default 0 it only runs what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the shadow state of the service's current MediaPlayer; the !! fails when no service is
     * bound.
     */
    private fun state() = shadowOf(remote.musicService!!.playback).state

    @Before
    fun setUp() {
        // The shadow MediaPlayer needs a MediaInfo for each data source it is given; here each has
        // a 1000 ms duration and no preparation delay.
        songs.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.data), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(MusicService::class.java)
        // Makes bindService for MusicService hand back this service's binder, so MainActivity
        // connects to the already created service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(null))
        activity = Robolectric.setupActivity(MainActivity::class.java)
        // Robolectric delivers the bind callback through the main looper, so it is idled before
        // the remote opens the queue.
        idle()
        remote.openQueue(songs, 0, true)
    }

    private fun <T : Fragment> show(fragment: T): T {
        // slidingPanel is the player's container; commitNow and idle make the view and any posted
        // setup ready before the test clicks.
        activity.supportFragmentManager.beginTransaction().add(R.id.slidingPanel, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * Expects MainActivity to have put a ClassicPlayerFragment in slidingPanel; the cast throws
     * otherwise.
     */
    private fun classic() = activity.supportFragmentManager.findFragmentById(R.id.slidingPanel) as ClassicPlayerFragment

    /**
     * The !! makes a missing view id fail the test.
     */
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun classicButtonsPlayNextPreviousToggleAndStop() {
        val f = classic()
        f.click(R.id.nextButton)
        assertEquals(1, remote.position)
        assertTrue(remote.isPlaying)
        f.click(R.id.previousButton)
        assertEquals(0, remote.position)
        f.click(R.id.playPauseButton)
        assertEquals(State.PAUSED, state())
        f.click(R.id.playPauseButton)
        assertTrue(remote.isPlaying)
        f.click(R.id.stopButton)
        assertEquals(State.STOPPED, state())
        // After a stop, play prepares the song again.
        f.click(R.id.playPauseButton)
        assertTrue(remote.isPlaying)
    }

    @Test
    fun peakButtonsDoWhatTheirBranchesSay() {
        val f = show(PeakPlayerControlFragment())
        f.click(R.id.previousButton)
        // From position 0 in a three-song queue, previous wraps to the last song, 2, and next
        // wraps back to 0.
        assertEquals(2, remote.position)
        f.click(R.id.nextButton)
        assertEquals(0, remote.position)
        f.click(R.id.stopButton)
        assertEquals(State.STOPPED, state())
        f.click(R.id.playPauseButton)
        assertTrue(remote.isPlaying)
    }

    @Test
    fun songThatCannotBePreparedDoesNotPlay() {
        // /missing.mp3 has no MediaInfo, so it cannot be prepared and neither opening nor toggling
        // starts playback.
        remote.openQueue(listOf(songs[0].copy(data = "/missing.mp3")), 0, true)
        assertFalse(remote.isPlaying)
        remote.togglePlayPause()
        assertFalse(remote.isPlaying)
        // An empty queue must make next and previous do nothing instead of throwing.
        remote.openQueue(emptyList(), 0, true)
        remote.playNext()
        remote.playPrevious()
        assertTrue(remote.playingQueue().isEmpty())
    }

    @Test
    fun classicTouchHandsDraggingToTheQueueSheet() {
        val f = classic()
        // Sheet dragging is switched off first, so the test proves the down event itself turns it
        // back on.
        f.getSheetBehavior().draggingAllowed = false
        val sheet = f.requireView().findViewById<View>(R.id.playerQueueSheet)!!
        // The sheet does not consume the down, but it takes dragging away from the activity's
        // panel and gives it to the queue sheet.
        assertFalse(sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0)))
        assertFalse(activity.getPanelBehavior().draggingAllowed)
        assertTrue(f.getSheetBehavior().draggingAllowed)
    }

    @Test
    fun fullControlsPivotTheFabAndAnimateItBack() {
        val fab = show(FullPlaybackControlsFragment()).binding.fabPlay
        // The pivot can only be set once layout gives the fab a width, and it must be the
        // horizontal centre.
        assertTrue(fab.isPivotSet && fab.width > 0)
        assertEquals((fab.width / 2).toFloat(), fab.pivotX)
        fab.performClick()
        // The click toggles the playback started in setUp, so it ends up paused.
        assertFalse(remote.isPlaying)
        // Shrinks to 0.9, then TaskRunnable(fab) brings it back.
        idle(1000)
        assertEquals(1f to 1f, fab.scaleX to fab.alpha)
    }

    @Test
    fun colorPlayerTintsItsToolbar() {
        val view = show(ColorFragment()).requireView()
        // The expected colour is resolved from the view's theme, so the test does not depend on a
        // fixed value.
        val color = MaterialColors.getColor(view, R.attr.colorPrimary)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        // PorterDuffColorFilter compares equal on colour and mode, so a new filter can be checked
        // against the icon's.
        assertEquals(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), toolbar.navigationIcon!!.colorFilter)
    }

    @Test
    fun lyricsLabelIsStoredAndRedrawn() {
        val view = CoverLrcView(activity, null)
        activity.findViewById<ViewGroup>(R.id.slidingPanel)!!.addView(view)
        view.setLabel("First line")
        // Idling runs anything setLabel posts before the stored text and the invalidation are
        // checked.
        idle()
        assertEquals("First line", view.currentText)
        assertTrue(shadowOf(view).wasInvalidated())
    }

    @Test
    fun equalizerOpensTheEffectPanelOrToasts() {
        val eq = show(AudioSettings()).pref("equalizer")
        val playback = remote.musicService!!.playback!!
        playback.audioSessionId = 12
        eq.performClick()
        // The effect panel intent must carry the playback's audio session id, here 12.
        assertEquals(12, shadowOf(activity).nextStartedActivity.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0))
        // checkActivities(true) makes starting an activity with no match throw, which leads to the
        // no_equalizer toast.
        shadowOf(activity.application).checkActivities(true)
        eq.performClick()
        assertEquals(activity.getString(R.string.no_equalizer), ShadowToast.getTextOfLatestToast())
        // With no playback there is no session id, so the no_audio_ID toast is shown instead.
        remote.musicService!!.playback = null
        eq.performClick()
        assertEquals(activity.getString(R.string.no_audio_ID), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun playlistKeepsMiniPlayerSpaceOnlyWhileSongsAreQueued() {
        PlaylistDatabase(activity).writableDatabase.run {
            // One row for playlist 1 goes straight into the song table, so the screen loads a song
            // although the argument's song list is empty.
            execSQL("INSERT INTO song (playlist_id, _id, title) VALUES (?, ?, ?)", arrayOf(1, 7, "Tune"))
            close()
        }
        fun padding(): Int {
            val f = show(PlaylistDetailsFragment().apply {
                arguments = bundleOf(PlaylistDetailsFragment.EXTRA_PLAYLIST to PlaylistWithSongs(PlaylistEntity(1, "Mix"), emptyList()))
            })
            // Polls up to 1000 times, sleeping 10 ms and advancing the looper 10 ms, until the
            // adapter holds the row.
            repeat(1000) { if (f.playlistSongAdapter.itemCount == 0) Thread.sleep(10).also { idle(10) } }
            return f.binding.recyclerView.paddingBottom
        }
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.mini_player_height), padding())
        remote.openQueue(emptyList(), 0, false)
        // Padding equals mini_player_height while songs are queued and drops to 0 after an empty
        // queue is opened.
        assertEquals(0, padding())
    }
}

/*
 * Robolectric tests for the settings screens. Each test hosts a settings fragment in a freshly
 * set-up activity and fires a preference's change listener as if the user had picked a value. It
 * then checks the side effects: the summary or stored preference, the activity finishing and
 * relaunching, lifecycle tracking, the playing notification, or locale install sessions. The
 * top-level helpers host, idle and assertRestarted are also imported by other test files, so
 * changing them changes those tests too.
 */
package com.musicplayer.lovehandles.fragments.settings

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.model.Song
import com.musicplayer.lovehandles.service.MusicService
import installer.InstallState
import installer.LocaleRequest
import ads.provider.TaskHelper
import com.google.android.play.core.splitinstall.SplitInstallException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.SharedPrefsHolder
import tracking.AppLifecycleTracker

/** Hosts [fragment] in a started activity, as the settings tab does. */
fun <T : Fragment> host(fragment: T): T {
    // setup() drives the activity through create, start and resume, so the fragment added next
    // joins an already resumed activity.
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // commitNow runs the transaction synchronously, so the fragment's view and preferences exist
    // by the time host returns.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/**
 * Runs every task already posted to the main looper; tests call it when a preference change posts
 * its effect instead of applying it at once.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * A restart is recognised as the activity finishing plus a new start for the same component as its
 * own intent; nextStartedActivity consumes that recorded start, so a second call would see a later
 * one.
 */
fun assertRestarted(activity: Activity) {
    assertTrue(activity.isFinishing)
    assertEquals(activity.intent.component, shadowOf(activity).nextStartedActivity.component)
}

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentsTest {
    /**
     * Shared checks after a theme change: the theme-helper preference file must be marked
     * configured with a positive values_changed, the activity's theme resource must equal theme,
     * and the activity must have restarted.
     */
    private fun assertThemeApplied(fragment: Fragment, theme: Int) {
        val activity = fragment.requireActivity()
        // Mode 0 is Context.MODE_PRIVATE.
        val helper = activity.getSharedPreferences("[[jdoe_app-theme-helper]]", 0)
        assertTrue(helper.getBoolean("is_configured", false))
        assertTrue(helper.getLong("values_changed", 0) > 0)
        assertEquals(theme, activity.themeResId)
        assertRestarted(activity)
    }

    @Test
    fun themeChoiceMarksTheThemeChangedAndRestartsWithIt() {
        val fragment = host(ThemeSettingsFragment())
        val theme = fragment.pref("general_theme")
        // callChangeListener returns false when the listener rejects the value, so the assertion
        // also proves the choice was accepted.
        assertTrue(theme.callChangeListener("dark"))
        assertEquals("dark", theme.summary)
        assertThemeApplied(fragment, R.style.Theme_LoveHandles_Dark)
    }

    @Test
    fun blackThemeSwitchRestartsWithTheBlackTheme() {
        val fragment = host(ThemeSettingsFragment())
        assertTrue(fragment.pref("black_theme").callChangeListener(false))
        assertThemeApplied(fragment, R.style.Theme_LoveHandles_Black)
    }

    @Test
    fun themeSwitchTracksActivitiesOnlyWhenOnAndRefreshesEitherWay() {
        // Both states run because tracking must only start for true, while the screen is refreshed
        // in either case.
        for (on in listOf(false, true)) {
            val fragment = host(ThemeSettingsFragment())
            val activity = fragment.requireActivity()
            assertTrue(fragment.pref("track_activities").callChangeListener(on))
            idle()
            // After the posted work runs, the old fragment is no longer added, which is how the
            // refresh shows up.
            assertFalse(fragment.isAdded)
            val started = AppLifecycleTracker.startedActivities
            Robolectric.buildActivity(Activity::class.java).setup()
            // Building one more activity raises the tracker's count by one only when tracking was
            // switched on; otherwise the count read before stays the same.
            assertEquals(if (on) started + 1 else started, AppLifecycleTracker.startedActivities)
        }
    }

    @Test
    fun classicNotificationIsStoredThenThePlayingNotificationShowsIt() {
        // The service gets a one-song queue at position 0 and becomes the remote's service, so the
        // setting has a current song to show in its notification.
        val service = Robolectric.setupService(MusicService::class.java)
        service.playingQueue.add(Song.emptySong.copy(title = "Song"))
        service.position = 0
        MusicPlayerRemote.musicService = service
        val fragment = host(NotificationSettingsFragment())
        for (classic in listOf(true, false)) {
            assertTrue(fragment.pref("classic_notification").callChangeListener(classic))
            assertEquals(classic, SharedPrefsHolder.preferences.getBoolean("classic_notification", !classic))
            // single() fails unless exactly one notification is posted, so switching styles must
            // replace the notification, not add a second one.
            val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("Song", shown.extras.getString(Notification.EXTRA_TITLE))
            // Only the classic style posts a notification without EXTRA_TEMPLATE; that is how the
            // test tells the two styles apart.
            assertEquals(classic, shown.extras.getString(Notification.EXTRA_TEMPLATE) == null)
        }
        // MusicPlayerRemote is a shared object, so the service is cleared to keep it out of later
        // tests.
        MusicPlayerRemote.musicService = null
    }

    @Test
    fun languageAutoRecreatesAndATagIsInstalledThenRestarts() {
        val fragment = host(OtherSettingsFragment())
        val activity = fragment.requireActivity()
        val language = fragment.pref("language_name")
        assertTrue(language.callChangeListener("auto"))
        assertEquals("auto", language.summary)
        idle()
        assertFalse(fragment.isAdded)
        // "auto" must not restart: the fragment is gone after idle but the activity is not
        // finishing, unlike the "de" case below.
        assertFalse(activity.isFinishing)

        // A new host is needed because the first fragment was removed by the "auto" change.
        val next = host(OtherSettingsFragment())
        assertTrue(next.pref("language_name").callChangeListener("de"))
        assertEquals("de", next.pref("language_name").summary)
        assertRestarted(next.requireActivity())
    }

    @Test
    fun installRejectsANewSessionWhileOneIsActive() {
        val request = LocaleRequest(LocaleRequest.LocaleRequestBuilder(null))
        assertEquals(4, TaskHelper(request).update(InstallState.create(3, 5, 0, 0, 0, listOf<Any>(), listOf<Any>())).sessionId())
        // runCatching keeps the failure so its code can be checked; the cast throws, failing the
        // test, if the second update did not throw a SplitInstallException.
        val error = runCatching { TaskHelper(request).update(InstallState.create(3, 2, 0, 0, 0, listOf<Any>(), listOf<Any>())) }
        assertEquals(-1, (error.exceptionOrNull() as SplitInstallException).errorCode)
    }

    @Test
    fun personalizeShowsTheChosenValue() {
        val mode = host(PersonalizeSettingsFragment()).pref("tab_text_mode")
        assertTrue(mode.callChangeListener("labeled"))
        assertEquals("labeled", mode.summary)
    }
}

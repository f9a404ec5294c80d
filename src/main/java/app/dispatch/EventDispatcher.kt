/*
 * Routes many Android callbacks through one class. Each secondary constructor stores a target
 * object and fixes a numeric kind, and each interface method casts the target to the type it
 * expects. Only onPreferenceChange and onChanged branch on kind. The other methods ignore kind, so
 * they work only when the instance is registered with a matching target; a wrong pairing throws at
 * the cast. Instances share only the AppLocaleManagerFactory singleton, which is created lazily
 * under a lock the first time a language preference changes.
 */
package app.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.Preference

import com.google.android.material.navigation.NavigationBarView
import com.musicplayer.lovehandles.App
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.activities.base.AbsSlidingMusicPanelActivity
import com.musicplayer.lovehandles.fragments.albums.AlbumsFragment
import com.musicplayer.lovehandles.fragments.artists.AbsArtistDetailsFragment
import com.musicplayer.lovehandles.fragments.backup.BackupFragment
import com.musicplayer.lovehandles.fragments.backup.BackupOpenFilePicker
import com.musicplayer.lovehandles.fragments.playlists.PlaylistDetailsFragment
import com.musicplayer.lovehandles.fragments.settings.AudioSettings
import com.musicplayer.lovehandles.fragments.settings.OtherSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.PersonalizeSettingsFragment
import com.musicplayer.lovehandles.fragments.settings.ThemeSettingsFragment
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.model.Song
import com.musicplayer.lovehandles.network.model.LastFmArtist

import albums.AlbumsAdapter
import app.ui.bindings.CallbackDispatcher
import confirmation.ConfirmationListener
import confirmation.ConfirmationResult
import kotlinx.coroutines.launch
import deferred.ListenerHolder
import deferred.ObservableValue
import kotlinx.coroutines.Dispatchers
import extensions.show
import fastscroll.DragTouchHelper
import holders.SettingsValueHolder
import html.HtmlFormatter
import localeinstall.AppLocaleManager
import localeinstall.AppLocaleManagerFactory
import localeinstall.LocaleModule
import installer.LocaleRequest
import mapping.SongMapper
import modules.ModuleBuilder
import result.LoadResult
import androidx.lifecycle.lifecycleScope
import songs.SongListAdapter
import tracking.AppLifecycleTracker
import values.StoredValue

import java.util.Locale

/**
 * Shared callback object; [kind] is fixed by the constructor used and selects which behaviour runs.
 */
class EventDispatcher private constructor(
        val kind: Int, val target: Any) :
        NavigationBarView.OnItemSelectedListener,
        ListenerHolder.ListenerCallback,
        OnApplyWindowInsetsListener,
        Observer<Any?>,
        ActivityResultCallback<Any?>,
        Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener,
        ConfirmationListener {
    /**
     * Returns true from every branch, so the preference keeps the new value. Kind 9 handles the
     * language setting and kind 10 only updates a summary; any other kind is treated as the theme
     * screen.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        when (kind) {
            9 -> {
                val fragment = target as OtherSettingsFragment
                    fragment.setSummary(preference, newValue)
                    val languageTag = newValue.toString()
                    val context = fragment.requireContext()
                    // Locking on the factory class stops two threads from both seeing a null
                    // instance and building two managers. The first caller builds the manager, and
                    // later callers reuse the stored instance.
                    val appLocaleManager = synchronized(AppLocaleManagerFactory::class.java) {
                        if (AppLocaleManagerFactory.instance == null) {
                            val moduleBuilder = ModuleBuilder(12)
                            val applicationContext = context.applicationContext
                            // Uses the fragment's own context when applicationContext is null.
                            val module = LocaleModule(applicationContext ?: context)
                            moduleBuilder.module = module
                            AppLocaleManagerFactory.instance = AppLocaleManager(module)
                        }
                        AppLocaleManagerFactory.instance!!
                    }
                    val localeManager = appLocaleManager.managerProvider.get()

                    // "auto" sends no locale request and only recreates the activity. Any other
                    // value is read as a BCP 47 language tag, such as "de" or "pt-BR", and
                    // CallbackDispatcher(fragment) handles the outcome of the request.
                    if (languageTag != "auto") {
                        // The request carries exactly one locale. Locale.forLanguageTag does not
                        // throw on a malformed tag; it returns a best-effort locale instead.
                        val builder = LocaleRequest.LocaleRequestBuilder(null)
                        val requested = Locale.forLanguageTag(languageTag)
                        builder.languages.add(requested)
                        val request = LocaleRequest(builder)
                        // startRequest returns a future, and its outcome reaches the callback
                        // added below, not this method.
                        val future = localeManager.startRequest(request)


                        future.addCallback(CallbackDispatcher(fragment))
                    } else {
                        fragment.requireActivity().recreate()
                    }
            }
            10 -> {
                val fragment = target as PersonalizeSettingsFragment
                    fragment.setSummary(preference, newValue)
            }
            else -> {
                // Reached for kind 11 and for any kind other than 9 and 10. newValue must be a
                // Boolean here, or the cast throws.
                val fragment = target as ThemeSettingsFragment
                    if (newValue as Boolean) {
                        // Only a true value registers tracking callbacks with the application, and
                        // each true value registers a new set; false registers nothing.
                        App.instance!!.registerActivityLifecycleCallbacks(
                                AppLifecycleTracker.TrackingCallbacks(0, AppLifecycleTracker.Companion))
                    }
                    // Runs for both true and false.
                    fragment.refresh()
            }
        }
        return true
    }

    /**
     * Ignores kind: the target must be a SettingsValueHolder, and the observed value must be a
     * non-null StoredValue, or the cast throws. The value is copied into the holder's reference.
     */
    override fun onResult(observable: ObservableValue) {
        (target as SettingsValueHolder).reference.set(observable.get() as StoredValue)
    }

    /**
     * The result is cast to a nullable Uri, so a null result still reaches BackupOpenFilePicker.
     * The work runs on the IO dispatcher in the fragment's lifecycleScope, so it is cancelled when
     * that lifecycle is destroyed.
     */
    override fun onActivityResult(result: Any?) {
        val fragment = target as BackupFragment
        val uri = result as Uri?
        fragment.lifecycleScope.launch(
                Dispatchers.IO,
                block = BackupOpenFilePicker(
                        uri, fragment, null
                )
        )
    }

    /**
     * Opens the system audio-effect panel for the current playback session.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as AudioSettings

            val activity = fragment.requireActivity()
            // -1 means "no session" in two cases: no service or playback is available, or the
            // playback itself reports -1.
            var sessionId = -1

            val playback = MusicPlayerRemote.musicService?.playback
            if (playback != null) {
                sessionId = playback.audioSessionId

            }
            // Example: with no music service connected, sessionId stays -1, so the long toast
            // appears and no intent is sent.
            if (sessionId == -1) {
                Toast.makeText(activity,
                        activity.resources
                                .getString(R.string.no_audio_ID),
                        Toast.LENGTH_LONG)
                        .show()
            } else {
                // startActivityForResult throws ActivityNotFoundException when no installed app
                // handles the effect-panel action; that case shows a short toast.
                try {
                    val effects =
                            Intent(
                                    AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                    // These extras tell the panel which audio session to control and that the
                    // content is music.
                    effects.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, sessionId)
                    effects.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
                    activity.startActivityForResult(effects, 0)
                } catch (notFound: ActivityNotFoundException) {
                    Toast.makeText(activity,
                            activity.resources.getString(R.string.no_equalizer),
                            Toast.LENGTH_SHORT)
                            .show()
                }
            }

        // The click is always reported as handled, whichever path ran.
        return true
    }

    /**
     * The target is a SharedPreferences.Editor. Only a confirmed result writes the flag, and
     * commit writes it synchronously; a declined result changes nothing.
     */
    override fun onConfirmed(result: ConfirmationResult) {
        (target as SharedPreferences.Editor).apply {
            if (result.isConfirmed) {
                putBoolean("do_not_show_again", true)
                commit()
            }
        }
    }

    /**
     * Not an interface override: it takes Any? and casts it to MotionEvent. It returns the
     * helper's dragging state after handling, so a drag in progress keeps consuming events. A
     * disabled helper returns false without touching any state.
     */
    fun onTouch(rawEvent: Any?): Boolean {
        val helper = target as DragTouchHelper
        val event = rawEvent as MotionEvent?
        return if (helper.enabled) {
            // The event must be non-null while the helper is enabled, or the !! throws.
            val x = event!!.x
            val y = event.y
            val insets = helper.computeInsets()
            var actionConsumed = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    helper.downX = x
                    helper.downY = y
                    if (helper.trackView.alpha > -0.0f) {
                        val view = helper.trackView
                        val dx = helper.targetView.scrollX
                        val dy = helper.targetView.scrollY
                        // Shifts the track bounds by the target view's scroll before the hit test;
                        // left and top are inclusive, right and bottom exclusive. Example: left
                        // 900, right 940, scrollX 0 means x 910 hits and x 940 misses.
                        if (x >= view.left - dx && x < view.right - dx && y >= view.top - dy && y < view.bottom - dy) {
                            actionConsumed = true
                        }
                        if (actionConsumed) {
                            helper.dragStartY = y
                            // Pressing on the thumb keeps its current offset, so it does not jump.
                            // Pressing elsewhere on the track centres the thumb under the finger:
                            // y 300, insets.top 20 and thumbHeight 60 give 300 - 20 - 30 = 250.
                            if (helper.isInTouchTarget(helper.thumbView, x, y)) {
                                helper.dragStartThumbOffset = helper.thumbOffset
                            } else {
                                helper.dragStartThumbOffset = (y - insets.top - 0.5f * helper.thumbHeight).toInt()
                                helper.scrollToThumbOffset(helper.dragStartThumbOffset)
                            }
                            helper.updateDragging(true)
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Up and cancel both end any drag.
                    helper.updateDragging(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    // A drag can start late, during a move, only if the original down landed on
                    // the track and vertical travel exceeds touchSlop. Example: downY 100,
                    // touchSlop 16 and y 120 give 20 > 16, so dragging starts.
                    if (!helper.dragging && helper.isInTouchTarget(helper.trackView, helper.downX, helper.downY) && Math.abs(
                                    y - helper.downY) > helper.touchSlop) {
                        if (helper.isInTouchTarget(helper.thumbView, helper.downX, helper.downY)) {
                            // Starting from lastY with the current offset means this event moves
                            // the thumb by the distance since the previous event rather than since
                            // the down.
                            helper.dragStartY = helper.lastY
                            helper.dragStartThumbOffset = helper.thumbOffset
                        } else {
                            helper.dragStartY = y
                            helper.dragStartThumbOffset = (y - insets.top - 0.5f * helper.thumbHeight).toInt()
                            helper.scrollToThumbOffset(helper.dragStartThumbOffset)
                        }
                        helper.updateDragging(true)
                    }
                    if (helper.dragging) {
                        // Thumb offset = offset at drag start + finger travel since dragStartY.
                        // Example: start offset 250, dragStartY 300 and y 340 give 290.
                        helper.scrollToThumbOffset(helper.dragStartThumbOffset + (y - helper.dragStartY).toInt())
                    }
                }
            }
            // Updated after every event while enabled, so the next move can use it as a drag
            // start.
            helper.lastY = y
            helper.dragging
        } else {
            false
        }
    }

    /**
     * Stores the insets on the activity and returns them unchanged rather than consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as AbsSlidingMusicPanelActivity
        activity.windowInsets = insets
        return insets
    }
    /**
     * Kind 3 feeds albums, kind 4 artist details and kind 6 a song adapter; any other kind is
     * treated as a playlist screen.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            3 -> run {
                val fragment = target as AlbumsFragment
                val albums = data as List<Nothing>
                // Both branches swap data, so a non-empty list replaces the albums and an empty
                // list clears them. A null adapter skips the swap.
                if (albums.isNotEmpty() == true) {
                    (fragment.adapter as AlbumsAdapter?)?.swapDataSet(albums)

                } else {
                    (fragment.adapter as AlbumsAdapter?)?.swapDataSet(emptyList())
                }
            }
            4 -> {
                val fragment = target as AbsArtistDetailsFragment
                // Loading and Error only print a line; only Success changes the UI.
                val result = data as LoadResult<*>?

                when (result) {
                    is LoadResult.Loading -> {
                        println("Loading")
                    }

                    is LoadResult.Error -> {
                        println("Error")
                    }

                    is LoadResult.Success<*> -> {
                        val artist = result.data as LastFmArtist?
                        if (artist?.artist?.bio != null) {
                            val content = artist.artist.bio.content
                            if (content != null) {
                                // The trim removes spaces and control characters, so content such
                                // as "  \n" counts as empty and leaves the biography views
                                // unchanged.
                                if (content.trim { it <= ' ' }.isNotEmpty() == true) {
                                    fragment._binding!!.fragmentArtistContent.biographyText.visibility = View.VISIBLE
                                    fragment._binding!!.fragmentArtistContent.biographyTitle.visibility = View.VISIBLE
                                    // The formatted text is stored on the fragment because the
                                    // null check below uses it to choose the fallback.
                                    fragment.biography =
                                            HtmlFormatter.fromHtml(
                                                    content,
                                                    0)
                                    fragment._binding!!.fragmentArtistContent.biographyText.text = fragment.biography
                                    val listeners = artist.artist.stats.listeners
                                    // The four stat views are shown only when listeners is
                                    // non-empty; otherwise they are left as they were.
                                    if (listeners.isNotEmpty() == true) {
                                        fragment._binding!!.fragmentArtistContent.listeners.show()
                                        fragment._binding!!.fragmentArtistContent.listenersLabel.show()
                                        fragment._binding!!.fragmentArtistContent.scrobbles.show()
                                        fragment._binding!!.fragmentArtistContent.scrobblesLabel.show()
                                        val listenersView = fragment._binding!!.fragmentArtistContent.listeners
                                        val listenerCount = artist.artist.stats.listeners
                                        StatFormatter.setStat(listenerCount,
                                                "lastFmArtist.artist.stats.listeners", listenerCount, listenersView)
                                        val scrobblesView = fragment._binding!!.fragmentArtistContent.scrobbles
                                        val playcount = artist.artist.stats.playcount
                                        StatFormatter.setStat(playcount,
                                                "lastFmArtist.artist.stats.playcount", playcount, scrobblesView)
                                    }
                                }
                            }
                        }

                        // A Success with no usable bio falls back to loadBiography, but only when
                        // fragment.lang is set.
                        if (fragment.biography == null) {
                            if (fragment.lang != null) {
                                val artist = fragment.artist
                                // Requests the biography again by artist name, with null as the
                                // second argument.
                                fragment.loadBiography(artist.name, null)
                            }
                        }
                    }
                    else -> {}
                }

            }
            6 -> run {
                // Kind 6 replaces the adapter's data directly with the emitted songs.
                val adapter = target as SongListAdapter
                val songs = data as List<Song>
                adapter.swapDataSet(songs)
            }
            else -> run {
                val fragment = target as PlaylistDetailsFragment
                val items = data as List<Nothing>

                    // The items are mapped before the binding is read. _binding!! throws if the
                    // fragment's view is gone.
                    val list = SongMapper.toSongs(items)
                    fragment._binding!!.let {
                        // The progress indicator is hidden on both outcomes. An empty list shows
                        // the empty views and leaves the adapter's data as it was.
                        it.progressIndicator.hide()
                        if (list.isNotEmpty()) {
                            Log.i("Updated", list[0].title)
                            fragment.playlistSongAdapter.swapDataSet(list)
                        } else {
                            it.emptyLayout.visibility = View.VISIBLE
                            it.emptyTextView.visibility = View.VISIBLE
                        }
                    }

            }
        }
    }

    /**
     * Delegates to NavigationUI and returns true whether or not navigation succeeded, so the
     * tapped item is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        NavigationUI.onNavDestinationSelected(item, navController)
        return true
    }
    /**
     * Each constructor fixes one kind. Inside the methods, only kinds 3, 4, 6, 9 and 10 are told
     * apart; every other kind depends on which listener slot the instance is registered in.
     */
    constructor(b: SharedPreferences.Editor) : this(12, b)
    constructor(b: NavController) : this(0, b)
    constructor(b: AbsSlidingMusicPanelActivity) : this(2, b)
    constructor(b: AlbumsFragment) : this(3, b)
    constructor(b: AbsArtistDetailsFragment) : this(4, b)
    constructor(b: BackupFragment) : this(5, b)
    constructor(b: PlaylistDetailsFragment) : this(7, b)
    constructor(b: AudioSettings) : this(8, b)
    constructor(b: OtherSettingsFragment) : this(9, b)
    constructor(b: PersonalizeSettingsFragment) : this(10, b)
    constructor(b: ThemeSettingsFragment) : this(11, b)
    constructor(b: DragTouchHelper) : this(13, b)
    constructor(b: SongListAdapter) : this(6, b)
    constructor(b: SettingsValueHolder) : this(1, b)
}

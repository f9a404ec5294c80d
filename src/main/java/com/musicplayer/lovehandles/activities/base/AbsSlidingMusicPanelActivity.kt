/*
 * Applies stored settings in order: attachBaseContext swaps in the chosen locale, and onCreate
 * sets the stored theme before super.onCreate, then sets the layout, binds the player service and
 * listens for window insets on main_root. On a fresh start it puts the chosen player screen into
 * the sliding panel; after recreation the fragment manager restores it. getPanelBehavior reads the
 * panel's behaviour from its layout params.
 */
package com.musicplayer.lovehandles.activities.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.dispatch.EventDispatcher
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.base.LibraryViewModel
import com.musicplayer.lovehandles.fragments.player.classic.ClassicPlayerFragment
import com.musicplayer.lovehandles.fragments.player.color.ColorFragment
import com.musicplayer.lovehandles.fragments.player.full.FullPlaybackControlsFragment
import com.musicplayer.lovehandles.fragments.player.peak.PeakPlayerControlFragment
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.views.PanelBehavior
import preferences.SharedPrefsHolder
import java.util.Locale

/**
 * Hosts the screens above a bottom sheet panel that holds the player.
 */
open class AbsSlidingMusicPanelActivity : AppCompatActivity() {

    var windowInsets: WindowInsetsCompat? = null

    override fun attachBaseContext(newBase: Context) {
        // The language chosen in the settings; "auto" keeps the system's.
        val language = SharedPrefsHolder.preferences.getString("language_name", "auto")!!
        // Copies the configuration so newBase's own is untouched; e.g. "de" loads German
        // resources.
        super.attachBaseContext(if (language == "auto") newBase else newBase.createConfigurationContext(
            Configuration(newBase.resources.configuration).apply { setLocale(Locale.forLanguageTag(language)) }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme settings restart the activity, which picks the stored theme up here.
        val preferences = SharedPrefsHolder.preferences
        // black_theme wins over general_theme; setTheme must precede super.onCreate and
        // setContentView for the views to inflate with it.
        setTheme(SharedPrefsHolder.themeResource(
            if (preferences.getBoolean("black_theme", false)) "black" else preferences.getString("general_theme", null).orEmpty()))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Binding happens on every creation, including after recreation.
        MusicPlayerRemote.bindToService(this)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_root)!!, EventDispatcher(this))
        if (savedInstanceState == null) {
            // Values other than peak, full and colour fall back to the classic player.
            val player = when (preferences.getString("now_playing_screen", "classic")) {
                "peak" -> PeakPlayerControlFragment()
                "full" -> FullPlaybackControlsFragment()
                "colour" -> ColorFragment()
                else -> ClassicPlayerFragment()
            }
            // commitNow places the player at once, before onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.slidingPanel, player).commitNow()
        }
        // Floating buttons keep clear of the mini player, which shows above the bottom navigation.
        ViewModelProvider(this)[LibraryViewModel::class.java].fabMargin.value =
            resources.getDimensionPixelSize(R.dimen.mini_player_height)
    }

    /**
     * Throws if slidingPanel has no behaviour or one that is not a PanelBehavior.
     */
    fun getPanelBehavior(): PanelBehavior =
        (findViewById<View>(R.id.slidingPanel)!!.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as PanelBehavior
}

package com.musicplayer.lovehandles.activities.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.dispatch.EventDispatcher
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.fragments.player.classic.ClassicPlayerFragment
import com.musicplayer.lovehandles.helper.MusicPlayerRemote
import com.musicplayer.lovehandles.views.PanelBehavior
import preferences.SharedPrefsHolder

/**
 * Hosts the screens above a bottom sheet panel that holds the player.
 */
open class AbsSlidingMusicPanelActivity : AppCompatActivity() {

    var windowInsets: WindowInsetsCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme settings restart the activity, which picks the stored theme up here.
        val preferences = SharedPrefsHolder.preferences
        setTheme(SharedPrefsHolder.themeResource(
            if (preferences.getBoolean("black_theme", false)) "black" else preferences.getString("general_theme", null).orEmpty()))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MusicPlayerRemote.bindToService(this)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_root)!!, EventDispatcher(this))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.slidingPanel, ClassicPlayerFragment()).commitNow()
        }
    }

    fun getPanelBehavior(): PanelBehavior =
        (findViewById<View>(R.id.slidingPanel)!!.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as PanelBehavior

    companion object {
        const val ACTIVITY_ID = 2
    }
}

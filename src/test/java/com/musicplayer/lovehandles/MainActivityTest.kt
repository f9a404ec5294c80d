package com.musicplayer.lovehandles

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.musicplayer.lovehandles.activities.MainActivity
import com.musicplayer.lovehandles.fragments.albums.AlbumsFragment
import com.musicplayer.lovehandles.fragments.genres.GenresFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /** Starts the launcher activity, saves a picture of its first screen, keeps insets and switches tabs. */
    @Test
    fun startsOnAlbumsAndSwitchesScreensFromTheBottomNavigation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navigation = activity.findViewById<NavigationBarView>(R.id.navigationView)!!
        assertTrue(navigation.isShown)
        assertTrue(navigation.menu.findItem(R.id.action_album).isChecked)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AlbumsFragment)

        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/first-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(activity.findViewById(R.id.main_root)!!, insets)
        assertEquals(48, activity.windowInsets!!.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)

        navigation.selectedItemId = R.id.action_genre
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is GenresFragment)
        assertTrue(navigation.menu.findItem(R.id.action_genre).isChecked)
    }
}

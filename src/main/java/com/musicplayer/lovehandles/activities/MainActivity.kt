/*
 * Builds the navigation graph after the base activity has set the layout: each SCREENS entry
 * becomes a fragment destination with its id, the artist destination gets a default argument, and
 * the visible library categories become the bottom tabs. The first tab becomes the start
 * destination, the graph goes to the host's controller, and the bar's label mode and selection
 * follow. The write-settings dialog is offered only on a fresh start.
 */
package com.musicplayer.lovehandles.activities

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgument
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.dispatch.setupWithNavController
import com.google.android.material.navigation.NavigationBarView
import com.musicplayer.lovehandles.R
import com.musicplayer.lovehandles.activities.base.AbsSlidingMusicPanelActivity
import com.musicplayer.lovehandles.fragments.albums.AlbumDetailsFragment
import com.musicplayer.lovehandles.fragments.albums.AlbumsFragment
import com.musicplayer.lovehandles.fragments.artists.AbsArtistDetailsFragment
import com.musicplayer.lovehandles.fragments.genres.GenresFragment
import com.musicplayer.lovehandles.fragments.other.DetailListFragment
import com.musicplayer.lovehandles.fragments.playlists.PlaylistDetailsFragment
import com.musicplayer.lovehandles.fragments.playlists.PlaylistsFragment
import com.musicplayer.lovehandles.fragments.search.SearchFragment
import com.musicplayer.lovehandles.fragments.settings.ThemeSettingsFragment
import confirmation.showWriteSettingsDialog
import preferences.SharedPrefsHolder

class MainActivity : AbsSlidingMusicPanelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs fragment_container in the layout set by super.onCreate to hold a
        // NavHostFragment, else it throws.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        // aapt 1 has no navigation resources, so the graph is built here.
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        for ((id, screen) in SCREENS) {
            graph.addDestination(FragmentNavigator.Destination(fragments).setClassName(screen.name).also { it.id = id })
        }
        // Songs and artists share DetailListFragment; only the artist destination gets
        // EXTRA_ARTISTS, defaulting to true.
        graph.findNode(R.id.action_artist)!!
            .addArgument(DetailListFragment.EXTRA_ARTISTS, NavArgument.Builder().setDefaultValue(true).build())
        // The bottom navigation shows the visible library categories in their stored order.
        val navigation = findViewById<NavigationBarView>(R.id.navigationView)!!
        // Categories whose names are not in TABS are dropped.
        val tabs = SharedPrefsHolder.libraryCategories.filter { it.visible }.mapNotNull { TABS[it.name] }
        // Each menu item's id is its destination id.
        for ((id, title, icon) in tabs) navigation.menu.add(Menu.NONE, id, Menu.NONE, title).setIcon(icon)
        // With every category hidden no tabs are added and the album screen is the start.
        graph.setStartDestination(tabs.firstOrNull()?.first ?: R.id.action_album)
        // Set last, since setting the graph navigates to its start destination, which must already
        // exist.
        navController.graph = graph
        val modes = resources.getStringArray(R.array.tab_text_modes)
        // indexOf gives -1 for an unknown value, so mode -2; a value at index 2 of tab_text_modes
        // gives mode 1.
        navigation.labelVisibilityMode = modes.indexOf(SharedPrefsHolder.preferences.getString("tab_text_mode", "auto")) - 1
        navigation.setupWithNavController(navController)
        // Skipped after recreation, so rotating does not show the dialog again.
        if (savedInstanceState == null) showWriteSettingsDialog(this)
    }

    companion object {
        /**
         * linkedMapOf keeps this order when destinations are added; the keys are the ids that
         * navigate calls and tabs use.
         */
        val SCREENS: Map<Int, Class<out Fragment>> = linkedMapOf(
            R.id.action_album to AlbumsFragment::class.java,
            R.id.action_song to DetailListFragment::class.java,
            R.id.action_artist to DetailListFragment::class.java,
            R.id.action_genre to GenresFragment::class.java,
            R.id.action_playlist to PlaylistsFragment::class.java,
            R.id.action_search to SearchFragment::class.java,
            R.id.action_settings to ThemeSettingsFragment::class.java,
            R.id.albumDetailsFragment to AlbumDetailsFragment::class.java,
            R.id.artistDetailsFragment to AbsArtistDetailsFragment::class.java,
            R.id.playlistDetailsFragment to PlaylistDetailsFragment::class.java
        )

        /** Library category name to its tab: destination id, title and icon. */
        val TABS = mapOf(
            "albums" to Triple(R.id.action_album, R.string.albums, R.drawable.ic_tab_albums),
            "songs" to Triple(R.id.action_song, R.string.songs, R.drawable.ic_tab_songs),
            "artists" to Triple(R.id.action_artist, R.string.artists, R.drawable.ic_tab_artists),
            "genres" to Triple(R.id.action_genre, R.string.genres, R.drawable.ic_tab_genres),
            "playlists" to Triple(R.id.action_playlist, R.string.playlists, R.drawable.ic_tab_playlists)
        )
    }
}

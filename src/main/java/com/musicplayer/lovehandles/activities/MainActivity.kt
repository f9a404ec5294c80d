package com.musicplayer.lovehandles.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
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
import com.musicplayer.lovehandles.fragments.genres.GenresFragment
import com.musicplayer.lovehandles.fragments.search.SearchFragment
import com.musicplayer.lovehandles.fragments.settings.ThemeSettingsFragment

class MainActivity : AbsSlidingMusicPanelActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        // aapt 1 has no navigation resources, so the graph is built here.
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        for ((id, screen) in SCREENS) {
            graph.addDestination(FragmentNavigator.Destination(fragments).setClassName(screen.name).also { it.id = id })
        }
        graph.setStartDestination(R.id.action_album)
        navController.graph = graph
        findViewById<NavigationBarView>(R.id.navigationView)!!.setupWithNavController(navController)
    }

    companion object {
        val SCREENS: Map<Int, Class<out Fragment>> = linkedMapOf(
            R.id.action_album to AlbumsFragment::class.java,
            R.id.action_genre to GenresFragment::class.java,
            R.id.action_search to SearchFragment::class.java,
            R.id.action_settings to ThemeSettingsFragment::class.java,
            R.id.albumDetailsFragment to AlbumDetailsFragment::class.java
        )
    }
}

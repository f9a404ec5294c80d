/*
 * Links a Material navigation bar to a NavController: tapping an item navigates through
 * EventDispatcher, and a destination change checks every menu item whose id matches the
 * destination or one of its parent graphs.
 */
package app.dispatch

import android.os.Bundle
import android.view.Menu

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

import com.google.android.material.navigation.NavigationBarView

import java.lang.ref.WeakReference

/**
 * Returns `true` if this destination or one of its parents has the given id.
 */
fun NavDestination.hasDestination(destinationId: Int): Boolean {
    // Walks from the destination up through its parent graphs. Example: a destination nested in a
    // graph whose id equals the item id counts as a match.
    for (id in this.hierarchy.map { it.id }) {
        if (id == destinationId) {
            return true
        }
    }
    return false
}



public fun NavigationBarView.setupWithNavController(navController: NavController) {
    this.setOnItemSelectedListener(
            EventDispatcher(navController)
    )

    // Add listener to update selection for navigating to nested destinations
    val weakReference = WeakReference(this)
    // The bar is held through a WeakReference so the controller does not keep a discarded view
    // alive. The first destination change after the view is collected removes this listener.
    navController.addOnDestinationChangedListener(
            object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                        controller: NavController,
                        destination: NavDestination,
                        arguments: Bundle?
                ) {
                    val view = weakReference.get()


                    if (view == null) {
                        navController.removeOnDestinationChangedListener(this)
                        return
                    }

                    val menu: Menu = view.getMenu()
                    // Checks every item whose id matches; non-matching items are left untouched.
                    for (i in 0 until menu.size()) {
                        val item = menu.getItem(i)
                        if (destination.hasDestination(item.itemId)) {
                            item.isChecked = true
                        }
                    }
                }
            }
    )

}

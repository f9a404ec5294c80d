/*
 * A single-method interface that maps the current install state, which may be null, to a non-null
 * next state.
 */
package install

import installer.InstallState

/** Gives the next install session state from the current one (null: no session yet). */
fun interface StateUpdater {
    fun update(state: InstallState?): InstallState
}

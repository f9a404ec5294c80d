/*
 * Contract for holders that free what they hold when release is called.
 */
package app.ui.listeners

interface Releasable {
    fun release()
}

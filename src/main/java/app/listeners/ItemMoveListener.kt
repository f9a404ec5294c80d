/*
 * Callback reporting that a list item moved from one position to another.
 */
package app.listeners

interface ItemMoveListener {
    fun onItemMoved(fromPosition: Int, toPosition: Int)
}

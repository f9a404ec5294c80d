/*
 * Keeps callbacks that register before set and calls them all when set runs. A callback that
 * registers later runs at once with the stored value. Both methods are synchronized, so callbacks
 * run while the holder's lock is held.
 */
package deferred

/** A value that may arrive later; callbacks get it as soon as it is there. */
class ListenerHolder {
    fun interface ListenerCallback {
        fun onResult(observable: ObservableValue)
    }

    private var value: ObservableValue? = null
    private val callbacks = ArrayList<ListenerCallback>()

    @Synchronized
    fun whenAvailable(callback: ListenerCallback) {
        val current = value
        if (current != null) callback.onResult(current) else callbacks.add(callback)
    }

    @Synchronized
    fun set(value: ObservableValue) {
        this.value = value
        // Callbacks are never removed, so calling set a second time calls them all again with the
        // new value.
        callbacks.forEach { it.onResult(value) }
    }
}

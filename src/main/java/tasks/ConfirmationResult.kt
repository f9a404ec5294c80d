/*
 * Keeps listeners until complete records the error, null on success, and then calls each one. Both
 * methods lock the same monitor, so a listener added near completion is called either by complete
 * or at once by addCallback.
 */
package tasks

/** The outcome of a request: completes once, then is handed to every callback. */
class ConfirmationResult {
    var isComplete = false
        private set
    var error: Exception? = null
        private set
    private val callbacks = ArrayList<ConfirmationListener>()

    @Synchronized
    fun complete(error: Exception?) {
        isComplete = true
        this.error = error
        callbacks.forEach { it.onComplete(this) }
    }

    @Synchronized
    fun addCallback(listener: ConfirmationListener) {
        if (isComplete) listener.onComplete(this) else callbacks.add(listener)
    }
}

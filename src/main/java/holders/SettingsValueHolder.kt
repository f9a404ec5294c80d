/*
 * Links an AtomicReference to a ListenerHolder by registering a callback in the constructor. If
 * the holder already has a value, that callback runs during construction.
 */
package holders

import app.dispatch.EventDispatcher
import deferred.ListenerHolder
import values.StoredValue
import java.util.concurrent.atomic.AtomicReference

/** Keeps the latest stored value that [holder] hands on. */
class SettingsValueHolder(holder: ListenerHolder) {
    /**
     * Null until a value is stored. Being atomic, it lets any thread read the latest value.
     */
    val reference = AtomicReference<StoredValue>()

    init {
        holder.whenAvailable(EventDispatcher(this))
    }
}

package app.ui.bindings

import kotlin.coroutines.CoroutineContext

// Context element that marks a coroutine as running inside a Room transaction.
class RoomTransactionContext : CoroutineContext.Element {
    override val key: CoroutineContext.Key<RoomTransactionContext>
        get() = Key

    /**
     * The companion doubles as the key, so lookups use context[RoomTransactionContext.Key].
     */
    companion object Key : CoroutineContext.Key<RoomTransactionContext>
}

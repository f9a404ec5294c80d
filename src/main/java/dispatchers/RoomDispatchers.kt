/*
 * Wraps a Room database's executors as coroutine dispatchers, so coroutine work runs on the same
 * threads Room uses.
 */
package dispatchers

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

// Coroutine dispatchers over the database's own query and transaction executors.
fun RoomDatabase.queryDispatcher(): CoroutineDispatcher = queryExecutor.asCoroutineDispatcher()

/**
 * Makes a new wrapper on each call. All wrappers share the executor itself.
 */
fun RoomDatabase.transactionDispatcher(): CoroutineDispatcher = transactionExecutor.asCoroutineDispatcher()

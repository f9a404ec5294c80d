/*
 * Runs a Room Callable from a coroutine on a suitable thread. It calls it directly when the
 * database is open and already in a transaction on this thread. Otherwise it uses the caller's
 * dispatcher when the coroutine is marked as inside a transaction, or else Room's transaction or
 * query dispatcher. executeWithCancellation also links coroutine cancellation to a platform
 * CancellationSignal.
 */
package app.ui.bindings

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import dispatchers.queryDispatcher
import dispatchers.transactionDispatcher
import java.util.concurrent.Callable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun <R> execute(
    db: RoomDatabase,
    inTransaction: Boolean,
    callable: Callable<R>
): R = if (db.isOpen && db.inTransaction()) {
    callable.call()
} else {
    // Inside a transaction the call stays on the caller's dispatcher, which holds the transaction.
    val ctx = coroutineContext[RoomTransactionContext.Key]?.let { coroutineContext[ContinuationInterceptor] }
        ?: if (inTransaction) db.transactionDispatcher()
        else db.queryDispatcher()
    withContext(ctx) {
        callable.call()
    }
}

suspend fun <R> executeWithCancellation(
    db: RoomDatabase,
    inTransaction: Boolean,
    cancellationSignal: CancellationSignal,
    callable: Callable<R>
): R = if (db.isOpen && db.inTransaction()) {
    callable.call()
} else {
    // Inside a transaction the call stays on the caller's dispatcher, which holds the transaction.
    val ctx = coroutineContext[RoomTransactionContext.Key]?.let { coroutineContext[ContinuationInterceptor] }
        ?: if (inTransaction) db.transactionDispatcher()
        else db.queryDispatcher()
    // The blocking call runs in a separate GlobalScope job so that this suspension can be
    // cancelled while the call is still running; its result or thrown error resumes cont.
    suspendCancellableCoroutine { cont ->
        val job =
            GlobalScope.launch(ctx, start = CoroutineStart.DEFAULT) {
                try {
                    cont.resumeWith(Result.success(callable.call()))
                } catch (cause: Throwable) {
                    cont.resumeWith(Result.failure(cause))
                }
            }
        // Cancelling the signal asks the running query to stop, and cancelling the job stops the
        // launched coroutine.
        cont.invokeOnCancellation {
            cancellationSignal.cancel()
            job.cancel()
        }
    }
}

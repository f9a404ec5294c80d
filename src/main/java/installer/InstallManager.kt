/*
 * Starts language install requests and records the latest session state. startRequest is
 * synchronized, so one request's state update finishes before the next request reads the state.
 */
package installer

import ads.provider.TaskHelper
import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallException
import tasks.ConfirmationResult
import java.util.concurrent.Executor

/** Installs app languages. They ship inside the app, so an accepted request is installed at once. */
class InstallManager(val context: Context, private val executor: Executor) {
    private var state: InstallState? = null

    @Synchronized
    fun startRequest(request: LocaleRequest): ConfirmationResult {
        val result = ConfirmationResult()
        try {
            val pending = TaskHelper(request).update(state)
            // The new state takes its session id and languages from pending. Its other values are
            // fixed.
            state = InstallState.create(pending.sessionId(), 5, 0, 0, 0, pending.languages, emptyList<String>())
            // On success, the result is completed later as a task on the executor. On failure, it
            // is completed before startRequest returns.
            executor.execute { result.complete(null) }
        } catch (e: SplitInstallException) {
            // If update throws, state keeps its previous value.
            result.complete(e)
        }
        return result
    }

    companion object {
        /**
         * Null until it is set from outside.
         */
        @JvmField
        var instance: InstallManager? = null
    }
}

package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun launchTask(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
    scope.launch(context, block = block)

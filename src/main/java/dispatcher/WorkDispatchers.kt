package dispatcher

import kotlinx.coroutines.Dispatchers

object WorkDispatchers {
    val background get() = Dispatchers.IO
}

package result

/**
 * Three states of a load. Because T is out, Loading and Error, typed Nothing, can stand for a
 * result of any type.
 */
sealed class LoadResult<out T> {
    object Loading : LoadResult<Nothing>()
    class Success<T>(val data: T) : LoadResult<T>()
    class Error(val error: Throwable) : LoadResult<Nothing>()
}

/*
 * A fixed snapshot of an install session. The static create method is the entry point for Java
 * callers.
 */
package installer

class InstallState(private val sessionId: Int, private val status: Int, val languages: List<*>) {
    fun sessionId() = sessionId

    fun status() = status

    companion object {
        @JvmStatic
        fun create(sessionId: Int, status: Int, errorCode: Int, bytes: Long, total: Long, languages: List<*>, modules: List<*>) =
            InstallState(sessionId, status, languages)
    }
}

/*
 * Returns a file's canonical path, or its absolute path when resolving the canonical one throws
 * IOException.
 */
package util

import java.io.File
import java.io.IOException

object FileUtil {
    @JvmStatic
    fun getCanonicalPath(file: File): String = try {
        file.canonicalPath
    } catch (e: IOException) {
        file.absolutePath
    }
}

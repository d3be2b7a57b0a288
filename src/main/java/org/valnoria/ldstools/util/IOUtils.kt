/*
 * Holds a helper that closes a Closeable while swallowing IOException.
 */
package org.valnoria.ldstools.util

import java.io.Closeable
import java.io.IOException

object IOUtils {

    /**
     * Closes the stream or reader if there is one; a failure to close is ignored, as the callers
     * close in finally blocks after they are done reading.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // Only IOException is caught; any other exception thrown by close still reaches the
        // caller.
        try {
            closeable?.close()
        } catch (ignored: IOException) {
        }
    }
}

/*
 * Extension that streams an HTTP response body to an Okio path; on an IOException it logs, deletes
 * any partial file and returns false.
 */
package org.valroro.membertools.shared.sync.ext

import co.touchlab.kermit.Logger
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.request
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.IOException
import okio.FileSystem
import okio.Path
import okio.buffer
import okio.source

/**
 * Streams the response body to [path], replacing any file already there. Returns false, and
 * removes a partly written file, when the body can't be saved.
 */
suspend fun HttpResponse.saveBodyToFile(fileSystem: FileSystem, path: Path): Boolean {
    Logger.d { "Saving response [${request.url}] to file [$path]..." }

    return try {
        // Deleting first means the path holds only this body or, after a failure, nothing.
        if (fileSystem.exists(path)) {
            fileSystem.delete(path)
        }
        path.parent?.let { fileSystem.createDirectories(it) }
        val channel = bodyAsChannel()
        // The body channel is read as a blocking InputStream; use closes both the source and the
        // sink even when writing fails.
        channel.toInputStream().source().use { source ->
            fileSystem.sink(path).buffer().use { it.writeAll(source) }
        }
        // Success is reported by whether the file exists after the copy.
        fileSystem.exists(path)
    } catch (e: IOException) {
        Logger.e(e) { "Failed to save response stream to [${path.name}]" }
        try {
            if (fileSystem.exists(path)) fileSystem.delete(path)
        } catch (e: Exception) {
            // ignore
        }
        false
    }
}

/*
 * Writes a Retrofit response body to disk, either through an Okio FileSystem and Path or through
 * java.io.File. Each save entry point first removes any existing output file and gives up if it
 * survives, then streams the body bytes and reports success by whether the file exists afterwards.
 * On IOException it logs, tries to remove the partial file and returns false. The Okio variant
 * hands the copy to saveToFile, whose IOException is caught by its caller.
 */
package org.valnoria.mobile.network.ext

import co.touchlab.kermit.Logger
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import okio.FileSystem
import okio.Path
import okio.source
import org.valnoria.mobile.ext.copySourceToFile
import org.valnoria.mobile.log.CrashLogException
import retrofit2.Response

fun Response<ResponseBody>.saveBodyToFile(fileSystem: FileSystem, outputFile: Path): Boolean {
    Logger.d { "Saving response [${raw().request.url}] to file [$outputFile]..." }

    return try {
        if (fileSystem.exists(outputFile)) {
            fileSystem.delete(outputFile)
            // Existence is checked again after delete, so a file that survived deletion stops the
            // save before any bytes are written.
            if (fileSystem.exists(outputFile)) {
                Logger.e(CrashLogException()) { "Failed to save stream to [${fileSystem.canonicalize(outputFile)}]... file already exists and cannot be deleted" }
                return false
            }
        }

        // A null body yields false without creating the output file.
        body()?.saveToFile(fileSystem, outputFile) ?: false
    } catch (e: IOException) {
        Logger.e(e) { "Failed to save response stream to [${outputFile.name}]" }
        // Cleanup errors are swallowed so the caller still gets false rather than a second
        // exception.
        try {
            if (fileSystem.exists(outputFile))
                fileSystem.delete(outputFile)
        } catch (e: Exception) {
            // ignore
        }

        false
    }
}

@Throws(IOException::class)
fun ResponseBody.saveToFile(fileSystem: FileSystem, outputFile: Path): Boolean {
    // use closes the response stream even when the copy throws, and the exception then propagates
    // to the caller.
    byteStream().use { responseStream ->
        copySourceToFile(fileSystem, responseStream.source(), outputFile)
    }

    // Success means only that the file exists, not that its size matches the body.
    return fileSystem.exists(outputFile)
}

@Deprecated("Use Okio version of saveBodyToFile")
fun Response<ResponseBody>.saveBodyToFile(outputFile: File): Boolean {
    val raw = raw()
    Logger.d { "Saving response [${raw.request.url.toUrl()}] to file [${outputFile.absolutePath}]..." }

    return try {
        // File.delete signals failure by returning false, so the result is checked here instead of
        // caught.
        if (outputFile.exists() && !outputFile.delete()) {
            Logger.e { "Failed to save stream to [${outputFile.absoluteFile}]... file already exists and cannot be deleted" }
            return false
        }

        // The old file has already been deleted by this point, so a null body leaves no file at
        // all.
        val responseBody = body() ?: return false
        responseBody.byteStream().use { responseStream ->
            outputFile.outputStream().use { output ->
                responseStream.copyTo(output)
                output.flush()
            }
        }

        outputFile.exists()
    } catch (e: IOException) {
        Logger.e(e) { "Failed to save response stream to [${outputFile.name}]" }
        try {
            if (outputFile.exists())
                outputFile.delete()
        } catch (e: Exception) {
            // ignore
        }

        false
    }
}

@Deprecated("Use Okio version of saveBodyToFile")
fun ResponseBody.saveBodyToFile(outputFile: File): Boolean {
    return try {
        // Unlike the Response overload, this one has no request to log and streams its own bytes
        // directly.
        if (outputFile.exists() && !outputFile.delete()) {
            Logger.e { "Failed to save stream to [${outputFile.absoluteFile}]... file already exists and cannot be deleted" }
            return false
        }

        byteStream().use { responseStream ->
            outputFile.outputStream().use { output ->
                responseStream.copyTo(output)
                output.flush()
            }
        }

        outputFile.exists()
    } catch (e: IOException) {
        Logger.e(e) { "Failed to save response stream to [${outputFile.name}]" }
        try {
            if (outputFile.exists())
                outputFile.delete()
        } catch (e: Exception) {
            // ignore
        }

        false
    }
}

/*
 * Copies the content behind a Uri into the temp photo file for a uuid, doing the byte copy on the
 * repository's IO dispatcher, and returns that file only when at least one byte was written.
 */
package org.valnoria.ldstools.model.repository.photo

import android.net.Uri
import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext

internal suspend fun PhotoRepository.copyPhotoFromUri(fileUri: Uri?, uuid: String): File? {
    fileUri ?: return null
    val photoFile = getTempPhotoFile(uuid)
    // If the Uri already names the temp file, that file is returned unchanged, because opening it
    // for output would truncate the source before it is read.
    if (photoFile?.let { Uri.fromFile(it) } == fileUri) return photoFile

    val copied = withContext(ioDispatcher) {
        copyUriToFile(photoFile, fileUri)
    }
    // An empty source copies 0 bytes and so gives null, just as a failure (-1) does.
    return if (copied > 0) photoFile else null
}

// Returns the number of bytes copied, or -1 if the source could not be opened or the copy failed
private fun PhotoRepository.copyUriToFile(photoFile: File?, fileUri: Uri): Long =
    try {
        FileOutputStream(photoFile).use { fos ->
            application.contentResolver.openInputStream(fileUri).use { inputStream ->
                inputStream?.copyTo(fos) ?: -1L
            }
        }
    } catch (e: Exception) {
        Logger.e(e) { "Failed to copy photo" }
        -1L
    }

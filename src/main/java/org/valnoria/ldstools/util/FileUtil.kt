/*
 * Resolves folders under the app's private files directory and offers small file helpers for
 * whole-file reading, free-space checks, size formatting and channel copying. The directory
 * properties only build paths. The get*File methods go through getFile, which creates the parent
 * folder when needed and throws if it cannot. Folder creation is serialized on this singleton
 * instance.
 */
package org.valnoria.ldstools.util

import android.app.Application
import android.os.Environment
import android.os.StatFs
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Scanner
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.prefs.Prefs

@Singleton
class FileUtil @Inject constructor(
    private val application: Application,
    private val prefs: Prefs,
    private val gson: Gson,
) {
    /**
     * Each of these getters builds a new path on every read and never creates the folder, unlike
     * the get*File methods.
     */
    val syncDir: File
        get() = getDir(SYNC_DIR)
    val imagesDir: File
        get() = getDir(IMAGES_DIR)
    val thumbnailsDir: File
        get() = getDir(THUMBNAILS_DIR)
    val tempThumbnailsDir: File
        get() = getDir(TEMP_THUMBNAILS_DIR)
    /**
     * Queries the data partition through StatFs on every access.
     */
    val availableFreeSpace: Long
        get() = getAvailableInternalStorageSize()

    val syncErrorFile: File
        get() = File(application.externalCacheDir, "SyncError.log")

    fun getSyncFile(filename: String): File {
        return getFile(SYNC_DIR, filename)
    }

    fun getThumbnailFile(individualLdsId: Long): File {
        return getFile(THUMBNAILS_DIR, individualLdsId.toString())
    }

    fun getImageFile(filename: String): File {
        return getFile(IMAGES_DIR, filename)
    }

    fun getImageUploadFile(filename: String): File {
        return getFile(IMAGES_UPLOAD_DIR, filename)
    }

    private fun getDir(subDirname: String): File {
        return File(application.filesDir, subDirname)
    }

    fun readFileToString(sourceFile: File): String {
        val sb = StringBuilder()
        val scanner = Scanner(sourceFile, "UTF-8").useDelimiter("\\A")
        while (scanner.hasNext()) {
            // The delimiter only matches the start of input, so the whole file is read as one
            // token and the original layout is kept.
            sb.append(scanner.next())
        }

        // An empty file yields no token, so the result is "".
        return sb.toString()
    }

    // At least 15 MB free
    fun hasFreeSpace(): Boolean {
        return availableFreeSpace >= 15728640L
    }

    fun formatLongBytesToMbString(bytes: Long): String {
        // MB is a Float, so the division keeps fractions: 1572864 bytes gives 1.5 and formats as
        // "1.50M".
        return String.format(FORMAT_MB, bytes / MB)
    }

    private fun getFile(subDirName: String, filename: String): File {
        val dir = File(application.filesDir, subDirName)
        val file = File(dir, filename)

        // Checked first without the lock, so an existing folder costs no locking.
        if (!dir.exists()) {
            synchronized(this@FileUtil) {
                // Re-checked under the lock because another thread may have created the folder in
                // the meantime. mkdirs returns false for a folder that already exists, which would
                // otherwise throw.
                if (!dir.exists()) {
                    val success = dir.mkdirs()
                    if (!success) {
                        throw IllegalStateException("Cannot create directory [${dir.absolutePath}].")
                    }
                }
            }
        }

        return file
    }

    companion object {

        private const val MB = 1048576f
        const val FORMAT_MB = "%.2fM"

        private const val SYNC_DIR = "sync"
        private const val IMAGES_DIR = "images"
        private const val IMAGES_UPLOAD_DIR = "images-upload"
        private const val THUMBNAILS_DIR = "thumbnails"
        private const val TEMP_THUMBNAILS_DIR = "temp-thumbnails"
        private const val LOG_DIR = "log"

        @JvmStatic
        fun getAvailableInternalStorageSize(): Long {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            // Gives the bytes available to the app on the data partition; for example, 1000 blocks
            // of 4096 bytes give 4096000.
            return availableBlocks * blockSize
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(src: File, dst: File) {
            // Copying a file onto itself returns early, because opening the output stream would
            // truncate the source to empty before anything is read.
            if (src.absolutePath == dst.absolutePath) {
                return
            }
            val inChannel = FileInputStream(src).getChannel()
            val outChannel = FileOutputStream(dst).getChannel()
            try {
                // Transfers the whole source from offset 0 and replaces the contents of dst rather
                // than appending.
                inChannel.transferTo(0, inChannel.size(), outChannel)
            } finally {
                inChannel.close()
                outChannel.close()
            }
        }
    }

}

/*
 * Supplies thumbnail files under the app's internal files directory and reports free space on the
 * internal data partition. getThumbnailFile names each file after the individual id. It creates
 * the thumbnails folder on first use but leaves creating the file to the caller. Free space comes
 * from StatFs, and hasFreeSpace compares it with the 15 MB threshold.
 */
package org.valnoria.ldstools.core.common

import android.app.Application
import android.os.Environment
import android.os.StatFs
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Singleton
class FileUtil @Inject constructor(private val application: Application) {

    fun getAvailableFreeSpace(): Long {
        return getAvailableInternalStorageSize()
    }

    fun getThumbnailFile(individualLdsId: Long): File {
        return getFile(THUMBNAILS_DIR, individualLdsId.toString())
    }

    fun hasFreeSpace(): Boolean {
        return getAvailableFreeSpace() >= DEFAULT_MIN_FREE_SPACE
    }

    /**
     * @param bytes Number of bytes to format
     * @return Easy to read format as a String
     */
    fun formatLongBytesToMbString(bytes: Long): String {
        // Divides as Float and formats with the default locale. For example, 1572864 bytes gives
        // "1.50M", and the decimal separator follows the device locale.
        return String.format(FORMAT_MB, bytes / MB)
    }

    private fun getFile(subDirName: String, filename: String): File {
        val directory = File(application.filesDir, subDirName)
        val file = File(directory, filename)
        if (!directory.exists()) {
            // The second check inside the lock means a thread that loses the race sees the folder
            // and skips mkdirs. Without it, mkdirs would return false for an existing folder and
            // the thread would throw.
            synchronized(this@FileUtil) {
                if (!directory.exists()) {
                    if (!directory.mkdirs()) {
                        throw IllegalStateException("Cannot create directory [${directory.absolutePath}].")
                    }
                }
            }
        }
        return file
    }

    companion object {

        const val FORMAT_MB = "%.2fM"
        const val DEFAULT_MIN_FREE_SPACE = 15 * 1024 * 1024L // 15 MB (*1024 => KB, *1024 => MB)
        private const val MB = 1024 * 1024F                // 1 MB (*1024 => KB, *1024 => MB)

        private const val THUMBNAILS_DIR = "thumbnails"

        /**
         * @return available bytes on the internal data partition
         */
        @JvmStatic
        fun getAvailableInternalStorageSize(): Long {
            val statFs = StatFs(Environment.getDataDirectory().path)
            val blockSize = statFs.blockSizeLong
            val availableBlocks = statFs.availableBlocksLong

            // This is the product of available blocks and block size, in bytes. It counts space
            // usable by the app, not every free block.
            return availableBlocks * blockSize
        }
    }
}

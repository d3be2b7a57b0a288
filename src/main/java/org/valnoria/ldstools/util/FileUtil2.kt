/*
 * Builds paths under the app's private files directory for sync data, calendar sync data, photo
 * zips, per-unit thumbnails and household or individual photos, plus a temp path in the external
 * cache. Most lookups go through getFile, which creates the parent folder through the companion's
 * makeDirectory extension; the file itself is never created. makeDirectory locks on the single
 * companion LOCK, so all instances and the static helpers share one monitor, and it throws
 * IllegalStateException when mkdirs fails.
 */
package org.valnoria.ldstools.util

import android.app.Application
import android.content.Context
import dagger.Reusable
import java.io.File
import javax.inject.Inject

@Reusable
class FileUtil2 @Inject constructor(
    private val application: Application,
) {

    /**
     * With makeDir false the path is returned without touching the disk.
     */
    fun getSyncDir(makeDir: Boolean = true): File =
        File(application.filesDir, SYNC_DIR)
            .also {
                if (makeDir) {
                    it.makeDirectory()
                }
            }

    fun getSyncFile(filename: String): File {
        return getFile(SYNC_DIR, filename)
    }

    fun getCalendarSyncDir(makeDir: Boolean = true): File =
        File(application.filesDir, CALENDAR_SYNC_DIR)
            .also {
                if (makeDir) {
                    it.makeDirectory()
                }
            }

    fun getCalendarSyncFile(filename: String): File {
        return getFile(CALENDAR_SYNC_DIR, filename)
    }

    private fun getFile(subDirName: String, filename: String): File {
        val dir = File(application.filesDir, subDirName)
        val file = File(dir, filename)

        dir.makeDirectory()

        return file
    }

    fun getPhotoZipFile(unitNumber: Long): File {
        return getFile(PHOTO_ZIP_DIR, "$unitNumber.zip")
    }

    /**
     * Only the shared thumbnail folder is created; the returned per-unit folder, such as
     * thumbnail/42 for unit 42, is not.
     */
    fun getThumbnailDir(unitNumber: Long): File {
        return getFile(THUMBNAIL_DIR, unitNumber.toString())
    }

    fun getThumbnailFile(unitNumber: Long, individualId: String): File {
        return File(getThumbnailDir(unitNumber), "$individualId.jpg")
    }

    fun getHouseholdPhotoFile(uuid: String): File {
        // The uuid file sits one level below the "household" entry, so getFile creates only
        // "photo", and the "household" directory itself is created here.
        return File(getFile(PHOTO_DIR, HOUSEHOLD).also { it.makeDirectory() }, uuid)
    }

    fun getIndividualPhotoFile(uuid: String): File {
        return File(getFile(PHOTO_DIR, INDIVIDUAL).also { it.makeDirectory() }, uuid)
    }

    /**
     * Returns null when there is no external cache directory; otherwise the cache folder is
     * created if needed and the file path is returned.
     */
    fun getTempFile(fileName: String): File? {
        return application.externalCacheDir?.let { cacheDir ->
            if (!cacheDir.exists()) cacheDir.mkdirs()
            File(cacheDir, fileName)
        }
    }

    /**
     * Removes thumbnails for every unit at once, while the overload below removes only the listed
     * unit folders.
     */
    fun deleteThumbnails() = File(application.filesDir, THUMBNAIL_DIR).run {
        if (exists())
            deleteRecursively()
    }

    fun deleteThumbnails(units: List<Long>) {
        units.forEach { unit ->
            getThumbnailDir(unit).run {
                if (exists())
                    deleteRecursively()
            }
        }
    }

    companion object {

        private val LOCK = Any()

        private const val SYNC_DIR = "sync"
        private const val CALENDAR_SYNC_DIR = "calendar_sync"
        private const val PHOTO_DIR = "photo"
        private const val PHOTO_ZIP_DIR = "photo_zip"
        private const val THUMBNAIL_DIR = "thumbnail"
        private const val HOUSEHOLD = "household"
        private const val INDIVIDUAL = "individual"

        /**
         * Returns the same path as the instance getThumbnailFile, but filesDir comes from the
         * given Context, so no injected instance is needed.
         */
        fun getThumbnailFile(context: Context, unitNumber: Long, individualId: String): File =
            File(getThumbnailDir(context, unitNumber), "$individualId.jpg")

        private fun getThumbnailDir(context: Context, unitNumber: Long): File =
            getFile(context, THUMBNAIL_DIR, unitNumber.toString())

        private fun getFile(context: Context, subDirName: String, filename: String): File {
            val dir = File(context.filesDir, subDirName)
            val file = File(dir, filename)

            dir.makeDirectory()

            return file
        }

        /**
         * A null receiver is ignored. The unlocked check skips locking for existing folders, and
         * the locked re-check stops a racing thread from failing on mkdirs for a folder that was
         * just created.
         */
        private fun File?.makeDirectory() {
            this?.let { dir ->
                if (!dir.exists()) {
                    synchronized(LOCK) {
                        if (!dir.exists()) {
                            val success = dir.mkdirs()
                            if (!success) {
                                throw IllegalStateException("Cannot create directory [${dir.absolutePath}].")
                            }
                        }
                    }
                }
            }
        }

    }

}

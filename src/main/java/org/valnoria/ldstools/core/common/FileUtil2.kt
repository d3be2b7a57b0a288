/*
 * Lays out the app's on-disk folders for synced data, member and household photos, calendar data,
 * temporary files and expense receipts, and imports receipt images from Uris. Synced photos and
 * receipts live under filesDir/files, or under filesDir/proxy-files when proxy is true, split by
 * feature type and unit number, so deleteFiles removes one whole tree. A receipt import first
 * picks an unused output name, then copies or JPEG-recompresses the source, then carries the
 * orientation EXIF tag across. Most failures in these imports are logged and returned as null.
 * Blocking work runs on the injected IO dispatcher.
 */
package org.valnoria.ldstools.core.common

import android.content.Context
import okio.Path
import okio.Path.Companion.toOkioPath
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface
import co.touchlab.kermit.Logger
import dagger.Reusable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.source
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.mobile.ext.copySourceToFile
import org.valnoria.mobile.log.CrashLogException

internal val Context.filesPath: Path
    get() = filesDir.toOkioPath()

/**
 * Cuts at the last dot only: "scan.tar.gz" gives "scan.tar", and a name without a dot is returned
 * whole.
 */
val Path.nameWithoutExtension: String
    get() = name.substringBeforeLast(".")

@Reusable
class FileUtil2 @Inject constructor(
    private val application: Application,
    private val fileSystem: FileSystem,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {


    fun getSyncFile(filename: String): File {
        return getFile(SYNC_DIR, filename)
    }

    // Lands in filesDir/files, the same folder getSyncFilesPath(false) uses, so deleteFiles(false)
    // removes these files too.
    fun getFilesSyncFile(filename: String): File {
        return getFile(FILES_DIR, filename)
    }

    // Creates the folder by default. Pass false to build the path only.
    fun getCalendarSyncDirPath(makeDir: Boolean = true): Path {
        val path = application.filesPath.resolve(CALENDAR_SYNC_DIR)
        if (makeDir) fileSystem.createDirectories(path)
        return path
    }

    fun getCalendarSyncPath(filename: String) =
        getCalendarSyncDirPath().resolve(filename)

    // Ensures the parent folder exists but never creates the file itself.
    private fun getFile(subDirName: String, filename: String, filesDir: File = application.filesDir): File {
        val dir = File(filesDir, subDirName)
        val file = File(dir, filename)
        makeDirectory(dir)
        return file
    }

    fun getReturnedMissionaryPhotoPath(individualUuid: String?, proxy: Boolean): Path =
        getPhotoPath(application, FeatureType.RETURNED_MISSIONARIES_PHOTOS, individualUuid, proxy)

    // getFile has already created photo/, and this call then creates photo/household/ itself. The
    // photo file is returned uncreated.
    fun getHouseholdPhotoFile(uuid: String): File {
        val dir = getFile(PHOTO_DIR, HOUSEHOLD)
        makeDirectory(dir)
        return File(dir, uuid)
    }

    fun getHouseholdPhotoPath(unitNumber: Long, uuid: String, proxy: Boolean): Path =
        getPhotoPath(application, FeatureType.HOUSEHOLDS_PHOTOS, unitNumber, uuid, proxy)

    fun getIndividualPhotoFile(uuid: String): File {
        val dir = getFile(PHOTO_DIR, INDIVIDUAL)
        makeDirectory(dir)
        return File(dir, uuid)
    }

    fun getIndividualPhotoPath(unitNumber: Long, uuid: String, proxy: Boolean): Path =
        getPhotoPath(application, FeatureType.MEMBERS_PHOTOS, unitNumber, uuid, proxy)

    /**
     * The downloaded photo of one member as a file Uri, or null while no photo has been saved.
     */
    fun getIndividualPhotoUri(unitNumber: UnitNumber, memberUuid: IndividualUuid, proxy: Boolean): Uri? =
        getIndividualPhotoPath(unitNumber.value, memberUuid.value, proxy).toFile().takeIf { it.exists() }?.let { Uri.fromFile(it) }

    // Returns null when external storage offers no cache directory. Otherwise it makes the
    // directory if needed.
    fun getTempPath(fileName: String): Path? {
        application.externalCacheDir?.toOkioPath()?.let { dir ->
            if (!fileSystem.exists(dir)) fileSystem.createDirectories(dir)
            return dir.resolve(fileName)
        }
        return null
    }

    // A random UUID keeps each temporary receipt name unique.
    fun getTempReceiptPath(): Path? = getTempPath("receipt_${UUID.randomUUID()}")

    /**
     * Copies the file at path over the content of the document at uri; logs when the document
     * cannot be opened for writing.
     */
    suspend fun writeFileToUri(path: Path, uri: Uri) = withContext(ioDispatcher) {
        // Mode "wt" truncates the target document before copying, so a shorter source leaves no
        // trailing old bytes.
        application.contentResolver.openOutputStream(uri, "wt")?.use { output ->
            fileSystem.read(path) { inputStream().copyTo(output) }
        } ?: Logger.e { "Failed to open $uri for writing" }
    }

    // Returns null when app-specific external storage is unavailable. Otherwise it points into its
    // receipt/ folder.
    internal fun getNewReceiptFile(fileName: String): File? {
        val dir = application.getExternalFilesDir(null) ?: return null
        return getFile(RECEIPT_DIR, fileName, dir)
    }

    // Nests the file under receipt/<expenseId>/. The result of mkdirs is ignored, so a folder that
    // cannot be made only shows up later, when the file is written.
    internal fun getNewReceiptFileForExpense(expenseId: String, fileName: String): File? {
        val dir = application.getExternalFilesDir(null) ?: return null
        val subDir = File(dir, RECEIPT_DIR)
        val receiptDir = File(subDir, expenseId)
        receiptDir.mkdirs()
        return File(receiptDir, fileName)
    }

    private fun getReceiptsDir(): File? {
        val dir = application.getExternalFilesDir(null) ?: return null
        return File(dir, RECEIPT_DIR)
    }

    suspend fun copyReceiptFile(uri: Uri): File? = withContext(ioDispatcher) {
        copyReceiptFile(uri) { fileName ->
            getNewReceiptFile(fileName)
        }
    }

    suspend fun copyReceiptFile(expenseId: String, uri: Uri): File? = withContext(ioDispatcher) {
        copyReceiptFile(uri) { fileName ->
            getNewReceiptFileForExpense(expenseId, fileName)
        }
    }

    // The output name comes from the Uri's display name and gains a counter until getOutFile
    // returns a file that does not exist yet. For example, scan.pdf, then scan_1.pdf, then
    // scan_2.pdf. A null from getOutFile also ends the loop and leads to a null result.
    private suspend fun copyReceiptFile(uri: Uri, getOutFile: (String) -> File?): File? = withContext(ioDispatcher) {
        try {
            val fileName = getFileName(uri) ?: return@withContext null
            val file = File(fileName)
            val baseFileName = file.nameWithoutExtension
            val extension = file.extension

            var outFile: File? = null
            var attempt = 0
            do {
                outFile = getOutFile(
                    if (attempt == 0) "$baseFileName.$extension" else "${baseFileName}_$attempt.$extension",
                )
                attempt++
            } while (outFile?.exists() == true)

            if (outFile == null) return@withContext null

            // A Uri that cannot be opened for reading yields null.
            application.contentResolver.openInputStream(uri)?.use { input ->
                outFile.toOkioPath().let { outPath ->
                    fileSystem.copySourceToFile(input.source(), outPath)
                }
            } ?: return@withContext null

            outFile
        } catch (ex: Exception) {
            Logger.e(CrashLogException("CopyReceipt")) { "Failed to copy ReceiptFile" }
            null
        }
    }

    suspend fun compressReceipt(file: File): File? = withContext(ioDispatcher) {
        compressReceipt(file) { fileName -> getNewReceiptFile(fileName) }
    }

    suspend fun compressReceipt(uri: Uri): File? = withContext(ioDispatcher) {
        compressReceipt(uri) { fileName -> getNewReceiptFile(fileName) }
    }

    suspend fun compressReceiptForExpense(expenseId: String, uri: Uri): File? = withContext(ioDispatcher) {
        compressReceipt(uri) { fileName -> getNewReceiptFileForExpense(expenseId, fileName) }
    }

    suspend fun compressReceiptForExpense(expenseId: String, file: File): File? = withContext(ioDispatcher) {
        compressReceipt(file) { fileName -> getNewReceiptFileForExpense(expenseId, fileName) }
    }

    // Always writes a .jpg output, using the same counter naming as copyReceiptFile. If decodeFile
    // cannot read the image, it returns null and the compress call throws, which the catch turns
    // into null.
    private suspend fun compressReceipt(file: File, getOutFile: (String) -> File?): File? = withContext(ioDispatcher) {
        var outFile: File? = null
        var attempt = 0
        do {
            outFile = getOutFile(if (attempt == 0) "${file.nameWithoutExtension}.jpg" else "${file.nameWithoutExtension}_$attempt.jpg")
            attempt++
        } while (outFile?.exists() == true)

        if (outFile == null) return@withContext null

        try {
            FileOutputStream(outFile).use { outStream ->
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                bitmap.compress(Bitmap.CompressFormat.JPEG, RECEIPT_QUALITY, outStream)
                outStream.flush()
            }

            // Returns outFile even if the tag copy fails, because copyExif only logs a warning.
            copyExif(file, outFile)
        } catch (ex: Exception) {
            Logger.e(ex) { "Failed to compress image" }
            null
        }
    }

    // Re-encodes the Uri's image as JPEG at quality 75.
    private suspend fun compressReceipt(uri: Uri, getOutFile: (String) -> File?): File? = withContext(ioDispatcher) {
        try {
            val fileName = getFileName(uri) ?: return@withContext null
            val file = File(fileName)
            var outFile: File? = null
            var attempt = 0
            do {
                outFile = getOutFile(if (attempt == 0) "${file.nameWithoutExtension}.jpg" else "${file.nameWithoutExtension}_$attempt.jpg")
                attempt++
            } while (outFile?.exists() == true)

            if (outFile == null) return@withContext null

            var written = false
            FileOutputStream(outFile).use { outStream ->
                application.contentResolver.openInputStream(uri)?.use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, RECEIPT_QUALITY, outStream)
                    } else { // decoding failed, just copy the file
                        // This return leaves the inputStream.use block before written is set, so
                        // the method returns null.
                        application.contentResolver.openInputStream(uri)?.use { it.copyTo(outStream) } ?: return@use
                    }
                    outStream.flush()
                    written = true
                }
            }

            // Stays false when the Uri cannot be opened, so no EXIF step runs.
            if (!written) return@withContext null

            copyExif(uri, outFile)
        } catch (ex: Exception) {
            Logger.e(ex) { "Failed to compress image" }
            null
        }
    }

    // By default copies only the orientation tag, so a recompressed image keeps its rotation. An
    // error is logged as a warning and outFile is still returned.
    private suspend fun copyExif(inFile: File, outFile: File, attrs: List<String> = listOf(ExifInterface.TAG_ORIENTATION)): File = withContext(ioDispatcher) {
        try {
            val oldExif = ExifInterface(inFile)
            val newExif = ExifInterface(outFile)
            copyExif(oldExif, newExif, attrs)

        } catch (ex: Exception) {
            Logger.w(ex) { "Unable to copy tags" }
        }
        outFile
    }

    private suspend fun copyExif(uri: Uri, outFile: File, attrs: List<String> = listOf(ExifInterface.TAG_ORIENTATION)): File = withContext(ioDispatcher) {
        try {
            // If the source cannot be reopened, outFile is returned without tags.
            val inputStream = application.contentResolver.openInputStream(uri) ?: return@withContext outFile
            inputStream.use {
                val oldExif = ExifInterface(it)
                val newExif = ExifInterface(outFile)
                copyExif(oldExif, newExif, attrs)
            }
        } catch (ex: Exception) {
            Logger.w(ex) { "Unable to copy tags" }
        }
        outFile
    }

    @Throws(IOException::class)
    internal fun copyExif(oldExif: ExifInterface, newExif: ExifInterface, attrs: List<String>) {
        for (attribute in attrs) {
            val value = oldExif.getAttribute(attribute) ?: continue
            newExif.setAttribute(attribute, value)
        }
        newExif.saveAttributes()
    }

    // File Uris use the file name and content Uris query the display name. Any other scheme falls
    // back to the last path segment, which may be null.
    private suspend fun getFileName(uri: Uri): String? {
        when (uri.scheme) {
            "file" -> return uri.toFile().name
            "content" -> return getFileNameFromContentResolver(uri)
        }
        return uri.lastPathSegment
    }

    // Returns null when the query yields no cursor, no rows or an exception.
    private suspend fun getFileNameFromContentResolver(uri: Uri): String? = withContext(ioDispatcher) {
        try {
            application.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    return@withContext cursor.getString(columnIndex)
                }
            }
        } catch (ex: Exception) {
            Logger.e(ex) { "Failed to query filename" }
        }
        return@withContext null
    }

    fun getType(uri: Uri): String? = application.contentResolver.getType(uri)

    // Lists direct children of receipt/, so per-expense subfolders appear as entries. A missing
    // folder gives an empty list.
    fun getReceipts(): List<File> = getReceiptsDir()?.listFiles()?.toList() ?: emptyList()

    fun getReceiptPathIfExists(
        type: FeatureType,
        unitNumber: Long,
        expenseId: String,
        name: String?,
        proxy: Boolean,
    ): Path? {
        // Even when the file is absent, the expense folder is created as a side effect of building
        // the path.
        if (name == null) return null
        val targetFile = getReceiptsDirPathForExpense(type, unitNumber, expenseId, proxy).resolve(name)
        return targetFile.takeIf { fileSystem.exists(it) }
    }

    // Layout is <files or proxy-files>/<feature type>/<unit number>/<expense id>, created if
    // missing.
    fun getReceiptsDirPathForExpense(
        type: FeatureType,
        unitNumber: Long,
        expenseId: String,
        proxy: Boolean,
    ): Path {
        val dir = application.getSyncFilesPath(proxy)
            .resolve(type.name)
            .resolve(unitNumber.toString())
            .resolve(expenseId)
        if (!fileSystem.exists(dir)) fileSystem.createDirectories(dir)
        return dir
    }

    fun deleteFiles(proxy: Boolean) {
        fileSystem.deleteRecursively(application.getSyncFilesPath(proxy))
    }

    companion object {
        private const val CALENDAR_SYNC_DIR = "calendar_sync"
        private const val SYNC_DIR = "sync"
        private const val FILES_DIR = "files"
        private const val PHOTO_DIR = "photo"
        private const val INDIVIDUAL = "individual"
        private const val HOUSEHOLD = "household"
        private const val RECEIPT_DIR = "receipt"
        private const val RECEIPT_QUALITY = 75

        private const val PROXY_FILES_DIR = "proxy-files"

        private val LOCK = Any()

        private fun Context.getSyncFilesPath(proxy: Boolean): Path = filesPath
            .resolve(if (proxy) PROXY_FILES_DIR else FILES_DIR)

        /**
         * With proxy false, unit 1234 and uuid "abc", this gives
         * filesDir/files/MEMBERS_PHOTOS/1234/abc.webp.
         */
        fun getPhotoPath(
            context: Context,
            type: FeatureType,
            unitNumber: Long,
            uuid: String,
            proxy: Boolean,
        ): Path = context.getSyncFilesPath(proxy).resolve(type.name).resolve(unitNumber.toString()).resolve("$uuid.webp")

        fun getPhotoPath(
            context: Context,
            type: FeatureType,
            uuid: String?,
            proxy: Boolean,
        ): Path = context.getSyncFilesPath(proxy).resolve(type.name).resolve("$uuid.webp")

        fun getPhotoPath(
            context: Context,
            type: FeatureType,
            unitNumber: Long,
            proxy: Boolean,
        ): Path = context.getSyncFilesPath(proxy).resolve(type.name).resolve("$unitNumber.webp")

        /**
         * Relative path with no parent folder.
         */
        fun getNoImageFile(): File = File("noImage")

        /**
         * The second existence check inside the lock keeps a thread that lost the race from
         * treating mkdirs' false result as failure.
         */
        private fun makeDirectory(directory: File) {
            if (!directory.exists()) {
                synchronized(LOCK) {
                    if (!directory.exists() && !directory.mkdirs()) {
                        throw IllegalStateException("Cannot create directory [${directory.absolutePath}].")
                    }
                }
            }
        }

        /**
         * Values in (-1000, 1000) print as bytes, so 999 gives "999 B". Otherwise the value is
         * divided by 1000 per unit while it would round to 1000.0 or more. For example, 1234567
         * becomes 1234 with unit M and prints "1.2 MB". The 999950 bound makes 999950 print "1.0
         * MB" rather than "1000.0 kB".
         */
        fun humanReadableByteCountSI(size: Long): String {
            var size = size
            if (-1000 < size && size < 1000) {
                return "$size B"
            }
            val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
            while (size <= -999950 || size >= 999950) {
                size /= 1000
                ci.next()
            }
            return String.format(Locale.getDefault(), "%.1f %cB", size / 1000.0, ci.current())
        }

        /**
         * Unlike the instance method of the same name, this one only builds the path and creates
         * no folder.
         */
        fun getReceiptsDirPathForExpense(
            context: Context,
            type: FeatureType,
            unitNumber: Long,
            expenseId: String,
            proxy: Boolean,
        ): Path = context.getSyncFilesPath(proxy)
            .resolve(type.name)
            .resolve(unitNumber.toString())
            .resolve(expenseId)

        @Throws(IOException::class)
        fun getMimeType(file: File): String? {
            // May return null when the type cannot be determined.
            return Files.probeContentType(file.toPath())
        }
    }
}

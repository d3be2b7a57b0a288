/*
 * Streams the given files one after another into a new zip at the target path, replacing any file
 * already there, and reports the outcome as a Boolean instead of throwing IOException.
 */
package org.valnoria.mobile.util

import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Zips files (the feedback's logs) into one archive.
 */
@Singleton
class LdsZipUtil @Inject constructor() {

    /**
     * Writes each file under its own name into zipFile; false (and no usable zip) when a file
     * can't be read or the zip can't be written.
     */
    fun zipFiles(files: List<File>, zipFile: File): Boolean =
        try {
            // use closes the zip and the buffered file stream even on failure; closing also writes
            // the zip's central directory.
            ZipOutputStream(zipFile.outputStream().buffered()).use { zip ->
                files.forEach { file ->
                    zip.putNextEntry(ZipEntry(file.name))
                    // Two files with the same name from different folders give a duplicate entry,
                    // which ZipOutputStream rejects with a ZipException (an IOException), so the
                    // result is false.
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            true
        } catch (e: IOException) {
            false
        }
}

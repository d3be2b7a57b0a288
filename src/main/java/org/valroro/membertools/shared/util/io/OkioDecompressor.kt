/*
 * Extracts zip archives through Okio's zip file system, either whole into a directory or a single
 * entry into a file; both routes end in the shared copy helper, and both log an IOException and
 * return false.
 */
package org.valroro.membertools.shared.util.io

import co.touchlab.kermit.Logger
import java.io.IOException
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer
import okio.openZip

/**
 * Decompressor on Okio's zip file system: entries are copied out of the archive one by one.
 */
object OkioDecompressor : Decompressor {
    /**
     * Entry paths in the zip file system are absolute under this root.
     */
    private val ROOT = "/".toPath()

    override fun decompress(fileSystem: FileSystem, zipSrc: Path, destDir: Path): Boolean =
        try {
            val zip = fileSystem.openZip(zipSrc)
            // Each entry's path relative to the root is appended to destDir, so /a/b.txt lands at
            // destDir/a/b.txt.
            zip.listRecursively(ROOT).forEach { entry ->
                val dest = destDir.resolve(entry.relativeTo(ROOT))
                if (zip.metadata(entry).isDirectory) {
                    fileSystem.createDirectories(dest)
                } else {
                    copy(zip, entry, fileSystem, dest)
                }
            }
            true
        } catch (e: IOException) {
            Logger.e(e) { "Failed to decompress [$zipSrc]" }
            false
        }

    override fun decompressFile(fileSystem: FileSystem, zipSrc: Path, fileInZip: Path, destFile: Path): Boolean =
        try {
            val zip = fileSystem.openZip(zipSrc)
            // fileInZip is resolved against the root, so a relative name such as x/y.json finds
            // /x/y.json.
            copy(zip, ROOT.resolve(fileInZip), fileSystem, destFile)
            true
        } catch (e: IOException) {
            Logger.e(e) { "Failed to decompress [$fileInZip] from [$zipSrc]" }
            false
        }

    private fun copy(zip: FileSystem, entry: Path, fileSystem: FileSystem, dest: Path) {
        // Parent directories are created first, so a file entry can come before its directory
        // entry.
        dest.parent?.let { fileSystem.createDirectories(it) }
        zip.source(entry).use { source ->
            fileSystem.sink(dest).buffer().use { it.writeAll(source) }
        }
    }
}

/*
 * Describes where sync payloads live: a file system, plus proxy-aware paths for the data file, the
 * compressed files and the decompressed directory.
 */
package org.valroro.membertools.shared.sync

import okio.FileSystem
import okio.Path

interface SyncFiles {
    val fileSystem: FileSystem
    fun getDataPath(proxy: Boolean): Path
    fun getCompressedFilesPath(proxy: Boolean): Path
    fun getDecompressedFilesDirPath(proxy: Boolean): Path
}

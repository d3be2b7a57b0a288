/*
 * Resolves the sync storage locations against two base directories on the system file system. The
 * proxy flag picks a separately named variant of each, so proxy and normal syncs keep their files
 * apart.
 */
package org.valroro.membertools.shared.sync

import okio.FileSystem
import okio.Path

class AndroidSyncFiles(
    private val syncDirectoryPath: Path,
    private val filesDirectoryPath: Path,
): SyncFiles {
    override val fileSystem: FileSystem = FileSystem.SYSTEM
    override fun getDataPath(proxy: Boolean): Path =
        syncDirectoryPath.resolve("sync${if (proxy) "-proxy" else ""}.json")
    override fun getCompressedFilesPath(proxy: Boolean): Path =
        syncDirectoryPath.resolve("syncFiles${if (proxy) "-proxy" else ""}.zip")
    /**
     * The proxy marker here is a prefix, unlike the suffixes above: proxy=true gives
     * <filesDir>/proxy-files and false gives <filesDir>/files.
     */
    override fun getDecompressedFilesDirPath(proxy: Boolean): Path =
        filesDirectoryPath.resolve("${if (proxy) "proxy-" else ""}files")
}

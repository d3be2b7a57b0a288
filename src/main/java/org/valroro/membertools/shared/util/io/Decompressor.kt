/*
 * Declares zip extraction through an okio FileSystem, either of the whole archive into a directory
 * or of one entry into a file, reporting success as a Boolean.
 */
package org.valroro.membertools.shared.util.io

import okio.FileSystem
import okio.Path

interface Decompressor {

    fun decompress(
        fileSystem: FileSystem,
        zipSrc: Path,
        destDir: Path
    ): Boolean

    fun decompressFile(
        fileSystem: FileSystem,
        zipSrc: Path,
        fileInZip: Path,
        destFile: Path
    ): Boolean
}

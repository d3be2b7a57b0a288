/*
 * Pairs a file system with the path to download into.
 */
package org.valroro.membertools.shared.service

import okio.FileSystem
import okio.Path

interface DownloadFile
{
    val fileSystem: FileSystem
    val path: Path

}

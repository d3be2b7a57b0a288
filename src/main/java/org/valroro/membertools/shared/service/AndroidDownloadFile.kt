/*
 * Exposes a download path on the device's own file system.
 */
package org.valroro.membertools.shared.service

import okio.FileSystem
import okio.Path

class AndroidDownloadFile(downloadPath: Path): DownloadFile {
    override val path = downloadPath
    override val fileSystem = FileSystem.SYSTEM
}

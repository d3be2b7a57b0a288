package org.valnoria.ldstools.model.repository.finance

import okio.FileSystem
import okio.Path
import org.valnoria.mobile.ext.isDirectory

/**
 * Copies then deletes, so src is removed only once dest exists.
 */
internal fun FileSystem.move(src: Path, dest: Path) {
    // Fails with IllegalArgumentException when src is missing or a directory.
    require(exists(src)) { "src must exist" }
    require(isDirectory(src).not()) { "src Must not be a directory" }

    copy(src, dest)

    if (exists(dest)) {
        delete(src)
    }
}

/*
 * Builds SyncFiles rooted under relative build directories, so tests write their sync payloads
 * under the working directory.
 */
package org.valroro.membertools.shared.sync

import okio.Path.Companion.toPath

fun testSyncFiles(
    syncDirectoryPath: String = "build/test-filesystem/sync",
    filesDirectoryPath: String = "build/test-filesystem/files",
): SyncFiles =
    AndroidSyncFiles(syncDirectoryPath.toPath(), filesDirectoryPath.toPath())

// Stand-in for org.dbtools:dbtools-room (DatabaseUtil.deleteDatabaseFiles) of the version the code
// calls; the Maven registry serves only 4.9.7, an older API.
package org.dbtools.android.room.util

import java.io.File

object DatabaseUtil {
    /**
     * Deletes the database file with its journal, WAL and shared-memory files.
     */
    fun deleteDatabaseFiles(databaseFile: File) {
        listOf("", "-journal", "-wal", "-shm").forEach { suffix ->
            File(databaseFile.path + suffix).delete()
        }
    }
}

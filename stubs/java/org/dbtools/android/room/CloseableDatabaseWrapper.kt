// Stand-in for org.dbtools:dbtools-room (CloseableDatabaseWrapper) of the version the code calls; the
// Maven registry serves only 4.9.7, an older API (its wrapper takes an Application and has no
// withDatabase or executeWithDatabase).
package org.dbtools.android.room

import android.content.Context
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import org.dbtools.android.room.util.DatabaseUtil

/**
 * Holds one Room database, created by createDatabase on first use, that can be closed (for
 * example before its files are deleted) and is then created again on the next use.
 */
abstract class CloseableDatabaseWrapper<T : RoomDatabase>(protected val context: Context) {
    @Volatile
    private var _database: T? = null

    abstract fun createDatabase(): T

    val database: T
        @JvmName("requireDatabase")
        get() = getDatabase()

    fun getDatabase(): T {
        _database?.let { return it }
        synchronized(this) {
            return _database ?: createDatabase().also { _database = it }
        }
    }

    /**
     * Runs [block] with the database; inline, so a suspending caller may suspend and return from
     * inside it.
     */
    inline fun <R> withDatabase(block: (T) -> R): R = block(database)

    /**
     * The flow that [block] makes of the database, made when it is collected, so a database closed
     * in between is opened again then.
     */
    fun <R> executeWithDatabase(block: (T) -> Flow<R>): Flow<R> = flow { emitAll(block(database)) }

    fun closeDatabase() {
        synchronized(this) {
            _database?.close()
            _database = null
        }
    }

    /**
     * Closes the database as [closeDatabase] does; with [deleteFile] its file and the files beside
     * it are deleted too.
     */
    fun closeDatabase(deleteFile: Boolean) {
        synchronized(this) {
            val path = _database?.openHelper?.writableDatabase?.path
                ?: if (deleteFile) unopenedDatabasePath() else null
            closeDatabase()
            if (deleteFile && path != null) {
                DatabaseUtil.deleteDatabaseFiles(File(path))
            }
        }
    }

    private fun unopenedDatabasePath(): String? {
        val db = createDatabase()
        val name = db.openHelper.databaseName
        db.close()
        return name?.let { context.getDatabasePath(it).path }
    }
}

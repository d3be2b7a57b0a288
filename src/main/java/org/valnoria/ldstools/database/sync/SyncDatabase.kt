/*
 * Declares the Room schema for sync tracking: four entity tables at the version held in
 * DbConstants. Room implements each abstract DAO accessor when the database is built.
 */
package org.valnoria.ldstools.database.sync

import androidx.room.Database
import androidx.room.RoomDatabase
import org.valnoria.ldstools.database.sync.failures.SyncFeatureFailureDao
import org.valnoria.ldstools.database.sync.failures.SyncFileFailureDao
import org.valnoria.ldstools.database.sync.state.FileSyncStateDao
import org.valnoria.ldstools.database.sync.state.SyncStateDao
import org.valnoria.ldstools.sync.entities.FileSyncStateEntity
import org.valnoria.ldstools.sync.entities.SyncFeatureFailureEntity
import org.valnoria.ldstools.sync.entities.SyncFileFailureEntity
import org.valnoria.ldstools.sync.entities.SyncStateEntity
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Database(
    entities = [
        FileSyncStateEntity::class,
        SyncStateEntity::class,
        SyncFeatureFailureEntity::class,
        SyncFileFailureEntity::class,
    ],
    version = DbConstants.SYNC_DATABASE_VERSION,
    exportSchema = true,
)
abstract class SyncDatabase : RoomDatabase() {

    companion object {
        const val DATABASE_NAME = "sync.db"
        /**
         * One executor is shared by every database built from this class, so all Room transactions
         * run one at a time on a single thread. The thread is created when the companion loads and
         * is not shut down anywhere in this class.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }


    abstract fun fileSyncStateDao(): FileSyncStateDao
    abstract fun syncStateDao(): SyncStateDao
    abstract fun syncFeatureFailureDao(): SyncFeatureFailureDao
    abstract fun syncFileFailureDao(): SyncFileFailureDao
}

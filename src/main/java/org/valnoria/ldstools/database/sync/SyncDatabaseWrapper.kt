/*
 * Builds and owns the encrypted sync database as a singleton, creating it through createDatabase
 * when the base wrapper asks for it. Queries run on the injected IO dispatcher, while transactions
 * use the shared single-thread executor from SyncDatabase. validateDatabase and
 * deleteDatabaseFiles work on the same path that Room opens by name, so a rejected file is closed
 * before its files are removed.
 */
package org.valnoria.ldstools.database.sync

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.ext.validateDatabaseFile
import org.dbtools.android.room.log.LoggingCallback
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil
import org.valnoria.ldstools.database.sync.migration.SyncMigration2

@Singleton
class SyncDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CloseableDatabaseWrapper<SyncDatabase>(context) {

    override fun createDatabase(): SyncDatabase {
        val builder = Room.databaseBuilder(context, SyncDatabase::class.java, SyncDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(ioDispatcher.asExecutor())
            .setTransactionExecutor(SyncDatabase.transactionExecutor)
            .addMigrations(SyncMigration2)

        // runBlocking holds the calling thread until the suspend password lookup returns, because
        // the open-helper factory must be set before build() is called.
        runBlocking {
            val password = toolsDatabaseUtil.getDatabasePassword()
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = password))
        }

        return builder.build()
    }

    private val databaseFile: File
        get() = context.getDatabasePath(SyncDatabase.DATABASE_NAME)

    /**
     * Deletes and cleans up database if validation fails
     */
    suspend fun validateDatabase(): Boolean = withContext(ioDispatcher) {
        if (!database.validateDatabaseFile(SyncDatabase.DATABASE_NAME, "SyncState")) {
            // The database is closed before deletion so no open connection is left on the removed
            // files. Returning false tells the caller that the database is gone.
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile)
            return@withContext false
        }
        true
    }

    /**
     * Delete database files
     */
    fun deleteDatabaseFiles() = DatabaseUtil.deleteDatabaseFiles(databaseFile)
}

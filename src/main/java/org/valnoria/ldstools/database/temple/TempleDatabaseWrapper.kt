/*
 * Builds and owns the encrypted TempleDatabase as a Hilt singleton on top of
 * CloseableDatabaseWrapper. createDatabase assembles the Room builder and looks up the password
 * before building. validateDatabase checks the file on the IO dispatcher and, if the check fails,
 * closes the database and deletes its files. deleteDatabaseFiles removes the files directly,
 * without closing.
 */
package org.valnoria.ldstools.database.temple

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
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

@Singleton
class TempleDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CloseableDatabaseWrapper<TempleDatabase>(context) {

    /**
     * Queries run on Dispatchers.IO and transactions on TempleDatabase's shared single thread. A
     * version mismatch with no migration wipes the data instead of throwing.
     */
    override fun createDatabase(): TempleDatabase {
        val builder = Room
            .databaseBuilder(context, TempleDatabase::class.java, TempleDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(TempleDatabase.transactionExecutor)
            .fallbackToDestructiveMigrationFrom(5, 6)
            .fallbackToDestructiveMigration() // in case of database version bump

        // Blocks the calling thread until the password is obtained and the SQLite open-helper
        // factory is attached, so the factory is in place before build().
        runBlocking {
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
        }

        return builder.build()
    }

    /**
     * Resolved from the context on every access rather than cached.
     */
    private val databaseFile: File
        get() = context.getDatabasePath(TempleDatabase.DATABASE_NAME)

    /**
     * Validate the database file. If it is not valid the database will be closed and deleted.
     * Returns true if database is valid, false otherwise
     */
    suspend fun validateDatabase(): Boolean = withContext(ioDispatcher) {
        // The check receives the database name and the TempleDetail table. The database is closed
        // before deletion, so no open connection is still using the files being removed.
        if (!database.validateDatabaseFile(TempleDatabase.DATABASE_NAME, "TempleDetail")) {
            // database not valid -- delete it
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile)
            return@withContext false
        }
        return@withContext true
    }

    /**
     * Unlike validateDatabase, this neither closes the database first nor switches to the IO
     * dispatcher, so it runs on the caller's thread.
     */
    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(databaseFile)
    }
}

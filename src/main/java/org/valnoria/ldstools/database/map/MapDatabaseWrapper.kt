/*
 * Manages the encrypted map database as one application-wide instance. createDatabase sets up the
 * Room builder with logging, sends queries to the IO dispatcher and transactions to the shared
 * single-thread executor, then blocks to load the password before it builds. validateDatabase
 * checks the open database file on the IO dispatcher. If the check fails, it closes the database,
 * deletes its files and returns false.
 */
package org.valnoria.ldstools.database.map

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

@Singleton
class MapDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CloseableDatabaseWrapper<MapDatabase>(context) {

    override fun createDatabase(): MapDatabase {
        val builder = Room.databaseBuilder(context, MapDatabase::class.java, MapDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(ioDispatcher.asExecutor())
            .setTransactionExecutor(MapDatabase.transactionExecutor)

        // The database is encrypted; the password has to be loaded before the builder is finished
        runBlocking {
            val password = toolsDatabaseUtil.getDatabasePassword()
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = password))
        }

        return builder.build()
    }

    /**
     * The path is resolved again from the context's database directory on every access.
     */
    private val databaseFile: File
        get() = context.getDatabasePath(MapDatabase.DATABASE_NAME)

    suspend fun validateDatabase(): Boolean = withContext(ioDispatcher) {
        if (!database.validateDatabaseFile(MapDatabase.DATABASE_NAME, "Feature")) {
            // The database is closed before its files are deleted, so no open handle still points
            // at the removed files.
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile)
            return@withContext false
        }
        true
    }

    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(databaseFile)
    }
}

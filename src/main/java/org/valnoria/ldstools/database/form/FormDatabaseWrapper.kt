/*
 * Singleton that builds, checks and deletes the password-protected form database. createDatabase
 * sets up Room with the IO dispatcher for queries, the shared single-thread transaction executor,
 * one migration with destructive fallback, and a SQLite open helper keyed by a password that is
 * fetched synchronously. validateDatabase checks the file on the IO dispatcher. If the check
 * fails, it closes the database and removes its files.
 */
package org.valnoria.ldstools.database.form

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
import org.valnoria.ldstools.database.form.migration.FormMigration2

@Singleton
open class FormDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    internal val toolsDatabaseUtil: ToolsDatabaseUtil,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : CloseableDatabaseWrapper<FormDatabase>(context) {
    override fun createDatabase(): FormDatabase =
        Room.databaseBuilder(context, FormDatabase::class.java, FormDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(ioDispatcher.asExecutor())
            .setTransactionExecutor(FormDatabase.transactionExecutor)
            .addMigrations(FormMigration2)
            .fallbackToDestructiveMigration()
            .also { builder ->
                runBlocking {
                    val password = toolsDatabaseUtil.getDatabasePassword()
                    builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = password))
                }
            }
            .build()

    private val databaseFile: File
        get() = context.getDatabasePath(FormDatabase.DATABASE_NAME)

    suspend fun validateDatabase(): Boolean = withContext(ioDispatcher) {
        val keyColumnName = "Country"
        val valid = database.validateDatabaseFile(FormDatabase.DATABASE_NAME, keyColumnName)
        if (!valid) {
            // The database is closed before its files are deleted, so no open connection keeps
            // using them.
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile)
            return@withContext false
        }
        return@withContext true
    }

    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(databaseFile)
    }
}

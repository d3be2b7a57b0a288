/*
 * Builds the encrypted FinanceDatabase for CloseableDatabaseWrapper, which creates and closes it
 * for the rest of the app. createDatabase sets logging, an IO query executor, the shared
 * single-thread transaction executor and the migration chain, then fetches the password and opens
 * through the SQLite helper factory. validateDatabase checks the file on the injected IO
 * dispatcher and, when it fails, closes the database and deletes its files so it can be rebuilt
 * from nothing.
 */
package org.valnoria.ldstools.database.finance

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
import org.valnoria.ldstools.database.finance.migration.FinanceMigration2
import org.valnoria.ldstools.database.finance.migration.FinanceMigration3
import org.valnoria.ldstools.database.finance.migration.FinanceMigration4
import org.valnoria.ldstools.database.finance.migration.FinanceMigration5
import org.valnoria.ldstools.database.finance.migration.FinanceMigration6
import org.valnoria.ldstools.database.finance.migration.FinanceMigration7
import org.valnoria.ldstools.database.finance.migration.FinanceMigration8
import org.valnoria.ldstools.database.finance.migration.FinanceMigration9

/**
 * One wrapper per Hilt singleton component, so all callers share the same database instance.
 */
@Singleton
class FinanceDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CloseableDatabaseWrapper<FinanceDatabase>(context) {

    override fun createDatabase(): FinanceDatabase {
        // Every migration from 2 to 9 must be listed; a missing step makes Room fail when
        // upgrading that version.
        val dbBuilder = Room
            .databaseBuilder(context, FinanceDatabase::class.java, FinanceDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(FinanceDatabase.Companion.transactionExecutor)
            .addMigrations(
                FinanceMigration2,
                FinanceMigration3,
                FinanceMigration4,
                FinanceMigration5,
                FinanceMigration6,
                FinanceMigration7,
                FinanceMigration8,
                FinanceMigration9,
            )

        // runBlocking holds the calling thread until the password is fetched, because the factory
        // must be set before build; if fetching throws, createDatabase throws and no database is
        // built.
        runBlocking {
            val password = toolsDatabaseUtil.getDatabasePassword()
            // Room's builder setters change the builder itself, so dropping the returned value
            // still applies the factory.
            dbBuilder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = password))
        }

        // Room opens the file and runs migrations lazily on first access, so a wrong password or
        // failed migration shows up then rather than here.
        return dbBuilder.build()
    }

    /**
     * Resolves the name inside the app's database directory; both delete paths use it.
     */
    private fun getDatabaseFile(): File = context.getDatabasePath(FinanceDatabase.DATABASE_NAME)

    suspend fun validateDatabase() = withContext(ioDispatcher) {
        // Passes the file name and the FinanceAccount table name to validateDatabaseFile, which
        // decides whether the file is usable.
        if (!getDatabase().validateDatabaseFile(FinanceDatabase.DATABASE_NAME, "FinanceAccount")) {
            // Closing first keeps an open connection from using the files about to be deleted.
            closeDatabase()

            // invalid database: remove its files
            DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
            // false tells the caller the files were removed and must be rebuilt.
            false
        } else true
    }

    /**
     * Unlike validateDatabase this does not close the database, so callers must close it
     * themselves before deleting.
     */
    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
    }
}

/*
 * Builds and holds the encrypted additional units database. createDatabase is the builder the base
 * wrapper calls. It sets IO for queries, the shared single thread for transactions, and an open
 * helper with the stored password. validateDatabase checks the stored file, and if the check fails
 * it closes the database and deletes its files.
 */
package org.valnoria.ldstools.database.additionalunit

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.ext.validateDatabaseFile
import org.dbtools.android.room.log.LoggingCallback
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil

@Singleton
class AdditionalUnitsDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<AdditionalUnitsDatabase>(context) {

    override fun createDatabase(): AdditionalUnitsDatabase {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables on a version
        // change that has no migration instead of failing, so stored units are lost then.
        val builder = Room.databaseBuilder(context, AdditionalUnitsDatabase::class.java, AdditionalUnitsDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(AdditionalUnitsDatabase.transactionExecutor)
            .fallbackToDestructiveMigration()

        // The database is opened encrypted with the password from ToolsDatabaseUtil, so the same
        // password must be supplied on every open; build() blocks until it is fetched.
        runBlocking {
            // The password is fetched once per build, and the same password opens every later
            // connection made through this helper.
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
        }
        return builder.build()
    }

    private fun getDatabaseFile(): File = context.getDatabasePath(AdditionalUnitsDatabase.DATABASE_NAME)

    /**
     * Runs on IO because checking the file touches disk; false tells the caller the stored units
     * were discarded.
     */
    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        // The check is given the file name and the AdditionalUnit table; any false result leads to
        // the close and delete below.
        if (!database.validateDatabaseFile(AdditionalUnitsDatabase.DATABASE_NAME, "AdditionalUnit")) {
            // Closing comes before deleting, so no open connection still holds the files being
            // removed.
            closeDatabase()
            deleteDatabaseFiles()
            return@withContext false
        }
        return@withContext true
    }

    fun deleteDatabaseFiles() {
        // Works from the path alone and does not close the database itself; validateDatabase
        // closes it first.
        DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
    }
}

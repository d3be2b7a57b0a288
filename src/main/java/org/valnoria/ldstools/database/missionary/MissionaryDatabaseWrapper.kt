/*
 * Builds and holds the password-protected missionary database as an app-wide singleton, on top of
 * CloseableDatabaseWrapper, which supplies getDatabase and closeDatabase. createDatabase
 * configures Room and blocks to fetch the password before building. validateDatabase checks the
 * file and, if the check fails, closes the database and deletes its files.
 */
package org.valnoria.ldstools.database.missionary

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
import org.valnoria.ldstools.database.missionary.migration.MissionaryMigration11

@Singleton
class MissionaryDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<MissionaryDatabase>(context) {

    private val databaseFile: File
        get() = context.getDatabasePath(MissionaryDatabase.DATABASE_NAME)

    override fun createDatabase(): MissionaryDatabase {
        // Queries run on the IO dispatcher and transactions on the shared single thread.
        // MissionaryMigration11 is applied where its version range fits. Any other upgrade,
        // including from versions 3 to 9, drops and recreates the tables, losing the stored data
        // instead of failing to open.
        val builder = Room.databaseBuilder(context, MissionaryDatabase::class.java, MissionaryDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(MissionaryDatabase.transactionExecutor)
            .addMigrations(
                MissionaryMigration11,
            )
            .fallbackToDestructiveMigrationFrom(3, 4, 5, 6, 7, 8, 9)
            .fallbackToDestructiveMigration()

        // runBlocking lets this non-suspending builder wait for the suspend password lookup,
        // blocking the calling thread until it returns.
        runBlocking {
            val dbName = toolsDatabaseUtil.getDatabasePassword()

            val factory = SqliteOrgSQLiteOpenHelperFactory(password = dbName)
            builder.openHelperFactory(factory)
        }

        return builder.build()
    }

    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        val database = getDatabase()
        if (!database.validateDatabaseFile(MissionaryDatabase.DATABASE_NAME, "Missionary")) {
            // Closing before deleting leaves no open handle on files that are being removed.
            // Returning false tells the caller that the data is gone.
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile)
            return@withContext false
        }
        return@withContext true
    }

    /**
     * Unlike validateDatabase, this does not close the database before deleting its files.
     */
    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(databaseFile)
    }
}

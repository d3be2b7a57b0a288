/*
 * Builds the calendar database for the CloseableDatabaseWrapper base as an app-wide singleton, and
 * checks its file on demand. createDatabase wires in the passphrase, the shared transaction
 * executor and the single migration. validateDatabase checks the file and deletes it when the
 * check fails.
 */
package org.valnoria.ldstools.model.db.calendar

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.ext.validateDatabaseFile
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldstools.model.ToolsDatabaseUtil
import org.valnoria.ldstools.model.db.calendar.migration.CalendarMigration4

@Singleton
class CalendarDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<CalendarDatabase>(context) {

    /**
     * The sqlite.org open helper opens the file with the passphrase from ToolsDatabaseUtil. A
     * version jump that CalendarMigration4 does not cover makes Room drop and recreate the tables,
     * losing the stored rows.
     */
    override fun createDatabase(): CalendarDatabase = Room
        .databaseBuilder(
            context,
            CalendarDatabase::class.java,
            CalendarDatabase.DATABASE_NAME
        )
        .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(passphrase = toolsDatabaseUtil.databasePassword))
        .setTransactionExecutor(CalendarDatabase.transactionExecutor)
        .addMigrations(CalendarMigration4)
        .fallbackToDestructiveMigration()
        .build()

    private fun getDatabaseFile(): File = context.getDatabasePath(CalendarDatabase.DATABASE_NAME)

    /**
     * Runs the file check on the IO dispatcher. It returns true when the file passes, and false
     * after the database has been closed and its files deleted.
     */
    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        val databaseOk = database.validateDatabaseFile(CalendarDatabase.DATABASE_NAME, "Calendar")

        if (!databaseOk) {
            // Closing first releases the open connection before its files are removed.
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
            return@withContext false
        }

        true
    }
}

/*
 * Builds and manages the password-protected calendar database as an app-wide singleton.
 * createDatabase configures Room with logging, IO-dispatcher queries, the shared serial
 * transaction executor and destructive fallback, then blocks to fetch the password.
 * validateDatabase checks the file on the IO dispatcher and, on failure, closes and deletes it.
 */
package org.valnoria.ldstools.database.calendar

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
class CalendarDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<CalendarDatabase>(context) {

    /**
     * The open helper factory must be set before build(), or Room would fall back to its default
     * factory without the password.
     */
    override fun createDatabase(): CalendarDatabase {
        val builder = Room.databaseBuilder(
            context,
            CalendarDatabase::class.java,
            CalendarDatabase.DATABASE_NAME
        )
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(CalendarDatabase.transactionExecutor)
            .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5)

        // runBlocking bridges the suspending password lookup into this non-suspending method,
        // blocking the calling thread until it returns.
        runBlocking {
            val password = toolsDatabaseUtil.getDatabasePassword()
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = password))
        }

        return builder.build()
    }

    private fun getDatabaseFile(): File = context.getDatabasePath(CalendarDatabase.DATABASE_NAME)

    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        val dbValid = database.validateDatabaseFile(CalendarDatabase.DATABASE_NAME, "Calendar")
        if (!dbValid) {
            // Closing first means no open connection still holds the files being deleted.
            closeDatabase()
            deleteDatabaseFiles()
            return@withContext false
        }
        return@withContext true
    }

    /**
     * Does not close the database itself; validateDatabase calls closeDatabase before this.
     */
    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
    }
}

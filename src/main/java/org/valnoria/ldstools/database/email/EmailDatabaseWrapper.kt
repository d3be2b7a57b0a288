/*
 * Builds and owns the app-wide encrypted email database, opening it through a password-protected
 * SQLite helper, and can check the database file or remove it. createDatabase supplies the Room
 * instance. validateDatabase and deleteDatabaseFiles both act on the file that getDatabaseFile
 * resolves from the shared database name.
 */
package org.valnoria.ldstools.database.email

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
class EmailDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<EmailDatabase>(context) {

    override fun createDatabase(): EmailDatabase {
        return Room.databaseBuilder(
            context,
            EmailDatabase::class.java,
            EmailDatabase.DATABASE_NAME
        )
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(EmailDatabase.transactionExecutor)
            .also { builder ->
                runBlocking {
                    // runBlocking holds the building thread until the password has been fetched,
                    // because the helper factory needs the password before build() runs.
                    builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
                }
            }
            .build()
    }

    private fun getDatabaseFile(): File = context.getDatabasePath(EmailDatabase.DATABASE_NAME)

    /**
     * Runs on the IO dispatcher and returns the check result unchanged. When the file fails
     * validation against the MissionEmail table, the database is closed first, so no open handle
     * points at the files that are then deleted.
     */
    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        database.validateDatabaseFile(
            EmailDatabase.DATABASE_NAME,
            "MissionEmail"
        )
            .also {
                if (!it) {
                    closeDatabase()
                    DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
                }
            }

    }

    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
    }
}

/*
 * Builds and holds one notification database for the application. It opens the database through a
 * SQLite open helper that takes the password from ToolsDatabaseUtil, and it uses the shared
 * single-thread transaction executor. CloseableDatabaseWrapper calls createDatabase to make the
 * instance behind the database property. validateDatabase checks that file on the IO dispatcher.
 * When the check fails, it closes the database before deleting its files.
 */
package org.valnoria.ldstools.model.db.notification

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

@Singleton
class NotificationDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil
) : CloseableDatabaseWrapper<NotificationDatabase>(context) {

    /**
     * A version change with no migration drops and rebuilds the tables, so stored notifications
     * are lost rather than migrated.
     */
    override fun createDatabase(): NotificationDatabase {
        return Room.databaseBuilder(context, NotificationDatabase::class.java, NotificationDatabase.DATABASE_NAME)
            .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
            .setTransactionExecutor(NotificationDatabase.transactionExecutor)
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Resolved on every read from the app's database directory, using the same name Room was
     * given.
     */
    private val databaseFile: File
        get() = context.getDatabasePath(NotificationDatabase.DATABASE_NAME)

    /**
     * Tests the database. If it fails, the database is deleted.
     *
     * @return true if the database is valid; false if the database was deleted
     */
    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        val isValid = database.validateDatabaseFile(NotificationDatabase.DATABASE_NAME, "Notification")

        // Closing first releases the open handle before deleteDatabaseFiles removes the files
        // under it.
        if (!isValid) {
            // Close database and delete
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile)
        }

        return@withContext isValid
    }
}

/*
 * Builds and owns the notification database as a single injected instance for the whole app.
 * createDatabase configures Room with the shared transaction thread, the version-6 migration and
 * destructive fallbacks. It also sets an open helper factory that is given a password fetched from
 * ToolsDatabaseUtil. validateDatabase checks the file on the IO dispatcher. When that check fails,
 * it closes the database and deletes its files, so a false result means the stored data is gone.
 */
package org.valnoria.ldstools.database.notification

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
import org.valnoria.ldstools.database.notification.migration.NotificationMigration6

@Singleton
class NotificationDatabaseWrapper @Inject constructor(
    @ApplicationContext
    context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<NotificationDatabase>(context) {
    override fun createDatabase(): NotificationDatabase {
        val builder = Room.databaseBuilder(context, NotificationDatabase::class.java, NotificationDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(NotificationDatabase.transactionExecutor)
            .addMigrations(NotificationMigration6)
            .fallbackToDestructiveMigrationFrom(2, 3, 4)
            .fallbackToDestructiveMigration()

        // synchronously get password to use for encryption
        runBlocking {
            // The factory must be set before build() below, so the password fetch blocks the
            // calling thread until it returns.
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
        }

        return builder.build()
    }

    private val databaseFile: File
        get() = context.getDatabasePath(NotificationDatabase.DATABASE_NAME)

    suspend fun validateDatabase(): Boolean {
        return withContext(Dispatchers.IO) {
            // On a failed check the database is closed before its files are deleted, so no open
            // handle is left on the removed files.
            if (!database.validateDatabaseFile(NotificationDatabase.DATABASE_NAME, "Notification")) {
                closeDatabase()
                DatabaseUtil.deleteDatabaseFiles(databaseFile)
                false
            } else {
                true
            }
        }
    }

    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(databaseFile)
    }
}

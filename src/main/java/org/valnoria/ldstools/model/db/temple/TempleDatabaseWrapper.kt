/*
 * Builds the temple database as an app-wide singleton and checks its file on demand.
 * createDatabase overrides the base wrapper's factory and opens the file with the password from
 * ToolsDatabaseUtil, the shared transaction executor and migration 5.
 */
package org.valnoria.ldstools.model.db.temple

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
import org.valnoria.ldstools.model.db.temple.migration.TempleMigration5

@Singleton
class TempleDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<TempleDatabase>(context) {

    override fun createDatabase(): TempleDatabase {
        return Room.databaseBuilder(context, TempleDatabase::class.java, TempleDatabase.DATABASE_NAME)
            .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.databasePassword))
            .setTransactionExecutor(TempleDatabase.transactionExecutor)
            .addMigrations(TempleMigration5)
            .fallbackToDestructiveMigration()
            .build()
    }

    private fun getDatabaseFile(): File {
        return context.getDatabasePath(TempleDatabase.DATABASE_NAME)
    }

    /**
     * Runs on the IO dispatcher because touching database may open the file. When the check
     * against the TempleDetail table fails, the database is closed before its files are deleted,
     * and false tells the caller the data is gone.
     */
    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        if (!database.validateDatabaseFile(TempleDatabase.DATABASE_NAME, "TempleDetail")) {
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile = getDatabaseFile())
            return@withContext false
        }
        return@withContext true
    }
}

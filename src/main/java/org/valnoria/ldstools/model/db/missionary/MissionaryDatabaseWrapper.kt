/*
 * Builds and holds one encrypted Room instance of the missionary database, and can discard it when
 * its file fails validation. createDatabase gives the base wrapper a builder that uses a password
 * from ToolsDatabaseUtil, the shared transaction executor and the 2-to-3 migration.
 * validateDatabase checks the file. When the file is bad, it closes the instance before deleting
 * its files, so no open connection is left on removed files, and it reports false.
 */
package org.valnoria.ldstools.model.db.missionary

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
import org.valnoria.ldstools.model.db.missionary.migration.MissionaryMigration3

@Singleton
class MissionaryDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil
) : CloseableDatabaseWrapper<MissionaryDatabase>(context) {

    override fun createDatabase() =
        Room.databaseBuilder(context, MissionaryDatabase::class.java, MissionaryDatabase.DATABASE_NAME)
            .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
            .setTransactionExecutor(MissionaryDatabase.transactionExecutor)
            .addMigrations(MissionaryMigration3)
            .fallbackToDestructiveMigration()
            .build()

    private val databaseFile: File get() = context.getDatabasePath(MissionaryDatabase.DATABASE_NAME)

    /**
     * If we cannot open the database, close it and delete its files
     */
    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        val isValid = database.validateDatabaseFile(MissionaryDatabase.DATABASE_NAME, "Missionary")
        if (!isValid) {
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile)
            return@withContext false
        }
        true
    }
}

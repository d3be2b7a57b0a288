/*
 * Builds, checks and, when needed, deletes the additional-units database file, as an injected
 * singleton. createDatabase wires the entity definitions to a Room builder that uses the
 * sqlite.org open helper, keyed with the password from toolsDatabaseUtil. The base wrapper exposes
 * the opened instance as database. validateDatabase uses that instance to check the file. If the
 * check fails, it closes the instance and removes its files, so the database can be built again.
 */
package org.valnoria.ldstools.model.db.additionalunits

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
class AdditionalUnitsDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil
) : CloseableDatabaseWrapper<AdditionalUnitsDatabase>(context) {

    override fun createDatabase(): AdditionalUnitsDatabase {
        return Room.databaseBuilder(context, AdditionalUnitsDatabase::class.java, AdditionalUnitsDatabase.DATABASE_NAME)
            .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
            .setTransactionExecutor(AdditionalUnitsDatabase.transactionExecutor)
            .fallbackToDestructiveMigration()
            .build()
    }

    private fun getDatabaseFile(): File = context.getDatabasePath(AdditionalUnitsDatabase.DATABASE_NAME)

    /**
     * Runs on the IO dispatcher because file checks and deletion block. Returns true when the file
     * holds the AdditionalUnit table. Otherwise it returns false after the files are removed.
     */
    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        if (!database.validateDatabaseFile(databaseName = AdditionalUnitsDatabase.DATABASE_NAME, tableName = "AdditionalUnit")) {
            // failed validation
            closeDatabase()
            // The database is closed first so no open handle still holds the files that are
            // deleted here.
            DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
            return@withContext false
        }

        return@withContext true
    }
}

/*
 * Creates and looks after the encrypted Room database that holds member data. createDatabase sets
 * up the builder with logging, an IO query executor, the database's shared transaction executor
 * and the versioned migrations. It then attaches an encrypted open helper factory and builds.
 * validateDatabase and deleteDatabaseFiles both go through getDatabaseFile, so they always act on
 * the file Room opens under DATABASE_NAME.
 */
package org.valnoria.ldstools.database.member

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
import org.valnoria.ldstools.database.member.migration.MemberMigration34
import org.valnoria.ldstools.database.member.migration.MemberMigration35
import org.valnoria.ldstools.database.member.migration.MemberMigration36
import org.valnoria.ldstools.database.member.migration.MemberMigration37
import org.valnoria.ldstools.database.member.migration.MemberMigration38

/**
 * Singleton so the app shares one open handle to member.db; the base wrapper opens the database
 * lazily through createDatabase.
 */
@Singleton
class MemberDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<MemberDatabase>(context) {

    /**
     * The file is opened with a password from toolsDatabaseUtil; a different password would not
     * open an existing file.
     */
    override fun createDatabase(): MemberDatabase {
        // Nothing is opened by these calls; they only record configuration that build() applies at
        // the end.
        val dbBuilder = Room.databaseBuilder(context, MemberDatabase::class.java, MemberDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(MemberDatabase.transactionExecutor)
            // migrations are in order by version migration... i.e. 33 to 34, 34 to 35, etc...
            .addMigrations(
                MemberMigration34,
                MemberMigration35,
                MemberMigration36,
                MemberMigration37,
                MemberMigration38,
            )
            // Room falls back to destructive migration when no migration path exists, so an
            // upgrade missing a step wipes local member data.
            .fallbackToDestructiveMigration()

        // The password getter suspends, so the builder blocks here until it has the key for the
        // encrypted open helper factory.
        runBlocking {
            // openHelperFactory changes dbBuilder itself, so the builder it returns inside the
            // block need not be kept. runBlocking holds whichever thread first calls
            // createDatabase until the password arrives.
            dbBuilder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
        }
        // Room opens the file and runs any pending migrations on first use, not here, so a wrong
        // password or a migration error shows up at the first query.
        return dbBuilder.build()
    }

    /**
     * Resolves the same file that Room opens under DATABASE_NAME.
     */
    private fun getDatabaseFile(): File = context.getDatabasePath(MemberDatabase.DATABASE_NAME)

    /**
     * Returns false and deletes the database files when the file fails validation, so the next
     * access rebuilds an empty database.
     */
    suspend fun validateDatabase(): Boolean {
        // Runs on IO because the check reads the database file from disk.
        return withContext(Dispatchers.IO) {
            // Checks the file against a table named "Unit"; the third argument is passed to the
            // validation unchanged.
            if (!database.validateDatabaseFile(MemberDatabase.DATABASE_NAME, "Unit", false)) {
                // The open handle is closed before deletion so the files are not removed while
                // still in use.
                closeDatabase()
                DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
                // false tells the caller that the stored member data is gone.
                false
            } else {
                // true leaves the files in place.
                true
            }
        }
    }

    /**
     * Deletes the files without closing first; callers should close the database beforehand.
     */
    fun deleteDatabaseFiles() {
        // Uses the same helper and path as the failure branch of validateDatabase.
        DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
    }
}

/*
 * Builds and owns the record member info Room database as a Hilt singleton. createDatabase sets up
 * the builder with a logging callback, query and transaction executors, migrations and a
 * password-keyed open helper, then builds it. validateDatabase checks the database file and, when
 * the check fails, closes the database and deletes its files. Both delete paths find the files
 * through getDatabaseFile, which uses the same name Room opens.
 */
package org.valnoria.ldstools.database.recordmemberinfo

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
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination
import org.valnoria.ldstools.database.recordmemberinfo.migration.RecordMemberInfoMigration1to3
import org.valnoria.ldstools.database.recordmemberinfo.migration.RecordMemberInfoMigration2
import org.valnoria.ldstools.database.recordmemberinfo.migration.RecordMemberInfoMigration3
import org.valnoria.ldstools.database.recordmemberinfo.migration.RecordMemberInfoMigration4
import org.valnoria.ldstools.database.recordmemberinfo.migration.RecordMemberInfoMigration5
import org.valnoria.ldstools.database.recordmemberinfo.migration.RecordMemberInfoMigration6

@Singleton
class RecordMemberInfoDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<RecordMemberInfoDatabase>(context) {

    /**
     * Resolves DATABASE_NAME inside the app's database directory. This is the same name given to
     * Room, so deletion targets the file Room opened.
     */
    private fun getDatabaseFile(): File = context.getDatabasePath(RecordMemberInfoDatabase.DATABASE_NAME)

    override fun createDatabase(): RecordMemberInfoDatabase {
        val builder = Room.databaseBuilder(
            context, RecordMemberInfoDatabase::class.java, RecordMemberInfoDatabase.DATABASE_NAME
        )
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(RecordMemberInfoDatabase.transactionExecutor)
            .addMigrations(
                RecordMemberInfoMigration1to3,
                RecordMemberInfoMigration2,
                RecordMemberInfoMigration3,
                RecordMemberInfoMigration4,
                RecordMemberInfoMigration5,
                RecordMemberInfoMigration6,
            )
        // runBlocking holds the calling thread until the password is read, because the open helper
        // factory has to be set on the builder before build is called.
        runBlocking {
            val password = toolsDatabaseUtil.getDatabasePassword()
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = password))
        }
        return builder.build()
    }

    /**
     * Runs on Dispatchers.IO because closing the database and deleting files are blocking work.
     */
    suspend fun validateDatabase(): Boolean = withContext(Dispatchers.IO) {
        // Checks the file against the Ordination entity's class name. A failed check closes the
        // database before deleting its files and then returns false.
        if (!database.validateDatabaseFile(RecordMemberInfoDatabase.DATABASE_NAME, Ordination::class.java.simpleName)) {
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
            false
        } else {
            true
        }
    }

    /**
     * Removes the database files at the same path without closing the database first.
     */
    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
    }
}

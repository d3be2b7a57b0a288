/*
 * Builds the member Room database on the dbtools SQLite open helper, using a password from
 * `ToolsDatabaseUtil`. It also checks the database file and deletes it when the check fails. As a
 * Hilt singleton, the app gets one wrapper, whose base class `CloseableDatabaseWrapper` provides
 * `context`, `database` and `closeDatabase`.
 */
package org.valnoria.ldstools.model.db.member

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
import org.valnoria.ldstools.model.db.member.migration.MemberMigration12
import org.valnoria.ldstools.model.db.member.migration.MemberMigration13
import org.valnoria.ldstools.model.db.member.migration.MemberMigration14
import org.valnoria.ldstools.model.db.member.migration.MemberMigration15

@Singleton
class MemberDatabaseWrapper @Inject constructor(@ApplicationContext context: Context, private val toolsDatabaseUtil: ToolsDatabaseUtil) : CloseableDatabaseWrapper<MemberDatabase>(context) {

    override fun createDatabase(): MemberDatabase {
        // Transactions run on the shared single-thread executor from `MemberDatabase`. For any
        // version change the listed migrations do not cover, `fallbackToDestructiveMigration` lets
        // Room drop and recreate the tables, losing stored data.
        return Room.databaseBuilder(context, MemberDatabase::class.java, MemberDatabase.DATABASE_NAME)
            .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
            .setTransactionExecutor(MemberDatabase.transactionExecutor)
            // migrations are in order by version migration... i.e. 12 to 13, 13 to 14, etc...
            .addMigrations(
                MemberMigration12,
                MemberMigration13,
                MemberMigration14,
                MemberMigration15,
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    private fun getDatabaseFile(): File = context.getDatabasePath(MemberDatabase.DATABASE_NAME)

    suspend fun validateDatabase(): Boolean {
        return withContext(Dispatchers.IO) {
            if (!database.validateDatabaseFile(MemberDatabase.DATABASE_NAME, "Unit", false)) {
                // The database is closed before deletion so no open connection holds the files.
                // Returning false tells the caller that the stored data is gone.
                closeDatabase()
                DatabaseUtil.deleteDatabaseFiles(getDatabaseFile())
                false
            } else {
                true
            }
        }
    }

}

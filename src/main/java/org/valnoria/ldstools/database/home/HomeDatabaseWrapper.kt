/*
 * Builds the encrypted home database once for the app. The base wrapper calls createDatabase,
 * which sets IO for queries, the shared single thread for transactions, the version 2 migration
 * and an open helper with the stored password.
 */
package org.valnoria.ldstools.database.home

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.runBlocking
import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.log.LoggingCallback
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil

@Singleton
class HomeDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
) : CloseableDatabaseWrapper<HomeDatabase>(context) {

    override fun createDatabase(): HomeDatabase {
        // No destructive fallback is set, so an upgrade with no matching migration makes Room fail
        // rather than clear the stored tiles.
        val builder = Room.databaseBuilder(context, HomeDatabase::class.java, HomeDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(HomeDatabase.transactionExecutor)
            .addMigrations(HomeMigration2)

        // The open helper factory must be set before build(), so this blocks until the password
        // is fetched.
        runBlocking {
            // runBlocking holds the calling thread until getDatabasePassword returns, so
            // createDatabase blocks whichever thread first needs the database.
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = toolsDatabaseUtil.getDatabasePassword()))
        }
        return builder.build()
    }
}

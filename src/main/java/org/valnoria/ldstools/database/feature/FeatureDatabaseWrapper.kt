/*
 * Opens, validates and deletes the encrypted feature database for the whole app as a singleton.
 * createDatabase builds Room with a logging callback, IO-dispatcher queries, the shared
 * single-thread transaction executor and a SqliteOrg open helper keyed by the password from
 * ToolsDatabaseUtil. validateDatabase checks the file on the injected IO dispatcher. When the
 * check fails, it closes the database, removes its files and returns false.
 */
package org.valnoria.ldstools.database.feature

import android.content.Context

import androidx.room.Room

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.ext.validateDatabaseFile
import org.dbtools.android.room.log.LoggingCallback
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.database.core.util.ToolsDatabaseUtil

@Singleton
class FeatureDatabaseWrapper @Inject constructor(
    @ApplicationContext context: Context,
    private val toolsDatabaseUtil: ToolsDatabaseUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CloseableDatabaseWrapper<FeatureDatabase>(context) {

    /**
     * Resolved on each access from the app's database directory and DATABASE_NAME.
     */
    private val databaseFile: File
        get() = context.getDatabasePath(FeatureDatabase.DATABASE_NAME)

    override fun createDatabase(): FeatureDatabase {
        val builder = Room.databaseBuilder(context, FeatureDatabase::class.java, FeatureDatabase.DATABASE_NAME)
            .addCallback(LoggingCallback())
            .setQueryExecutor(Dispatchers.IO.asExecutor())
            .setTransactionExecutor(FeatureDatabase.transactionExecutor)

        // Blocks the calling thread while the password is fetched, because the open helper factory
        // has to be set on the builder before build() runs.
        runBlocking {
            // Open the database with SqliteOrg
            val password = toolsDatabaseUtil.getDatabasePassword()
            builder.openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(password = password))
        }

        return builder.build()
    }

    suspend fun validateDatabase(): Boolean = withContext(ioDispatcher) {
        // On a failed check, the open database is closed before its files are deleted, so no live
        // connection still holds them.
        if (!database.validateDatabaseFile(FeatureDatabase.DATABASE_NAME, "Feature")) {
            closeDatabase()
            DatabaseUtil.deleteDatabaseFiles(databaseFile)
            false
        } else {
            true
        }
    }

    /**
     * Deletes the files at databaseFile directly and does not close the database itself.
     */
    fun deleteDatabaseFiles() {
        DatabaseUtil.deleteDatabaseFiles(databaseFile)
    }
}

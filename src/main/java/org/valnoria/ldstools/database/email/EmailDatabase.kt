/*
 * Declares the Room database that holds the MissionEmail table at schema version 1, with its DAO,
 * the file name on disk and one executor for transactions.
 */
package org.valnoria.ldstools.database.email

import androidx.room.Database
import androidx.room.RoomDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.database.email.entities.mission.MissionEmail
import org.valnoria.ldstools.database.email.mission.MissionEmailDao

@Database(
    entities = [MissionEmail::class],
    version = 1,
    exportSchema = true,
    autoMigrations = []
)
abstract class EmailDatabase : RoomDatabase() {

    abstract fun missionEmailDao(): MissionEmailDao

    companion object {
        const val DATABASE_NAME: String = "email.db"

        /**
         * A single thread means transactions queued here run one at a time.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

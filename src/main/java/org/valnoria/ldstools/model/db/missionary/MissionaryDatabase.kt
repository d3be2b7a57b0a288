/*
 * Declares the Room schema for the missionary store at version 3 with Referral and ReferralMap
 * tables. It exposes three DAOs and shared constants that the wrapper uses to build and locate the
 * database.
 */
package org.valnoria.ldstools.model.db.missionary

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.model.db.missionary.missionary.MissionaryDao
import org.valnoria.ldstools.model.db.missionary.referral.Referral
import org.valnoria.ldstools.model.db.missionary.referral.ReferralDao
import org.valnoria.ldstools.model.db.missionary.referralmap.ReferralMap
import org.valnoria.ldstools.model.db.missionary.referralmap.ReferralMapDao

@Database(
    version = 3,
    entities = [
        Referral::class,
        ReferralMap::class
    ],
    autoMigrations = [

    ]
)
abstract class MissionaryDatabase : RoomDatabase() {

    abstract val missionaryDao: MissionaryDao
    abstract val referralDao: ReferralDao
    abstract val referralMapDao: ReferralMapDao

    companion object {
        const val DATABASE_NAME = "missionary.db"

        /**
         * One shared thread runs every Room transaction for this database, so transactions from
         * different callers execute one after another instead of concurrently.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()

        val migrations = arrayOf<Migration>(
        )
    }
}

/*
 * Declares the Room database that holds referrals and their map entries, missionaries, mission
 * leaders, mission eras with thumbnails, and returned missionaries with their emails and phones,
 * with one DAO accessor per entity. Its companion supplies the file name and a transaction
 * executor, both of which the wrapper passes to the Room builder. DateTimeConverters is registered
 * at database level, so every entity and DAO here can store the date-time types it converts.
 */
package org.valnoria.ldstools.database.missionary

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEraThumbnail
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralMap
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity
import org.valnoria.ldstools.database.missionary.leader.MissionLeaderDao
import org.valnoria.ldstools.database.missionary.mission.MissionEraDao
import org.valnoria.ldstools.database.missionary.mission.MissionEraThumbnailDao
import org.valnoria.ldstools.database.missionary.missionary.MissionaryDao
import org.valnoria.ldstools.database.missionary.referral.ReferralDao
import org.valnoria.ldstools.database.missionary.referral.ReferralMapDao
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryDao
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryEmailDao
import org.valnoria.ldstools.database.missionary.returned.ReturnedMissionaryPhoneDao

/**
 * If version is raised without a matching migration, the wrapper's destructive fallback drops and
 * recreates every table listed here. With exportSchema false, no schema file is written for
 * migration tests.
 */
@Database(
    entities = [
        Referral::class,
        Missionary::class,
        MissionLeader::class,
        ReturnedMissionaryEntity::class,
        ReferralMap::class,
        MissionEra::class,
        MissionEraThumbnail::class,
        ReturnedMissionaryEmailEntity::class,
        ReturnedMissionaryPhoneEntity::class,
    ],
    exportSchema = false,
    version = 13
)
@TypeConverters(DateTimeConverters::class)
abstract class MissionaryDatabase : RoomDatabase() {
    abstract fun referralDao(): ReferralDao
    abstract fun missionaryDao(): MissionaryDao
    abstract fun missionLeaderDao(): MissionLeaderDao
    abstract fun returnedMissionaryDao(): ReturnedMissionaryDao
    abstract fun referralMapDao(): ReferralMapDao
    abstract fun missionEraDao(): MissionEraDao
    abstract fun missionEraThumbnailDao(): MissionEraThumbnailDao
    abstract fun returnedMissionaryEmailDao(): ReturnedMissionaryEmailDao
    abstract fun returnedMissionaryPhoneDao(): ReturnedMissionaryPhoneDao

    companion object {
        /**
         * The same name is used to build the database and to find its files on disk for validation
         * and deletion.
         */
        const val DATABASE_NAME = "missionary.db"
        /**
         * A single thread runs the Room transactions one after another, so two transactions never
         * overlap. Because it lives in the companion, it is created once and shared by every
         * MissionaryDatabase the wrapper builds.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

/*
 * Defines the Room database that holds temple data: seven entity tables at schema version 2, with
 * converters for BigDecimal and date/time columns applied across the whole database. Callers get
 * data access through the abstract DAO accessors, which Room implements. The companion object
 * holds two shared values. One is the file name, which the wrapper uses to build the database and
 * also to find its file on disk. The other is the single transaction executor that the wrapper
 * installs on every build.
 */
package org.valnoria.ldstools.database.temple

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.database.core.converter.BigDecimalConverters
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.temple.closure.TempleClosureDao
import org.valnoria.ldstools.database.temple.dedication.TempleDedicationDao
import org.valnoria.ldstools.database.temple.detail.TempleDetailDao
import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure
import org.valnoria.ldstools.database.temple.entities.dedication.TempleDedication
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone
import org.valnoria.ldstools.database.temple.entities.name.TempleNameEntity
import org.valnoria.ldstools.database.temple.entities.open.TempleOpenStatus
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.database.temple.milestone.TempleMilestoneDao
import org.valnoria.ldstools.database.temple.name.TempleNameDao
import org.valnoria.ldstools.database.temple.open.TempleOpenStatusDao
import org.valnoria.ldstools.database.temple.ordinanceschedule.TempleOrdinanceScheduleDao

/**
 * Changing any entity's columns means raising the version. The wrapper falls back to destructive
 * migration, so a raised version without a migration drops and recreates the tables.
 */
@Database(
    entities = [
        TempleNameEntity::class,
        TempleOpenStatus::class,
        TempleDedication::class,
        TempleMilestone::class,
        TempleClosure::class,
        TempleDetail::class,
        TempleOrdinanceSchedule::class,
    ],
    version = 2
)
/**
 * Registered at database level, so every entity and DAO here stores LocalDate fields as strings
 * through DateTimeConverters.
 */
@TypeConverters(BigDecimalConverters::class, DateTimeConverters::class)
abstract class TempleDatabase : RoomDatabase() {

    abstract fun templeNameDao(): TempleNameDao
    abstract fun templeOpenStatusDao(): TempleOpenStatusDao
    abstract fun templeDedicationDao(): TempleDedicationDao
    abstract fun templeMilestoneDao(): TempleMilestoneDao
    abstract fun templeClosureDao(): TempleClosureDao
    abstract fun templeDetailDao(): TempleDetailDao
    abstract fun templeOrdinanceScheduleDao(): TempleOrdinanceScheduleDao

    companion object {
        /**
         * Used both to open the database and to locate its file for validation and deletion;
         * renaming it would leave the old file unfound by either.
         */
        const val DATABASE_NAME = "temple.db"

        /**
         * A single thread runs transactions one at a time, in submission order, for every database
         * built with this shared instance.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

/*
 * Declares the Room schema for temple data: five entity tables, each reached through its own
 * abstract DAO getter that Room implements when the database is built. Date, time and enum columns
 * are stored through the two listed converter classes. The companion object holds the database
 * file name and a single-thread executor, and the wrapper passes both to the builder.
 */
package org.valnoria.ldstools.model.db.temple

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.model.db.converter.DateTimeConverters
import org.valnoria.ldstools.model.db.converter.TempleEnumConverters
import org.valnoria.ldstools.model.db.temple.closure.TempleClosure
import org.valnoria.ldstools.model.db.temple.closure.TempleClosureDao
import org.valnoria.ldstools.model.db.temple.detail.TempleDetail
import org.valnoria.ldstools.model.db.temple.detail.TempleDetailDao
import org.valnoria.ldstools.model.db.temple.milestone.TempleMilestone
import org.valnoria.ldstools.model.db.temple.milestone.TempleMilestoneDao
import org.valnoria.ldstools.model.db.temple.open.TempleOpenStatus
import org.valnoria.ldstools.model.db.temple.open.TempleOpenStatusDao
import org.valnoria.ldstools.model.db.temple.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.model.db.temple.ordinanceschedule.TempleOrdinanceScheduleDao

/**
 * If this version is raised without a matching migration, the wrapper's destructive fallback drops
 * and recreates these tables instead of failing.
 */
@Database(
    entities = [
        TempleDetail::class,
        TempleMilestone::class,
        TempleOpenStatus::class,
        TempleOrdinanceSchedule::class,
        TempleClosure::class
    ],
    version = 5,
)
@TypeConverters(DateTimeConverters::class, TempleEnumConverters::class)
abstract class TempleDatabase : RoomDatabase() {
    abstract fun getTempleDetailDao(): TempleDetailDao
    abstract fun getTempleMilestoneDao(): TempleMilestoneDao
    abstract fun getTempleOpenStatusDao(): TempleOpenStatusDao
    abstract fun getTempleOrdinanceScheduleDao(): TempleOrdinanceScheduleDao
    abstract fun getTempleClosureDao(): TempleClosureDao

    companion object {
        const val DATABASE_NAME = "temple.db"

        val migrations: Array<Migration> = arrayOf()

        /**
         * With one thread, transactions run one after another and never overlap. The thread is
         * created once, when the companion object initializes, and every database built with it
         * shares it.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

/*
 * Declares the Room database of additional units: one entity table, converters for date-time
 * fields, and the file name and transaction thread the wrapper builds it with.
 */
package org.valnoria.ldstools.database.additionalunit

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.database.additionalunit.dao.AdditionalUnitDao
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit
import org.valnoria.ldstools.database.core.converter.DateTimeConverters

/**
 * With exportSchema false, Room writes no schema file for this database; version 1 is the only
 * version declared.
 */
@Database(entities = [AdditionalUnit::class], version = 1, exportSchema = false)
@TypeConverters(DateTimeConverters::class)
abstract class AdditionalUnitsDatabase : RoomDatabase() {
    abstract fun additionalUnitDao(): AdditionalUnitDao

    companion object {
        /**
         * The wrapper uses this name both to build the database and to find its file for deletion.
         */
        const val DATABASE_NAME = "additional_units.db"

        /**
         * Room runs transactions on this one shared thread, so transactions on this database run
         * one at a time.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

/*
 * Declares the Room database for additional units: one AdditionalUnit table at schema version 1,
 * date-time columns mapped by DateTimeConverters, and the DAO accessor. The companion object holds
 * the file name and the transaction executor that the wrapper passes to the Room builder.
 */
package org.valnoria.ldstools.model.db.additionalunits

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.model.db.converter.DateTimeConverters
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnitDao

@Database(
    entities = [
        AdditionalUnit::class
    ],
    version = 1,
    exportSchema = true
)
@TypeConverters(
    DateTimeConverters::class
)
abstract class AdditionalUnitsDatabase : RoomDatabase() {

    abstract val additionalUnitDao: AdditionalUnitDao

    companion object {
        const val DATABASE_NAME = "additional_units.db"

        /**
         * A single thread runs every Room transaction for this database, so transactions execute
         * one at a time in submission order.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()

        val migrations: Array<Migration> = arrayOf()
    }
}

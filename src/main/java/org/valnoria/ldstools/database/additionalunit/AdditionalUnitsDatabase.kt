package org.valnoria.ldstools.database.additionalunit

import androidx.room.RoomDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.database.additionalunit.dao.AdditionalUnitDao

abstract class AdditionalUnitsDatabase : RoomDatabase() {
    abstract fun additionalUnitDao(): AdditionalUnitDao

    companion object {
        const val DATABASE_NAME = "additional_units.db"

        /**
         * Room runs transactions on this one shared thread, so transactions on this database run
         * one at a time.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

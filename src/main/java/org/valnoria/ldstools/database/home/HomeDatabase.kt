package org.valnoria.ldstools.database.home

import androidx.room.RoomDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.database.home.tile.TileDao

abstract class HomeDatabase : RoomDatabase() {
    abstract fun tileDao(): TileDao

    companion object {
        const val DATABASE_NAME = "home.db"

        /**
         * A single thread runs all Room transactions for this database, one at a time.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

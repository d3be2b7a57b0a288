/*
 * Declares the Room database of home tiles at version 2, with enum converters for tile fields, and
 * the file name and transaction thread its wrapper builds it with.
 */
package org.valnoria.ldstools.database.home

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.valnoria.ldstools.database.home.converter.TileEnumConverters
import org.valnoria.ldstools.database.home.entities.Tile
import org.valnoria.ldstools.database.home.tile.TileDao

/**
 * Files older than version 2 are brought up to date by HomeMigration2, which the wrapper adds to
 * the builder.
 */
@Database(entities = [Tile::class], version = 2, exportSchema = false)
@TypeConverters(TileEnumConverters::class)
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

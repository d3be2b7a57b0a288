/*
 * Defines the Room database that holds the Boundary table and registers MapConverters for its
 * column conversions.
 */
package org.valnoria.ldstools.database.map

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import org.valnoria.ldstools.database.map.converter.MapConverters
import org.valnoria.ldstools.map.entities.BoundaryEntity

@Database(
    entities = [
        BoundaryEntity::class,
    ],
    views = [],
    version = 1
)
@TypeConverters(MapConverters::class)
abstract class MapDatabase : RoomDatabase() {

    abstract fun boundaryDao(): BoundaryDao

    companion object {
        const val DATABASE_NAME = "map.db"
        /**
         * This single-thread executor runs the transactions handed to it one at a time, in order;
         * the wrapper gives it to the Room builder.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

/*
 * Declares the Room database at version 1 with a single FeatureEntity table, plus its DAO accessor
 * and file name.
 */
package org.valnoria.ldstools.database.feature

import androidx.room.Database
import androidx.room.RoomDatabase

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import org.valnoria.ldstools.database.feature.feature.FeatureDao
import org.valnoria.ldstools.feature.entities.FeatureEntity

@Database(entities = [FeatureEntity::class], version = 1)
abstract class FeatureDatabase : RoomDatabase() {
    abstract fun featureDao(): FeatureDao

    companion object {
        const val DATABASE_NAME = "feature.db"
        /**
         * Lives in the companion, so every database built with it runs its transactions one at a
         * time on one shared thread.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}

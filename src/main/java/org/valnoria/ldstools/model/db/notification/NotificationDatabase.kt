/*
 * Declares the Room database that stores ToolsNotification rows. Its schema version comes from
 * AssetInfo, and its column types are converted by MissionaryTypeConverters. The companion fixes
 * the database file name and a single-thread executor, which NotificationDatabaseWrapper hands to
 * Room as the transaction executor.
 */
package org.valnoria.ldstools.model.db.notification

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.valnoria.ldstools.model.config.AssetInfo
import org.valnoria.ldstools.model.db.missionary.MissionaryTypeConverters
import org.valnoria.ldstools.model.db.notification.notification.ToolsNotification
import org.valnoria.ldstools.model.db.notification.notification.ToolsNotificationDao

@Database(
    entities = [ToolsNotification::class],
    version = AssetInfo.NOTIFICATION_DATABASE_VERSION,
    exportSchema = false
)
@TypeConverters(MissionaryTypeConverters::class)
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun getNotificationDao(): ToolsNotificationDao

    companion object {
        const val DATABASE_NAME = "notification.db"

        /**
         * With one thread, Room transactions on this database run one at a time, in the order they
         * were submitted.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
        /**
         * Wraps that same thread, so coroutine work dispatched here is serialized with Room's
         * transactions.
         */
        val dispatcher: CoroutineDispatcher = transactionExecutor.asCoroutineDispatcher()
    }
}

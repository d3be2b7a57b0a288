/*
 * Declares the Room schema for notifications, messages and message search history at version 6,
 * with one DAO per area. The companion holds the database file name and one shared transaction
 * thread that both Room transactions and coroutines can use.
 */
package org.valnoria.ldstools.database.notification

import androidx.room.Database
import androidx.room.RoomDatabase
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity
import org.valnoria.ldstools.database.notification.entities.message.MessageSearchHistoryEntity
import org.valnoria.ldstools.database.notification.entities.notification.ToolsNotification
import org.valnoria.ldstools.database.notification.message.MessageDao
import org.valnoria.ldstools.database.notification.message.SearchHistoryDao
import org.valnoria.ldstools.database.notification.notification.ToolsNotificationDao

@Database(
    entities = [
        ToolsNotification::class,
        MessageEntity::class,
        MessageSearchHistoryEntity::class,
    ],
    version = 6,
    exportSchema = false
)
abstract class NotificationDatabase : RoomDatabase() {
    abstract fun notificationDao(): ToolsNotificationDao
    abstract fun messageDao(): MessageDao
    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {
        const val DATABASE_NAME = "notification.db"
        /**
         * Having one thread means Room transactions handed to this executor run one after another
         * and never overlap.
         */
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
        /**
         * This wraps that same thread, so coroutines dispatched here run on the thread Room uses
         * for transactions.
         */
        val dispatcher: CoroutineDispatcher = transactionExecutor.asCoroutineDispatcher()
    }
}

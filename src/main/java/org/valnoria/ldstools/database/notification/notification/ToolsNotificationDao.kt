/*
 * Room data-access interface for the notification table. Three queries return Flows that emit
 * again when the table changes. Most of the other methods are one-shot suspend reads, inserts,
 * updates and deletes. Marking rows shown removes them from both the unseen count and the to-show
 * list.
 */
package org.valnoria.ldstools.database.notification.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.notification.entities.notification.ToolsNotification

@Dao
interface ToolsNotificationDao {
    /**
     * Lower priority numbers come first. timestamp only orders rows that have equal priority.
     */
    @Query("SELECT * FROM ${ToolsNotification.TABLE_NAME} ORDER BY priority, timestamp")
    fun findNotificationsFlow(): Flow<List<ToolsNotification>>

    /**
     * Example: unshown rows with priorities 5, 999 and 1000 give only 5 and 999, in that order.
     * Rows with equal priority have no tie-break.
     */
    @Query("SELECT * FROM ${ToolsNotification.TABLE_NAME} WHERE priority < 1000 AND shown IS 0 ORDER BY priority")
    fun findNotificationsToShowFlow(): Flow<List<ToolsNotification>>

    /**
     * Counts unshown rows of any priority, so the count can exceed the size of the to-show list.
     */
    @Query("SELECT COUNT(uuid) FROM ${ToolsNotification.TABLE_NAME} WHERE shown IS 0")
    fun findNotificationCountFlow(): Flow<Int>

    @Query("SELECT * FROM ${ToolsNotification.TABLE_NAME} WHERE uuid = :uuid")
    suspend fun findNotificationById(uuid: String): ToolsNotification?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(notifications: List<ToolsNotification>)

    /**
     * ABORT makes a duplicate uuid throw and roll back the call. insertAll instead skips rows
     * whose uuid already exists and keeps the rest.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(vararg notification: ToolsNotification)

    @Query("DELETE FROM ${ToolsNotification.TABLE_NAME}")
    suspend fun deleteAllNotifications(): Int

    /**
     * Returns the number of rows updated; afterwards the unseen count emits 0.
     */
    @Query("UPDATE ${ToolsNotification.TABLE_NAME} SET shown = 1")
    suspend fun markNotificationsAsShown(): Int

    @Query("UPDATE ${ToolsNotification.TABLE_NAME} SET shown = 1 WHERE uuid = :uuid")
    suspend fun markNotificationAsShown(uuid: String): Int

    /**
     * Returns how many of the given uuids matched and were deleted.
     */
    @Query("DELETE FROM ${ToolsNotification.TABLE_NAME} WHERE uuid IN (:uuids)")
    suspend fun deleteNotificationForUuids(uuids: List<String>): Int

    @Query("DELETE FROM ${ToolsNotification.TABLE_NAME} WHERE uuid = :uuid")
    suspend fun deleteNotificationForUuid(uuid: String): Int

    /**
     * This method is not a suspend function, so it runs on the caller's thread.
     * deleteByProxy(true) removes the same rows from a coroutine but returns no count.
     */
    @Query("DELETE FROM ${ToolsNotification.TABLE_NAME} WHERE proxy = 1")
    fun deleteProxyNotifications(): Int

    @Query("DELETE FROM ${ToolsNotification.TABLE_NAME} WHERE proxy = :proxy")
    suspend fun deleteByProxy(proxy: Boolean)
}

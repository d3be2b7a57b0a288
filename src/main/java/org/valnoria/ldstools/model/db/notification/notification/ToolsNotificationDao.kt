/*
 * Reads and changes the Notification table. Flows emit the full list, the non-silent count and the
 * next unshown batch, while suspend calls insert rows, mark rows shown and delete rows. Every
 * ordered query sorts by priority, then timestamp, then rowid, all descending. As long as nothing
 * changes in between, markNotificationsAsShown therefore marks exactly the rows that
 * findNotificationsToShowFlow lists.
 */
package org.valnoria.ldstools.model.db.notification.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ToolsNotificationDao {
    /**
     * IGNORE keeps the existing row when a uuid repeats, so re-inserting never overwrites its
     * message or shown flag.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg notification: ToolsNotification)
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(notifications: List<ToolsNotification>)

    @Query("""
        SELECT *
        FROM Notification
        ORDER BY priority DESC, timestamp DESC, rowid DESC
    """)
    fun findNotificationsFlow(): Flow<List<ToolsNotification>>

    /**
     * Counts shown and unshown rows alike; only silent rows are left out.
     */
    @Query("""
        SELECT COUNT(rowid)
        FROM Notification
        WHERE silent IS NOT 1
    """)
    fun findNotificationCountFlow(): Flow<Long>

    /**
     * Picks at most three unshown, non-silent rows in the same order as the full list.
     */
    @Query("""
        SELECT *
        FROM Notification
        WHERE shown IS NOT 1
        AND silent IS NOT 1
        ORDER BY priority DESC, timestamp DESC, rowid DESC
        LIMIT 3
    """)
    fun findNotificationsToShowFlow(): Flow<List<ToolsNotification>>

    /**
     * Sets shown on at most three rows, picked by the same filter, order and limit as
     * findNotificationsToShowFlow. Returns how many rows changed, or 0 when none qualify.
     */
    @Query("""
        UPDATE Notification
        SET shown = 1
        WHERE rowid IN (
            SELECT rowid 
            FROM Notification 
            WHERE shown IS NOT 1
            AND silent IS NOT 1
            ORDER BY priority DESC, timestamp DESC, rowid DESC
            LIMIT 3
        )
    """)
    suspend fun markNotificationsAsShown(): Int

    /**
     * Returns 0 when no row has this uuid.
     */
    @Query("UPDATE Notification SET shown = 1 WHERE uuid = :uuid")
    suspend fun markNotificationAsShown(uuid: String): Int

    @Query("DELETE FROM Notification WHERE uuid = :uuid")
    suspend fun deleteNotificationForUuid(uuid: String): Int

    @Query("DELETE FROM Notification WHERE uuid IN(:uuids)")
    suspend fun deleteNotificationForUuids(uuids: List<String>): Int

    @Query("DELETE FROM Notification")
    suspend fun deleteAllNotifications(): Int
}

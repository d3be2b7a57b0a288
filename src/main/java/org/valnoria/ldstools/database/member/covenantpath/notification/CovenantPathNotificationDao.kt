/*
 * Room DAO over CovenantPathNotification rows, which are joined with CovenantPathRecord to get
 * display data. Notifications are stored with insertAll and read while their shown flag is 0. They
 * are then flagged as shown by record id, so later reads skip them. A separate cardDismissed flag,
 * kept per record and type, is watched as a Flow and set by updateCardDismissedNotificationCard.
 */
package org.valnoria.ldstools.database.member.covenantpath.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathNotificationType
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathNotificationEntity
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathNotification

@Dao
interface CovenantPathNotificationDao {

    /**
     * A row whose primary key already exists is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<CovenantPathNotificationEntity>)

    @Query(
        """
            SELECT n.recordId, 
                c.individualUuid,
                c.displayName,
                c.returningStatusChanged,
                n.timestampYear,
                n.timestampMonth,
                n.timestampDay
            FROM CovenantPathRecord c 
            JOIN CovenantPathNotification n ON c.id = n.recordId
            WHERE n.shown = 0 
        """
    )
    /**
     * The inner join drops notifications whose record no longer exists. Every unshown notification
     * that still has a record is returned, across all records.
     */
    suspend fun findLongTimeOnReportNotificationsToBeShown(): List<DisplayCovenantPathNotification>

    /**
     * Returns the notifications of the given record that still have a matching CovenantPathRecord.
     */
    @Query(
        """
            SELECT n.recordId, 
                c.individualUuid,
                c.displayName,
                c.returningStatusChanged,
                n.timestampYear,
                n.timestampMonth,
                n.timestampDay
            FROM CovenantPathRecord c 
            JOIN CovenantPathNotification n ON c.id = n.recordId
            WHERE c.id = :recordId
        """
    )
    suspend fun findLongTimeOnReportNotificationsByRecordId(recordId: String): List<DisplayCovenantPathNotification>

    /**
     * True while an undismissed row exists for the record and type.
     */
    @Query("SELECT COUNT(1) FROM CovenantPathNotification WHERE recordId = :recordId AND cardDismissed = 0 AND type = :type")
    fun findCardDismissedByRecordIdAndTypeFlow(recordId: String, type: CovenantPathNotificationType): Flow<Boolean>

    /**
     * Sets the flag on every row matching the record and type, and returns the number of rows
     * changed, which is 0 when none match.
     */
    @Query("UPDATE CovenantPathNotification SET cardDismissed = :dismissed WHERE recordId = :recordId AND type = :type")
    suspend fun updateCardDismissedNotificationCard(recordId: String, dismissed: Boolean, type: CovenantPathNotificationType): Int

    /**
     * An empty list updates nothing.
     */
    @Query("UPDATE CovenantPathNotification SET shown = 1 WHERE recordId IN (:recordIds)")
    suspend fun updateNotificationShowForIds(recordIds: ArrayList<String>): Int
}

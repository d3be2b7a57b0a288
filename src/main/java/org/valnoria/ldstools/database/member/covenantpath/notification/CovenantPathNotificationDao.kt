package org.valnoria.ldstools.database.member.covenantpath.notification

import androidx.room.Query
import androidx.room.Upsert

import kotlinx.coroutines.flow.Flow

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathNotificationType

interface CovenantPathNotificationDao {

    @Upsert
    suspend fun insertAll(requests: List<CovenantPathNotification>)

    @Query("SELECT * FROM `$TABLE_NAME` WHERE NOT $DISABLED AND $SHOW")
    suspend fun findLongTimeOnReportNotificationsToBeShown(): List<CovenantPathNotification>

    /**
     * Returns only rows that are both disabled and card dismissed for the given record.
     */
    @Query("SELECT * FROM `$TABLE_NAME` WHERE $DISABLED AND $CARD_DISMISSED AND $RECORD_ID = :recordId")
    suspend fun findLongTimeOnReportNotificationsByRecordId(recordId: String): List<CovenantPathNotification>

    @Query("SELECT * FROM `$TABLE_NAME` WHERE $RECORD_ID = :recordId AND $TYPE = :type")
    fun findCardDismissedByRecordIdAndTypeFlow(recordId: String, type: CovenantPathNotificationType): Flow<CovenantPathNotification?>

    /**
     * Touches only the one record and type pair, the same key the flow query watches.
     */
    @Query("UPDATE `$TABLE_NAME` SET $CARD_DISMISSED = :cardDismissed WHERE $RECORD_ID = :recordId AND $TYPE = :type")
    suspend fun updateCardDismissedNotificationCard(recordId: String, cardDismissed: Boolean, type: CovenantPathNotificationType)

    /**
     * The filter column is the ID and record ID constants joined by an underscore, so each entry
     * in ids must match that combined column's value; an empty list updates nothing.
     */
    @Query("UPDATE `$TABLE_NAME` SET $SHOW = false WHERE ${ID}_${RECORD_ID} in (:ids)")
    suspend fun updateNotificationShowForIds(ids: ArrayList<String>)
}

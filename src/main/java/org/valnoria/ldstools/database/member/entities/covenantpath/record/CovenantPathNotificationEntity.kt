/*
 * Room row holding one notification per record id, with its type, a partial-date timestamp, and
 * shown and card-dismissed flags that start false.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathNotificationType
import org.valnoria.ldstools.repo.member.date.MemberPartialDateNotNullImpl

@Entity(tableName = CovenantPathNotificationEntity.TABLE_NAME)
data class CovenantPathNotificationEntity(
    @PrimaryKey
    val recordId: String,
    val type: CovenantPathNotificationType,
    val timestamp: MemberPartialDateNotNullImpl,
    val shown: Boolean = false,
    val cardDismissed: Boolean = false,
) {

    companion object {
        const val TABLE_NAME = "CovenantPathNotification"
    }
}

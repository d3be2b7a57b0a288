/*
 * Room table where the presence of a recordId means covenant path notifications are turned off for
 * that record; absence means they are on.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CovenantPathNotificationDisabled.TABLE_NAME)
data class CovenantPathNotificationDisabled(
    @PrimaryKey var recordId: String = "",
) {
    companion object {
        const val TABLE_NAME = "CovenantPathNotificationDisabled"
    }
}

/*
 * Room table that stores only a recordId per row, keyed on it, so any record appears in this set
 * at most once.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CovenantPathNotificationDisabled.TABLE_NAME)
data class CovenantPathNotificationDisabled(
    @PrimaryKey
    var recordId: String = ""
) {
    companion object {
        const val TABLE_NAME = "CovenantPathNotificationDisabled"
    }
}

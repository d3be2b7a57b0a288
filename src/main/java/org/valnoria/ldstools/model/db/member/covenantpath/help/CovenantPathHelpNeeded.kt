/*
 * Room table of help needs per record; the composite key of recordId and id lets the same need id
 * appear under many records.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.help

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = CovenantPathHelpNeeded.TABLE_NAME, primaryKeys = ["recordId", "id"])
class CovenantPathHelpNeeded(
    @ColumnInfo(index = true) var recordId: String = "",
    var id: String = "",
    var need: String = "",
    var sort: Int = 0,
) {
    companion object {
        const val TABLE_NAME = "CovenantPathHelpNeeded"
    }
}

/*
 * Room table of needs recorded against a record: each row pairs a recordId with one need, and the
 * composite key allows each pair only once.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.help

import androidx.room.Entity

@Entity(
    tableName = CovenantPathHelpNeeded.TABLE_NAME,
    primaryKeys = ["recordId", "need"]
)
class CovenantPathHelpNeeded(
    var recordId: String = "",
    var need: String = "",
    var sort: Int = 0
) {
    companion object {
        const val TABLE_NAME = "CovenantPathHelpNeeded"
    }
}

/*
 * Stores checkable items keyed by recordId and id. It has the same fields and defaults as
 * CovenantPathOtherCommitment but sits in its own Room table.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.commitment

import androidx.room.Entity

@Entity(primaryKeys = ["recordId", "id"])
data class CovenantPathSelfReliance(
    var recordId: String = "",
    var id: String = "",
    var title: String = "",
    var checked: Boolean = false,
    var sort: Int = 0,
    var dirty: Boolean = false,
    var syncing: Boolean = false
)

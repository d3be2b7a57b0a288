package org.valnoria.ldstools.model.db.member.covenantpath.commitment

import androidx.room.Entity

/**
 * Rows are keyed by record and id, so the same id can appear under different records.
 */
@Entity(
    tableName = "CovenantPathOtherCommitment",
    primaryKeys = ["recordId", "id"]
)
data class CovenantPathOtherCommitment(
    var recordId: String = "",
    var id: String = "",
    var title: String = "",
    var checked: Boolean = false,
    var sort: Int = 0,
    /** Set to true when checked is changed.  Set to false when checked is synced to the server. */
    var dirty: Boolean = false,
    /** Set to true when dirty is true and the checked status is being synced to the server */
    var syncing: Boolean = false,
)

package org.valnoria.ldstools.model.db.member.covenantpath.commitment

import androidx.room.Entity

/**
 * Keyed by record and id, so saving the same pair again replaces the existing row.
 */
@Entity(
    tableName = "CovenantPathSelfReliance",
    primaryKeys = ["recordId", "id"]
)
data class CovenantPathSelfReliance(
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

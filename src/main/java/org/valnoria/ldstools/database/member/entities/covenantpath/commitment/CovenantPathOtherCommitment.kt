/*
 * Defines a Room entity with one row per recordId and id pair.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.commitment

import androidx.room.Entity

/**
 * Every property is a var with a default, so a new item starts unchecked, with sort 0 and not
 * marked dirty or syncing.
 */
@Entity(primaryKeys = ["recordId", "id"])
data class CovenantPathOtherCommitment(
    var recordId: String = "",
    var id: String = "",
    var title: String = "",
    var checked: Boolean = false,
    var sort: Int = 0,
    var dirty: Boolean = false,
    var syncing: Boolean = false
)

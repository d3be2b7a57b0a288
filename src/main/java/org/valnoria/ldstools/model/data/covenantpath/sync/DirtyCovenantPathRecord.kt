/*
 * Holds one record's ID, a nullable opted-out flag and five lists of child entities: friends,
 * other commitments, principles, sacrament attendance and self-reliance.
 */
package org.valnoria.ldstools.model.data.covenantpath.sync

import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple

/**
 * Unlike CovenantPathChangeIds, no list here has a default, so every list must be passed, even
 * when empty; optedOut may be null as well as true or false.
 */
data class DirtyCovenantPathRecord(
    val id: String,
    val optedOut: Boolean?,
    val friends: List<CovenantPathFriend>,
    val otherCommitments: List<CovenantPathOtherCommitment>,
    val principles: List<CovenantPathPrinciple>,
    val sacramentAttendance: List<CovenantPathSacramentAttendance>,
    val selfReliance: List<CovenantPathSelfReliance>,
)

/*
 * Groups a covenant-path record id with a nullable opted-out flag and five child lists. Those
 * lists are friends, other commitments, principles, sacrament attendance and self-reliance
 * entries.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.friend.CovenantPathFriend
import org.valnoria.ldstools.database.member.entities.covenantpath.principle.CovenantPathPrinciple

/**
 * Equality compares the lists element by element, so two records with the same entries are equal
 * even when they hold different list instances.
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

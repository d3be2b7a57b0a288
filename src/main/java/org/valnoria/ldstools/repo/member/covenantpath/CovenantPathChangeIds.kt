/*
 * Holds, for each kind of covenant path item, a list of ids. Every list defaults to empty, so a
 * caller sets only the kinds it has.
 */
package org.valnoria.ldstools.repo.member.covenantpath

data class CovenantPathChangeIds(
    val recordIds: List<String> = listOf(),
    val friendIds: List<CovenantPathFriendId> = listOf(),
    val principleIds: List<CovenantPathPrincipleId> = listOf(),
    val sacramentIds: List<CovenantPathSacramentAttendanceId> = listOf(),
    val selfRelianceIds: List<CovenantPathSelfRelianceId> = listOf(),
    val otherCommitments: List<CovenantPathOtherCommitmentId> = listOf(),
)

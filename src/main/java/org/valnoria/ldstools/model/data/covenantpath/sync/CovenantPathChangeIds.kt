/*
 * Collects item identifiers by kind: plain record IDs plus keys for friends, principles, sacrament
 * attendance, self-reliance and other commitments, all in one value.
 */
package org.valnoria.ldstools.model.data.covenantpath.sync

/**
 * Every list defaults to empty, so an instance built with no arguments holds no IDs.
 */
data class CovenantPathChangeIds(
    val recordIds: List<String> = emptyList(),
    val friendIds: List<CovenantPathFriendId> = emptyList(),
    val principleIds: List<CovenantPathPrincipleId> = emptyList(),
    val sacramentIds: List<CovenantPathSacramentAttendanceId> = emptyList(),
    val selfRelianceIds: List<CovenantPathSelfRelianceId> = emptyList(),
    val otherCommitments: List<CovenantPathOtherCommitmentId> = emptyList(),
)

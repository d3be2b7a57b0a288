/*
 * Partial row for updateSyncing: the primary key plus both sync flags.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.commitment

data class CovenantPathOtherCommitmentSyncingFlags(
    val recordId: String,
    val id: String,
    val dirty: Boolean,
    val syncing: Boolean
)

/*
 * Carries an other-commitment row's recordId and id key with only its dirty and syncing flags.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.commitment

data class CovenantPathOtherCommitmentSyncingFlags(
    val recordId: String,
    val id: String,
    val dirty: Boolean,
    val syncing: Boolean
)

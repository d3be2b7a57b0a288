/*
 * Holds one participant record within a unit, with optional member identifiers and an optional
 * address.
 */
package org.valnoria.ldstools.database.finance.entities.participant

data class Participant(
    val id: String,
    val unitNumber: Long,
    val proxy: Boolean,
    val name: String,
    val referenceId: String?,
    val memberMrn: String?,
    val memberUuid: String?,
    val address: ParticipantAddress?,
    val active: Boolean,
)

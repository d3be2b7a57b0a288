/*
 * Holds one participant's display fields and requires at least one identifier.
 */
package org.valnoria.ldstools.domain.finance.participant

data class DisplayParticipant(
    val participantId: String?,
    val memberUuid: String?,
    val unitNumber: Long,
    val name: String,
    val subtitle: String?,
    val ach: Boolean,
    val photoRef: Any?,
) {
    init {
        // require throws IllegalArgumentException when both ids are null; either one alone is
        // enough.
        require(participantId != null || memberUuid != null) { "ParticipantId and MemberUuid cannot both be null" }
    }
}

/*
 * Gives three sealed cases for a participant in an update, so a when over it covers each without
 * an else.
 */
package org.valroro.membertools.shared.sync.dto

/**
 * Data Transfer Object for Participant data for an Update
 */
sealed interface DtoParticipantUpdate {
    data class Existing(val id: Long) : DtoParticipantUpdate

    /**
     * Only this case carries name, address, emails and phones.
     */
    data class NonMember(
        val referenceId: String,
        val unitNumber: Long,
        val name: String?,
        val address: DtoAddress,
        val emails: List<DtoEmail>?,
        val phones: List<DtoPhone>?,
    ) : DtoParticipantUpdate

    data class Member(
        val memberUuid: String,
        val referenceId: String,
        val unitNumber: Long,
    ) : DtoParticipantUpdate
}

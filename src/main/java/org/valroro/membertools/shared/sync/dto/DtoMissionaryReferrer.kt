package org.valroro.membertools.shared.sync.dto

/**
 * The member who sends a referral; phone and email are null when the member has none.
 */
data class DtoMissionaryReferrer(
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val email: String?,
)

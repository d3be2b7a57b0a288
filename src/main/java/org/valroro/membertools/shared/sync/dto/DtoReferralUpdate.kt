package org.valroro.membertools.shared.sync.dto

/**
 * A new referral as it is posted: the friend's name, contact details, location and message, and
 * in profile the member who refers them.
 */
data class DtoReferralUpdate(
    val address: String,
    val coordinates: DtoCoordinates,
    val countryId: Long,
    val friendEmail: String?,
    val lastName: String,
    val firstName: String,
    val languageCode: Int,
    val message: String,
    val phone: String?,
    val profile: DtoMissionaryReferrer,
    val socialMedia: List<DtoSocialProfile>?,
    val unitType: String?,
    val assignedEmployeeId: String?,
)

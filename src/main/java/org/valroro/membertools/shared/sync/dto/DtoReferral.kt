/*
 * Carries one referral record for kotlinx.serialization, with nested location, unit and
 * companionship objects.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so decoding accepts an explicit null for any field.
 */
@Serializable
data class DtoReferral(
    val id: String?,
    val givenName: String?,
    val familyName: String?,
    val unitNumber: Long?,
    val unit: DtoLocation?,
    val status: String?,
    val statusDate: String?,
    val mission: DtoUnit?,
    val referralAssignedDate: String?,
    val companionship: DtoCompanionship?,
)

/*
 * Pairs a household's uuid and unit number with its privacy settings.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoHouseholdUpdate(
    val uuid: String,
    val unitNumber: Long,
    val privacy: DtoHouseholdPrivacy
)

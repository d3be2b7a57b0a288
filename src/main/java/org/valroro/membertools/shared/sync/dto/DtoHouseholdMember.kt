/*
 * Holds one household member's record as a serializable data class, with fields grouped into
 * identity, contact, ordinance, move, privacy and permission data. Every property is nullable. The
 * three PartialDate fields are encoded by PartialDateSerializer, and nested lists and objects use
 * their own Dto types.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer

/**
 * No property has a default value, so by default the generated serializer treats every key as
 * required. Input must therefore carry each key, even when its value is null. Json settings such
 * as explicitNulls = false relax this.
 */
@Serializable
data class DtoHouseholdMember(
    val uuid: String?,
    val individualId: Long?,
    val householdUuid: String?,
    // Basic
    val head: Boolean?,
    val member: Boolean?,
    val displayName: String?,
    val preferredName: String?,
    val officialName: String?,
    val maidenName: String?,
    val givenName: String?,
    val familyName: String?,
    // Contact
    val phone: String?,
    val phones: List<DtoPhone>?,
    val email: String?,
    val emails: List<DtoEmail>?,
    // Positions and Classes
    val positions: List<DtoPosition>?,
    val classes: List<String>?,
    // Identity Information
    val sex: String?,
    val mrn: String?,
    val priesthood: String?,
    val ageGroup: String?,
    // Birth
    @Serializable(with = PartialDateSerializer::class) val birthDate: PartialDate?,
    val birthPlace: String?,
    val birthCountry: String?,
    // Temple Recommends and Mission
    val templeRecommendStatus: String?,
    @Serializable(with = PartialDateSerializer::class)
    val templeRecommendExpiration: PartialDate?,
    val templeRecommendType: String?,
    val missionCountry: String?,
    val missionLanguage: String?,
    val bic: Boolean?,
    // Temple Ordinances
    val ordinances: List<DtoOrdinance>?,
    val patriarchalBlessing: Boolean?,
    val marriage: DtoMarriage?,
    val father: DtoRelative?,
    val mother: DtoRelative?,
    // Moves
    val priorUnit: DtoUnit?,
    @Serializable(with = PartialDateSerializer::class) val priorUnitMoveOutDate: PartialDate?,
    @Serializable(with = PartialDateSerializer::class) val unitMoveInDate: PartialDate?,
    val outOfUnit: Boolean?,
    val cameFromAddressUnknown: Boolean?,
    // Privacy
    val privacy: DtoPrivacy?,
    // Permissions
    val permissions: List<String>?,
    // Sort
    val sortName: String?,
)

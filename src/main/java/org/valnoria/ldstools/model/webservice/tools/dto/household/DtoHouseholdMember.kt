/*
 * Holds one household member's record as a mutable value, with nested relative, marriage,
 * ordinance, position, privacy and unit objects alongside personal, mission and temple recommend
 * fields.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.household

import org.valnoria.ldstools.model.data.AgeGroup
import org.valnoria.ldstools.model.data.Permission
import org.valnoria.ldstools.model.data.PriesthoodOffice
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.TempleRecommendType
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor on the JVM.
 * Only the nullable fields use null for missing data: birthDate, email, marriage, member, phone,
 * priesthood, sortName, the move-out date and the three temple recommend fields. Other strings and
 * lists start empty, enums start at UNKNOWN, individualId starts at 0, and nested objects start as
 * fresh defaults. Since member is Boolean?, it has three states. Equality and hashCode cover every
 * property, and all are vars, so changing one changes the hash of an instance already stored in a
 * hash-based collection.
 */
data class DtoHouseholdMember(
    var ageGroup: AgeGroup = AgeGroup.UNKNOWN,
    var bic: Boolean = false,
    var birthCountry: String = "",
    var birthDate: PartialDate? = null,
    var birthPlace: String = "",
    var classes: List<String> = listOf(),
    var displayName: String = "",
    var email: String? = null,
    var familyName: String = "",
    var father: DtoRelative = DtoRelative(),
    var givenName: String = "",
    var head: Boolean = false,
    var householdUuid: String = "",
    var individualId: Long = 0L,
    var maidenName: String = "",
    var marriage: DtoMarriage? = null,
    var member: Boolean? = null,
    var missionCountry: String = "",
    var missionLanguage: String = "",
    var mother: DtoRelative = DtoRelative(),
    var mrn: String = "",
    var officialName: String = "",
    var ordinances: List<DtoOrdinance> = listOf(),
    var permissions: List<Permission> = listOf(),
    var phone: String? = null,
    var positions: List<DtoPosition> = listOf(),
    var preferredName: String = "",
    var priesthood: PriesthoodOffice? = null,
    var priorUnit: DtoUnit = DtoUnit(),
    var priorUnitMoveOutDate: PartialDate? = null,
    var privacy: DtoPrivacy = DtoPrivacy(),
    var sex: Sex = Sex.UNKNOWN,
    var sortName: String? = null,
    var templeRecommendExpiration: PartialDate? = null,
    var templeRecommendStatus: TempleRecommendStatus? = null,
    var templeRecommendType: TempleRecommendType? = null,
    var uuid: String = "",
)

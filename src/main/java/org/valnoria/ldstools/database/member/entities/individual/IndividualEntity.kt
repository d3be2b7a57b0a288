/*
 * Holds one individual's record as an immutable value that implements Individual, with three extra
 * properties of its own: workerId, error and dirty. Each overridden property is a constructor
 * argument, so an instance is fully populated when created and is changed only by copying.
 */
package org.valnoria.ldstools.database.member.entities.individual

import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including
 * workerId, error and dirty. So two entities for the same individual compare unequal if only those
 * three differ. Of the properties, member, sex, priesthoodOffice, the dates, workerId and error
 * are nullable.
 */
data class IndividualEntity(
    override val uuid: String,
    override val householdUuid: String,
    override val unitNumber: Long,
    override val individualId: Long,
    override val member: Boolean?,
    override val householdOrder: Int,
    override val head: Boolean,
    override val displayName: String,
    override val preferredName: String,
    override val sortName: String,
    override val officialName: String,
    override val givenName: String,
    override val familyName: String,
    override val birthDate: MemberPartialDateImpl?,
    override val ageGroup: AgeGroup,
    override val birthLocation: String,
    override val birthCountry: String,
    override val sex: Sex?,
    override val mrn: String,
    override val mrnLookup: String,
    override val maidenName: String,
    override val fatherUuid: String,
    override val fatherName: String,
    override val fatherBirthDate: MemberPartialDateImpl?,
    override val motherUuid: String,
    override val motherName: String,
    override val motherBirthDate: MemberPartialDateImpl?,
    override val missionLocation: String,
    override val missionLanguage: String,
    override val priorUnitNumber: Long,
    override val priorUnitName: String,
    override val priorUnitLastDate: MemberPartialDateImpl?,
    override val moveInDate: MemberPartialDateImpl?,
    override val bic: Boolean,
    override val priesthoodOffice: PriesthoodOffice?,
    override val outOfUnit: Boolean,
    override val privacy: IndividualPrivacyImpl,
    override val editContact: Boolean,
    override val editCoordinates: Boolean,
    override val editPhoto: Boolean,
    override val viewPhoto: Boolean,
    override val viewMembershipInfo: Boolean,
    override val recordOrdinance: Boolean,
    val workerId: String?,
    val error: String?,
    val dirty: Boolean,
) : Individual {
    companion object {
        /**
         * As a compile-time constant, TABLE_NAME is inlined at each use site and can appear inside
         * annotation arguments.
         */
        const val TABLE_NAME = "Individual"
    }
}

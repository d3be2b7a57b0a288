/*
 * Declares a read-only view of one person's record: ids and household placement, names, dates,
 * mission fields, prior unit, parents, view and edit flags, and a nested privacy object.
 * Implementations supply every value, and the isPrivate extension reads the privacy part.
 */
package org.valnoria.ldstools.core.member.individual

import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.member.date.MemberPartialDate

interface Individual {
    val individualId: Long
    val displayName: String
    val uuid: String
    val householdUuid: String
    val householdOrder: Int
    val head: Boolean
    /**
     * Nullable, so unlike the other flags it can hold true, false or no value.
     */
    val member: Boolean?
    val mrn: String
    val mrnLookup: String
    val unitNumber: Long
    val outOfUnit: Boolean
    val bic: Boolean

    val preferredName: String
    val officialName: String
    val givenName: String
    val familyName: String
    val maidenName: String
    val sortName: String
    val sex: Sex?
    val moveInDate: MemberPartialDate?
    val birthDate: MemberPartialDate?
    val recordOrdinance: Boolean
    val missionLocation: String
    val missionLanguage: String
    val priesthoodOffice: PriesthoodOffice?
    val ageGroup: AgeGroup

    val editCoordinates: Boolean
    val viewPhoto: Boolean
    val editPhoto: Boolean
    val editContact: Boolean

    /**
     * Only the prior unit's name and last date can be null; its number is a plain Long.
     */
    val priorUnitName: String?
    val priorUnitNumber: Long
    val priorUnitLastDate: MemberPartialDate?

    val viewMembershipInfo: Boolean
    val birthLocation: String?
    val birthCountry: String?
    val fatherName: String
    val motherName: String
    val motherUuid: String
    val fatherUuid: String
    val motherBirthDate: MemberPartialDate?
    val fatherBirthDate: MemberPartialDate?

    val privacy: IndividualPrivacy
}

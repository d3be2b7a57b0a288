/*
 * Holds one contact's ids, names, birth date, address, coordinates and household and individual
 * privacy settings, and derives coordinates and privacy flags from them.
 */
package org.valnoria.ldstools.repo.member.contact

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

data class ContactInfo(
    var individualUuid: String? = null,
    var householdUuid: String = "",
    var individualId: Long? = null,
    var unitNumber: Long = 0L,
    var displayName: String = "",
    var preferredName: String = "",
    var officialName: String = "",
    val birthDate: MemberPartialDateImpl?,
    var address: String? = null,
    val lat: Double?,
    val lng: Double?,
    var householdPrivacy: HouseholdPrivacyImpl = HouseholdPrivacyImpl(),
    var individualPrivacy: IndividualPrivacyImpl = IndividualPrivacyImpl(),
    var individualWorkerId: String? = null,
) {

    /**
     * Recomputed on each read, and null unless both lat and lng are set; for example, lat 40.1
     * with a null lng gives null.
     */
    val coordinates: Coordinates?
        get() = if (lat != null && lng != null) Coordinates(lat, lng) else null

    /**
     * Any address privacy level other than STAKE counts as private.
     */
    fun isAddressPrivate(): Boolean =
        householdPrivacy.addressPrivacy != PrivacyLevel.STAKE

    /**
     * True as soon as any one of the five photo, birthday, address or coordinate levels differs
     * from STAKE; the contact counts as public only when all five equal STAKE.
     */
    fun isPrivate(): Boolean =
        individualPrivacy.photoPrivacy != PrivacyLevel.STAKE
                || individualPrivacy.birthDayAndMonthPrivacy != PrivacyLevel.STAKE
                || householdPrivacy.addressPrivacy != PrivacyLevel.STAKE
                || householdPrivacy.coordinatesPrivacy != PrivacyLevel.STAKE
                || householdPrivacy.photoPrivacy != PrivacyLevel.STAKE
}

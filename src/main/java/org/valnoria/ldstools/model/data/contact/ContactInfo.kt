/*
 * Holds one contact's details, which may describe an individual or a household, together with the
 * privacy settings that decide whether phone, email and address count as private. A field counts
 * as public only when every privacy level checked for it is STAKE, starting with the household
 * master level.
 */
package org.valnoria.ldstools.model.data.contact

import org.valnoria.ldstools.model.data.PrivacyLevel
import org.valnoria.ldstools.model.db.member.household.HouseholdPrivacy
import org.valnoria.ldstools.model.db.member.individual.IndividualPrivacy

data class ContactInfo(
    // Individual data
    var individualUuid: String? = null,

    // Household data
    var householdUuid: String = "",

    // Common data
    var individualId: Long? = null,
    var unitNumber: Long = 0,
    var displayName: String = "",
    var phone: String? = null,
    var email: String? = null,
    var address: String? = null,

    // Privacy data
    var householdPrivacy: HouseholdPrivacy = HouseholdPrivacy(),
    var individualPrivacy: IndividualPrivacy? = null,
) {
    /**
     * A null, empty or whitespace-only individualUuid marks the contact as a household.
     */
    val isIndividual: Boolean
        get() = !individualUuid.isNullOrBlank()

    private val isPrivate: Boolean
        get() = householdPrivacy.masterPrivacy != PrivacyLevel.STAKE

    fun isPhonePrivate() = if (isPrivate) {
        true
    } else if (isIndividual) {
        // A missing individualPrivacy yields null, which is not STAKE, so the phone counts as
        // private.
        individualPrivacy?.phonePrivacy != PrivacyLevel.STAKE
    } else {
        householdPrivacy.phonePrivacy != PrivacyLevel.STAKE
    }

    fun isEmailPrivate() = if (isPrivate) {
        true
    } else if (isIndividual) {
        individualPrivacy?.emailPrivacy != PrivacyLevel.STAKE
    } else {
        householdPrivacy.emailPrivacy != PrivacyLevel.STAKE
    }

    /**
     * Address privacy is read only from the household settings, even for individual contacts.
     */
    fun isAddressPrivate() = isPrivate || (householdPrivacy.addressPrivacy != PrivacyLevel.STAKE)
}

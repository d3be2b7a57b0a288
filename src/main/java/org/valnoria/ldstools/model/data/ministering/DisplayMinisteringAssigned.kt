/*
 * Models ministering-assignment entries as three variants that share the ActionableItem contract:
 * a household, an individual, and a household bundled with its head and child members. Each
 * variant answers two questions. One is whether another object is the same entry, judged by key
 * fields. The other is whether its displayed fields are unchanged. The members variant copies
 * every shared property from its wrapped household and hands both checks to it, adding only the
 * member lists to the content check. Privacy derives from masterPrivacy alone.
 */
package org.valnoria.ldstools.model.data.ministering

import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.PrivacyLevel
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.household.HouseholdMember
import org.valnoria.ldstools.model.data.map.MapItemType

sealed class DisplayMinisteringAssigned : ActionableItem {

    abstract val unitNumber: Long
    abstract val ministersCompanionshipUuid: String
    abstract val masterPrivacy: PrivacyLevel

    /**
     * Identity check by key fields only, so an entry whose name or contacts changed still counts
     * as the same item.
     */
    abstract fun areItemsTheSame(other: Any?): Boolean
    /**
     * Compares displayed fields without rechecking keys, so it is only meaningful after
     * areItemsTheSame has returned true.
     */
    abstract fun areContentsTheSame(other: Any?): Boolean

    /**
     * Only LEADERS counts as private; every other level returns false.
     */
    val isPrivate: Boolean
        get() = masterPrivacy == PrivacyLevel.LEADERS

    data class DisplayMinisteringHousehold(
        override val unitNumber: Long,
        val uuid: String,
        override val displayName: String,
        val sortName: String,
        override val address: String?,
        override val lat: Double?,
        override val lng: Double?,
        override val phone: String?,
        override val email: String?,
        override val ministersCompanionshipUuid: String,
        override val masterPrivacy: PrivacyLevel,
    ) : DisplayMinisteringAssigned(), ActionableItem {

        /**
         * A household entry reuses its uuid as householdUuid and carries no individual identity.
         */
        override val householdUuid: String = uuid
        override val individualUuid: String? = null

        override val additionalInfo: CharSequence? = null
        override val mapItemType: MapItemType = MapItemType.HOUSEHOLD

        /**
         * Identity is uuid plus unitNumber, so the same uuid listed under another unit is a
         * different item.
         */
        override fun areItemsTheSame(other: Any?): Boolean =
            other is DisplayMinisteringHousehold
                    && other.uuid == uuid
                    && other.unitNumber == unitNumber

        /**
         * sortName, lat, lng, privacy and companionship are not compared, so a change to those
         * alone reports unchanged contents.
         */
        override fun areContentsTheSame(other: Any?): Boolean =
            other is DisplayMinisteringHousehold
                    && other.displayName == displayName
                    && other.address == address
                    && other.phone == phone
                    && other.email == email
    }

    data class DisplayMinisteringIndividual(
        override val unitNumber: Long,
        val uuid: String,
        override val householdUuid: String,
        val individualId: Long,
        val preferredName: String,
        override val displayName: String,
        val sortName: String,
        val head: Boolean,
        val birthDate: PartialDate?,
        override val address: String?,
        override val lat: Double?,
        override val lng: Double?,
        val individualPhone: String?,
        val individualEmail: String?,
        val householdPhone: String?,
        val householdEmail: String?,
        override val ministersCompanionshipUuid: String,
        override val masterPrivacy: PrivacyLevel,
    ) : DisplayMinisteringAssigned(), ActionableItem {

        override val additionalInfo: CharSequence? = null
        override val individualUuid: String = uuid
        override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

        // Falls back to the household contact details when the individual has none
        override val phone: String? = if (individualPhone.isNullOrBlank()) householdPhone else individualPhone

        /**
         * Same fallback as phone: an individualEmail that is null or only spaces yields
         * householdEmail, which may itself be null.
         */
        override val email: String? = if (individualEmail.isNullOrBlank()) householdEmail else individualEmail

        /**
         * Adds householdUuid to the key, so a person moved to another household becomes a new
         * item.
         */
        override fun areItemsTheSame(other: Any?): Boolean =
            other is DisplayMinisteringIndividual
                    && other.uuid == uuid
                    && other.householdUuid == householdUuid
                    && other.unitNumber == unitNumber

        /**
         * Compares the resolved phone and email, so a householdPhone change shows up here only
         * while individualPhone is blank.
         */
        override fun areContentsTheSame(other: Any?): Boolean =
            other is DisplayMinisteringIndividual
                    && other.displayName == displayName
                    && other.preferredName == preferredName
                    && other.birthDate == birthDate
                    && other.address == address
                    && other.phone == phone
                    && other.email == email
    }

    data class DisplayMinisteringHouseholdWithMembers(
        val household: DisplayMinisteringHousehold,
        val heads: List<HouseholdMember>,
        val children: List<HouseholdMember>,
    ) : DisplayMinisteringAssigned() {

        /**
         * Each value is copied once at construction from household, so this entry reports exactly
         * what the wrapped household reports.
         */
        override val unitNumber: Long = household.unitNumber
        override val ministersCompanionshipUuid: String = household.ministersCompanionshipUuid
        override val householdUuid: String? = household.householdUuid
        override val individualUuid: String? = household.individualUuid
        override val displayName: String = household.displayName
        override val additionalInfo: CharSequence? = household.additionalInfo
        override val mapItemType: MapItemType = household.mapItemType
        override val lat: Double? = household.lat
        override val lng: Double? = household.lng
        override val address: String? = household.address
        override val phone: String? = household.phone
        override val email: String? = household.email
        override val masterPrivacy: PrivacyLevel = household.masterPrivacy

        /**
         * Identity ignores the member lists and depends only on the wrapped household's keys.
         */
        override fun areItemsTheSame(other: Any?): Boolean =
            other is DisplayMinisteringHouseholdWithMembers
                    && household.areItemsTheSame(other.household)

        /**
         * Lists use element-wise equality, so reordering heads or children alone counts as changed
         * contents.
         */
        override fun areContentsTheSame(other: Any?): Boolean =
            other is DisplayMinisteringHouseholdWithMembers
                    && household.areContentsTheSame(other.household)
                    && heads == other.heads
                    && children == other.children
    }
}

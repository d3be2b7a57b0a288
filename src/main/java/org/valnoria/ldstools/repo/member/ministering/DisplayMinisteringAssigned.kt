/*
 * Models the items shown for a ministering assignment as a sealed set of three kinds: a household,
 * an individual, and a household bundled with its head and child members. Each kind is an
 * ActionableItem carrying address, coordinates and map type, plus the uuid of the ministers
 * companionship it belongs to. Every kind supplies two checks: one for whether two items are the
 * same entry, and one for whether that entry's shown contents are equal. The bundled kind takes
 * all its item details from the household it wraps.
 */
package org.valnoria.ldstools.repo.member.ministering

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl
import org.valnoria.ldstools.repo.member.household.HouseholdMember

sealed class DisplayMinisteringAssigned : ActionableItem {

    abstract val unitNumber: Long
    abstract val ministersCompanionshipUuid: String
    /**
     * Returns false for null or for any other subtype, since each implementation first casts with
     * as? to its own type.
     */
    abstract fun areItemsTheSame(other: Any?): Boolean
    abstract fun areContentsTheSame(other: Any?): Boolean

    data class DisplayMinisteringHousehold(
        override val unitNumber: Long,
        val uuid: String,
        override val displayName: String,
        val sortName: String,
        override val address: String?,
        override val lat: Double?,
        override val lng: Double?,
        override val ministersCompanionshipUuid: String,
    ) : DisplayMinisteringAssigned(), ActionableItem {

        override val additionalInfo: CharSequence? = null

        override val individualUuid: String? = null

        /**
         * A household has no individual, so its own uuid serves as the household uuid.
         */
        override val householdUuid: String = uuid

        override val mapItemType: MapItemType = MapItemType.HOUSEHOLD

        /**
         * Identity needs both uuid and unit to match, so the same uuid seen under units 1 and 2
         * counts as two different items.
         */
        override fun areItemsTheSame(other: Any?): Boolean =
            (other as? DisplayMinisteringHousehold)?.let {
                it.uuid == uuid
                        && it.unitNumber == unitNumber
            } ?: false

        /**
         * Compares only displayName and address, so a change to sortName, lat or lng alone still
         * reports equal contents.
         */
        override fun areContentsTheSame(other: Any?): Boolean =
            (other as? DisplayMinisteringHousehold)?.let {
                it.displayName == displayName
                        && it.address == address
            } ?: false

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
        val birthDate: MemberPartialDateImpl?,
        override val address: String?,
        override val lat: Double?,
        override val lng: Double?,
        override val ministersCompanionshipUuid: String,
    ) : DisplayMinisteringAssigned(), ActionableItem {

        override val additionalInfo: CharSequence? = null

        /**
         * The individual's own uuid fills individualUuid, while householdUuid comes from the
         * constructor.
         */
        override val individualUuid: String = uuid

        override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

        /**
         * householdUuid is part of identity, so the same person listed under a different household
         * counts as a different item.
         */
        override fun areItemsTheSame(other: Any?): Boolean =
            (other as? DisplayMinisteringIndividual)?.let {
                it.uuid == uuid
                        && it.householdUuid == householdUuid
                        && it.unitNumber == unitNumber
            } ?: false

        /**
         * head, sortName, individualId and coordinates are not compared, so changes to them alone
         * report equal contents.
         */
        override fun areContentsTheSame(other: Any?): Boolean =
            (other as? DisplayMinisteringIndividual)?.let {
                it.displayName == displayName
                        && it.preferredName == preferredName
                        && it.birthDate == birthDate
                        && it.address == address
            } ?: false

    }

    data class DisplayMinisteringHouseholdWithMembers(
        val household: DisplayMinisteringHousehold,
        val heads: List<HouseholdMember>,
        val children: List<HouseholdMember>,
    ) : DisplayMinisteringAssigned() {

        // Item details are taken from the wrapped household
        override val unitNumber: Long = household.unitNumber
        override val ministersCompanionshipUuid: String = household.ministersCompanionshipUuid
        override val householdUuid: String = household.householdUuid
        /**
         * This is always null, because the wrapped household sets its individualUuid to null.
         */
        override val individualUuid: String? = household.individualUuid
        override val displayName: String = household.displayName
        override val additionalInfo: CharSequence? = household.additionalInfo
        override val mapItemType: MapItemType = household.mapItemType
        override val lat: Double? = household.lat
        override val lng: Double? = household.lng
        override val address: String? = household.address

        /**
         * Identity rests only on the wrapped household, so changes to the member lists never make
         * this a new item.
         */
        override fun areItemsTheSame(other: Any?): Boolean =
            (other as? DisplayMinisteringHouseholdWithMembers)?.let {
                household.areItemsTheSame(it.household)
            } ?: false

        /**
         * List equality depends on order, so the same heads in a different order count as changed
         * contents.
         */
        override fun areContentsTheSame(other: Any?): Boolean =
            (other as? DisplayMinisteringHouseholdWithMembers)?.let {
                household.areContentsTheSame(it.household)
                        && heads == it.heads
                        && children == it.children
            } ?: false

    }

}

/*
 * Adapts a moved-in members view row to the ActionableItem contract, so the row appears as either
 * its household or its individual. The private isHousehold check drives the choice of id, name and
 * map item type.
 */
package org.valnoria.ldstools.domain.membersmovedinview

import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.domain.types.IndividualType

/** Object for [MembersMovedInView].  */
class MembersMovedInView : MembersMovedInViewBaseRecord(), ActionableItem {

    /**
     * Example: an adult with moveInCount 2 is mapped by householdId, while a child, or anyone who
     * moved in alone, is mapped by id.
     */
    override val actionableItemMappableId: String
        get() = if (isHousehold) {
            householdId.toString()
        } else {
            id.toString()
        }

    /**
     * A null name becomes an empty string, so the non-null display name is kept.
     */
    override val actionableItemDisplayName: String
        get() = if (isHousehold) {
            householdName ?: ""
        } else {
            preferredName ?: ""
        }

    override val actionableItemMapItemType: MapItemType
        get() = if (isHousehold) {
            MapItemType.HOUSEHOLD
        } else {
            MapItemType.INDIVIDUAL
        }

    override val actionableItemLat: Double
        get() = lat

    override val actionableItemLng: Double
        get() = lng

    override val actionableItemAddress: String
        get() = address ?: ""

    /** True if this member is not a child and more than one member moved in, otherwise false  */
    private val isHousehold
        get() = individualType != IndividualType.CHILD && moveInCount > 1

    /**
     * Phone and email are always empty strings, so no contact data is offered.
     */
    override val actionableItemPhone: String = ""
    override val actionableItemEmail: String = ""
}

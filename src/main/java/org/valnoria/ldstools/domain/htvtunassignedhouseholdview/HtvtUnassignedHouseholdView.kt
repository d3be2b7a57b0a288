/*
 * Adapts a row of the view to ActionableItem so it can be placed on a map. One flag,
 * isVisitingTeaching, is derived from orgTypeId, and the mappable id, display name and item type
 * all follow it together. As a result, an item consistently stands for either an individual or a
 * household.
 */
package org.valnoria.ldstools.domain.htvtunassignedhouseholdview

import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class HtvtUnassignedHouseholdView : HtvtUnassignedHouseholdViewBaseRecord(), ActionableItem {
    override fun getActionableItemMappableId(): String {
        return if (isVisitingTeaching) individualId.toString() else householdId.toString()
    }

    override fun getActionableItemDisplayName(): String {
        return if (isVisitingTeaching) preferredName else householdName
    }

    override fun getActionableItemMapItemType(): MapItemType {
        return if (isVisitingTeaching) MapItemType.INDIVIDUAL else MapItemType.HOUSEHOLD
    }

    override fun getActionableItemLat(): Double {
        return lat
    }

    override fun getActionableItemLng(): Double {
        return lng
    }

    /**
     * A null ADDRESS becomes an empty string because this getter returns a non-null String.
     */
    override fun getActionableItemAddress(): String {
        return address ?: ""
    }

    /**
     * True only when orgTypeId equals the RELIEF_SOCIETY org type id; any other value gives
     * household-based output.
     */
    val isVisitingTeaching: Boolean
        get() = orgTypeId == OrganizationTypeEnum.RELIEF_SOCIETY.orgTypeId

    /**
     * The view has no email or phone columns, so both getters return empty strings.
     */
    override fun getActionableItemEmail(): String {
        return ""
    }

    override fun getActionableItemPhone(): String {
        return ""
    }
}

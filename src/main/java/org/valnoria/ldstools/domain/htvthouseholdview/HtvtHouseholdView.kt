/*
 * Adapts one household-view row to ActionableItem for maps: isVisitingTeaching, true when
 * orgTypeId equals OrganizationTypeEnum.RELIEF_SOCIETY's id, switches the id, name and MapItemType
 * together to the individual side, and otherwise to the household side.
 */
package org.valnoria.ldstools.domain.htvthouseholdview

import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class HtvtHouseholdView : HtvtHouseholdViewBaseRecord(), ActionableItem {

    override fun getActionableItemMappableId(): String {
        return if (isVisitingTeaching) {
            individualId.toString()
        } else {
            householdId.toString()
        }
    }

    override fun getActionableItemDisplayName(): String {
        return if (isVisitingTeaching) preferredName else householdName
    }

    override fun getActionableItemMapItemType(): MapItemType {
        return if (isVisitingTeaching) {
            MapItemType.INDIVIDUAL
        } else {
            MapItemType.HOUSEHOLD
        }
    }

    override fun getActionableItemLat(): Double {
        return lat
    }

    override fun getActionableItemLng(): Double {
        return lng
    }

    /**
     * Email and phone are always empty strings because the row carries neither.
     */
    override fun getActionableItemEmail(): String {
        return ""
    }

    override fun getActionableItemPhone(): String {
        return ""
    }

    /**
     * A null address becomes an empty string so the non-null String return holds.
     */
    override fun getActionableItemAddress(): String {
        return address ?: ""
    }

    val isVisitingTeaching: Boolean
        get() = orgTypeId == OrganizationTypeEnum.RELIEF_SOCIETY.orgTypeId

}

/*
 * Exposes a unit statistics view row as an actionable map item: the individual id becomes its
 * mappable id, the preferred name its label, and lat and lng its position, all typed as an
 * individual.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividualview

import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class UnitStatisticsIndividualView : UnitStatisticsIndividualViewBaseRecord(), ActionableItem {

    override fun getActionableItemMappableId(): String {
        return individualId.toString()
    }

    override fun getActionableItemDisplayName(): String {
        return preferredName
    }

    override fun getActionableItemMapItemType(): MapItemType {
        return MapItemType.INDIVIDUAL
    }

    override fun getActionableItemLat(): Double {
        return lat
    }

    override fun getActionableItemLng(): Double {
        return lng
    }

    override fun getActionableItemAddress(): String {
        // A null address becomes an empty string, and email and phone are always empty.
        return address ?: ""
    }

    override fun getActionableItemEmail(): String {
        return ""
    }

    override fun getActionableItemPhone(): String {
        return ""
    }
}

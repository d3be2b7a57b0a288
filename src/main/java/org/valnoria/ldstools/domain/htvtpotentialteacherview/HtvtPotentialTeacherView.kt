/*
 * Exposes a potential-teacher view row as an ActionableItem of type INDIVIDUAL for the maps API,
 * keyed by the individual id and placed by the row's stored coordinates.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacherview

import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class HtvtPotentialTeacherView : HtvtPotentialTeacherViewBaseRecord(), ActionableItem {
    override fun getActionableItemMappableId(): String = individualId.toString()
    override fun getActionableItemDisplayName(): String = preferredName
    override fun getActionableItemMapItemType(): MapItemType = MapItemType.INDIVIDUAL
    /**
     * A null address is reported as an empty string, matching the blank phone and email below.
     */
    override fun getActionableItemAddress(): String = address ?: ""
    override fun getActionableItemLat(): Double = lat
    override fun getActionableItemLng(): Double = lng
    override fun getActionableItemPhone(): String = ""
    override fun getActionableItemEmail(): String = ""
}

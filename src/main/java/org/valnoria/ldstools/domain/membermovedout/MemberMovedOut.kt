/*
 * Adapts a moved-out member record to the ActionableItem interface. Only the display name comes
 * from stored data, as individualName or an empty string when that is null; every other member
 * returns an empty string, 0.0 coordinates or MapItemType.UNKNOWN.
 */
package org.valnoria.ldstools.domain.membermovedout

import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class MemberMovedOut : MemberMovedOutBaseRecord(), ActionableItem {

    override fun getActionableItemAddress(): String = ""

    override fun getActionableItemEmail(): String = ""

    override fun getActionableItemDisplayName(): String = individualName ?: ""

    override fun getActionableItemPhone(): String = ""

    override fun getActionableItemLat(): Double = 0.0

    override fun getActionableItemLng(): Double = 0.0

    override fun getActionableItemMapItemType(): MapItemType = MapItemType.UNKNOWN

    override fun getActionableItemMappableId(): String = ""
}

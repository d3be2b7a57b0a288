/*
 * Adapts one row of the new-member view to the ActionableItem contract for map use. It exposes the
 * numeric id as text and the row's coordinates, maps a null name or address to an empty string,
 * and gives a fixed INDIVIDUAL type with empty email and phone.
 */
package org.valnoria.ldstools.domain.newmemberitemview

import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class NewMemberItemView : NewMemberItemViewBaseRecord(), ActionableItem {
    override fun getActionableItemMappableId() = id.toString()

    override fun getActionableItemDisplayName() = individualName ?: ""

    override fun getActionableItemMapItemType() = MapItemType.INDIVIDUAL

    override fun getActionableItemLat() = lat

    override fun getActionableItemLng() = lng

    override fun getActionableItemAddress() = address ?: ""

    override fun getActionableItemEmail() = ""

    override fun getActionableItemPhone() = ""
}

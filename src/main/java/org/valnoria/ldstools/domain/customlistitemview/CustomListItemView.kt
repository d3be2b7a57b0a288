/*
 * Adapts a custom-list-item view row into an ActionableItem for maps. The mappable id is the
 * individual's id as text and the type is always INDIVIDUAL. A null name, address, phone or email
 * becomes an empty string, and toString shows the name the same way.
 */
package org.valnoria.ldstools.domain.customlistitemview

import org.valnoria.ldstools.api.maps.ActionableItem
import org.valnoria.ldstools.api.maps.MapItemType

class CustomListItemView : CustomListItemViewBaseRecord(), ActionableItem {

    override val actionableItemMappableId: String
        get() = individualId.toString()

    override val actionableItemDisplayName: String
        get() = individualName ?: ""

    override val actionableItemMapItemType: MapItemType
        get() = MapItemType.INDIVIDUAL

    override val actionableItemLat: Double
        get() = lat

    override val actionableItemLng: Double
        get() = lng

    override val actionableItemAddress: String
        get() = address ?: ""

    override val actionableItemPhone: String
        get() = phone ?: ""

    override val actionableItemEmail: String
        get() = email ?: ""

    override fun toString(): String = individualName ?: ""
}

package org.valnoria.ldstools.model.data

import org.valnoria.ldstools.model.data.map.MapItemType

/**
 * An item with contact and location details that actions can be taken on
 */
interface ActionableItem {
    val displayName: CharSequence
    val address: String?
    val email: String?
    /**
     * Null when the item has no coordinates.
     */
    val lat: Double?
    val lng: Double?
    val phone: String?
    /**
     * Non-null, but DefaultActionableItem supplies an empty string when no household applies.
     */
    val householdUuid: String
    val individualUuid: String?
    val additionalInfo: CharSequence?
    val mapItemType: MapItemType
}

/*
 * Supplies the fields the LDSMapItem constructor copies into a map item: id, display name,
 * address, optional contacts, coordinates and type.
 */
package org.valnoria.ldstools.api.maps

interface ActionableItem {
    val actionableItemMappableId: String
    val actionableItemDisplayName: String
    val actionableItemAddress: String
    val actionableItemPhone: String?
    val actionableItemEmail: String?
    val actionableItemLat: Double
    val actionableItemLng: Double
    val actionableItemMapItemType: MapItemType
}

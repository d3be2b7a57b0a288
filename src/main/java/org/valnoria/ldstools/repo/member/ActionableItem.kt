/*
 * Common view of an item with a display name, a map type and a household uuid, where the address,
 * the individual and the coordinates may be absent.
 */
package org.valnoria.ldstools.repo.member

import org.valnoria.ldstools.core.data.map.MapItemType

interface ActionableItem {

    val displayName: CharSequence

    val mapItemType: MapItemType

    val additionalInfo: CharSequence?

    val address: String?

    val householdUuid: String

    val individualUuid: String?

    val lat: Double?
    val lng: Double?
}

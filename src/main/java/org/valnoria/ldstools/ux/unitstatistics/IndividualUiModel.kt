/*
 * Models one individual in unit statistics as an ActionableItem, with a display name, UUIDs, an
 * optional location and address, a unit number and an untyped thumbnail.
 */
package org.valnoria.ldstools.ux.unitstatistics

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem

data class IndividualUiModel(
    override val displayName: String,
    override val individualUuid: String,
    val unitNumber: Long,
    override val householdUuid: String,
    val thumbnail: Any?,
    override val lat: Double?,
    override val lng: Double?,
    override val address: String?,
) : ActionableItem {
    override val additionalInfo: CharSequence? = null
    /**
     * This is fixed, so every instance reports the INDIVIDUAL map item type.
     */
    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL
}

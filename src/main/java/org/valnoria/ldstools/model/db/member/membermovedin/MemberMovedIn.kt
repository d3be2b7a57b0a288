/*
 * Describes one member who moved into a unit, with optional coordinates and the prior unit.
 * Whether the member is head of household decides both the shown name and the map item type, so
 * the label and the marker always agree.
 */
package org.valnoria.ldstools.model.db.member.membermovedin

import org.valnoria.ldstools.model.data.DefaultActionableItem
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.map.MapItemType

data class MemberMovedIn(
    val unitNumber: Long,
    override val householdUuid: String,
    override val individualUuid: String,
    val householdDisplayName: String,
    val individualDisplayName: String,
    val head: Boolean,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    val childCount: Int,
    val priorUnitNumber: Long?,
    val moveDate: PartialDate,
) : DefaultActionableItem() {
    /**
     * A head of household shows the household's name, and anyone else shows their own name.
     */
    override val displayName: CharSequence
        get() = if (head) householdDisplayName else individualDisplayName

    override val mapItemType: MapItemType
        get() = if (head) MapItemType.HOUSEHOLD else MapItemType.INDIVIDUAL
}

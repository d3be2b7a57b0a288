/*
 * Represents one moved-in member as an actionable item, and its head flag decides whether it is
 * shown and mapped as a household or as an individual.
 */
package org.valnoria.ldstools.repo.member.membermovedin

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.DefaultActionableItem
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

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
    val moveDate: MemberPartialDateImpl,
) : DefaultActionableItem() {
    /**
     * When head is true the household's name is shown, otherwise the individual's own name.
     */
    override val displayName: CharSequence
        get() = if (head) {
            householdDisplayName
        } else {
            individualDisplayName
        }

    /**
     * Uses the same head flag as displayName, so the label and the map item type always agree.
     */
    override val mapItemType: MapItemType
        get() = if (head) MapItemType.HOUSEHOLD else MapItemType.INDIVIDUAL
}

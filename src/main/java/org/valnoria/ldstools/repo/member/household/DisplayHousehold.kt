/*
 * Presents a household as an ActionableItem, with separate checks for identity (uuid and unit
 * number) and for displayed content (name and address).
 */
package org.valnoria.ldstools.repo.member.household

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem

data class DisplayHousehold(
    val unitNumber: Long,
    val uuid: String,
    override val displayName: String,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
) : ActionableItem {

    override val additionalInfo: CharSequence? = null
    override val individualUuid: String? = null
    /**
     * Mirrors uuid; individualUuid stays null because the item stands for a household.
     */
    override val householdUuid: String = uuid
    override val mapItemType: MapItemType = MapItemType.HOUSEHOLD

    /**
     * Any other ActionableItem type yields false, even when its householdUuid matches.
     */
    fun areItemsTheSame(assignment: ActionableItem): Boolean {
        if (assignment is DisplayHousehold) {
            with(assignment) {
                return uuid == this@DisplayHousehold.uuid && unitNumber == this@DisplayHousehold.unitNumber
            }
        }

        return false
    }

    fun areContentsTheSame(assignment: ActionableItem): Boolean {
        if (assignment is DisplayHousehold) {
            with(assignment) {
                // lat, lng and unitNumber are not compared, so a change to only those counts as
                // the same content.
                return displayName == this@DisplayHousehold.displayName && address == this@DisplayHousehold.address
            }
        }

        return false
    }
}

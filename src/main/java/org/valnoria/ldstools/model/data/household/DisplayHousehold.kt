/*
 * Wraps one household as an ActionableItem for display and gives two checks: one for the same
 * household, one for unchanged shown details.
 */
package org.valnoria.ldstools.model.data.household

import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.map.MapItemType

data class DisplayHousehold(
    val unitNumber: Long,
    val uuid: String,
    override val displayName: String,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    override val phone: String?,
    override val email: String?
) : ActionableItem {
    override val additionalInfo: CharSequence? = null
    override val individualUuid: String? = null
    /**
     * Only the household id is filled in; both individual fields stay null.
     */
    override val householdUuid: String = uuid

    override val mapItemType = MapItemType.HOUSEHOLD

    /**
     * Both uuid and unitNumber must match, and a null or non-DisplayHousehold argument gives
     * false.
     */
    fun areItemsTheSame(assignment: ActionableItem?): Boolean {
        return (assignment is DisplayHousehold && assignment.uuid == this.uuid && assignment.unitNumber == this.unitNumber)
    }

    /**
     * Only name, address, phone and email are compared, so a change to lat or lng alone counts as
     * the same content.
     */
    fun areContentsTheSame(assignment: ActionableItem?): Boolean {
        return (assignment is DisplayHousehold && assignment.displayName == this.displayName &&
                assignment.address == this.address && assignment.phone == this.phone &&
                assignment.email == this.email)
    }
}

/*
 * Holds one individual's display data as an ActionableItem. It always reports the INDIVIDUAL map
 * type, exposes its own uuid as individualUuid, and has no additional info. Both comparison
 * helpers return false for an item of any other class.
 */
package org.valnoria.ldstools.model.data.individual

import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.map.MapItemType

data class DisplayIndividual(
    val unitNumber: Long,
    val uuid: String,
    override val householdUuid: String,
    val individualId: Long,
    val preferredName: String,
    override val displayName: String,
    val head: Boolean,
    val birthDate: PartialDate?,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    override val phone: String?,
    override val email: String?,
    val sex: Sex,
) : ActionableItem {

    override val mapItemType: MapItemType
        get() = MapItemType.INDIVIDUAL
    override val individualUuid: String?
        get() = uuid
    override val additionalInfo: CharSequence?
        get() = null

    /**
     * Identity check: true only when uuid, householdUuid and unitNumber all match, so the same
     * person in another household or unit counts as a different item.
     */
    fun areItemsTheSame(assignment: ActionableItem): Boolean {
        return (assignment as? DisplayIndividual)?.let { it.uuid == uuid && it.householdUuid == householdUuid && it.unitNumber == unitNumber } ?: false
    }

    /**
     * Content check: compares names, birth date and contact fields only, so a change in head, sex,
     * lat or lng alone still reports equal.
     */
    fun areContentsTheSame(assignment: ActionableItem): Boolean {
        return (assignment as? DisplayIndividual)?.let {
            it.displayName == displayName && it.preferredName == preferredName && it.birthDate == birthDate && assignment.address == address && assignment.phone == phone && assignment.email == email
        } ?: false
    }
}

/*
 * Represents an individual with an optional partial birth date as an ActionableItem. It carries
 * unit, household and contact data for map and list display. Phone and email prefer the
 * individual's own values and fall back to the household's. Two comparison methods split identity
 * (unit, household and uuid) from visible content.
 */
package org.valnoria.ldstools.model.data.individual

import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.map.MapItemType

data class BirthdayIndividual(
    val unitNumber: Long,
    val unitName: String,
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
    val individualPhone: String?,
    val individualEmail: String?,
    val householdPhone: String?,
    val householdEmail: String?,
) : ActionableItem {

    override val individualUuid: String = uuid

    /**
     * Starts null and is mutable, so callers can attach text after construction.
     */
    override var additionalInfo: CharSequence? = null

    /**
     * Copied from displayName at construction. Because it is declared in the body, it is left out
     * of the data class's equals and copy.
     */
    var name: CharSequence = displayName

    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

    // Falls back to the household contact when the individual has none
    override val phone: String? = if (individualPhone.isNullOrBlank()) householdPhone else individualPhone

    /**
     * Blank is treated like null, so an email of "  " yields householdEmail, which may itself be
     * null.
     */
    override val email: String? = if (individualEmail.isNullOrBlank()) householdEmail else individualEmail

    /**
     * Returns false for any other ActionableItem type, even one with a matching uuid.
     */
    fun areItemsTheSame(assignment: ActionableItem): Boolean {
        if (assignment is BirthdayIndividual) {
            if (assignment.uuid == uuid &&
                assignment.householdUuid == householdUuid &&
                assignment.unitNumber == unitNumber
            )
            return true
        }
        return false
    }

    /**
     * Compares the derived phone and email after fallback. The name and additionalInfo fields are
     * not compared.
     */
    fun areContentsTheSame(assignment: ActionableItem): Boolean {
        if (assignment is BirthdayIndividual) {
            if (assignment.displayName == displayName &&
                assignment.preferredName == preferredName &&
                assignment.birthDate == birthDate &&
                assignment.address == address &&
                assignment.phone == phone &&
                assignment.email == email
            )
                return true
        }
        return false
    }
}

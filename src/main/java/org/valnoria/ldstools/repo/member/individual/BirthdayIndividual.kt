/*
 * Holds one member's birthday row as an ActionableItem of the individual map type, with uuid also
 * serving as the individual uuid. Two comparisons separate identity (uuid, household and unit
 * number) from shown content (names, birth date and address), so callers can tell a changed entry
 * from a different one.
 */
package org.valnoria.ldstools.repo.member.individual

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class BirthdayIndividual(
    val unitNumber: Long,
    val unitName: String,
    val uuid: String,
    override val householdUuid: String,
    val individualId: Long,
    val preferredName: String,
    override val displayName: String,
    val head: Boolean,
    val birthDate: MemberPartialDateImpl?,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?
) : ActionableItem {
    override val individualUuid: String = uuid
    override var additionalInfo: CharSequence? = null
    override val mapItemType = MapItemType.INDIVIDUAL
    /**
     * This is mutable and starts as displayName. Because it is not a constructor property, the
     * generated equals and copy ignore it.
     */
    var name: CharSequence = displayName

    /**
     * Any other ActionableItem type gives false. Content is ignored here, so a renamed member with
     * the same uuid, household and unit still matches.
     */
    fun areItemsTheSame(assignment: ActionableItem): Boolean {
        return when (assignment) {
            is BirthdayIndividual -> {
                assignment.uuid == uuid &&
                        assignment.householdUuid == householdUuid &&
                        assignment.unitNumber == unitNumber
            }

            else -> false
        }
    }

    /**
     * Head, unit name, coordinates, additionalInfo and name are not compared, so changes to them
     * report equal content.
     */
    fun areContentsTheSame(assignment: ActionableItem): Boolean {
        return when (assignment) {
            is BirthdayIndividual -> {
                assignment.displayName == displayName &&
                        assignment.preferredName == preferredName &&
                        assignment.birthDate == birthDate &&
                        assignment.address == address
            }

            else -> false
        }
    }
}

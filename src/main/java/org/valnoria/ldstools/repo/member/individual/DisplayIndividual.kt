/*
 * Immutable view of one individual that implements ActionableItem by supplying its household,
 * address and coordinates, with fixed values for item type and extra info. Identity and content
 * are compared separately, so a list can tell a moved item from an edited one.
 */
package org.valnoria.ldstools.repo.member.individual

import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class DisplayIndividual(
    val unitNumber: Long,
    val uuid: String,
    override val householdUuid: String,
    val individualId: Long,
    val preferredName: String,
    override val displayName: String,
    val sortName: String,
    val head: Boolean,
    val birthDate: MemberPartialDateImpl?,
    val ageGroup: AgeGroup,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    val sex: Sex?,
    val outOfUnit: Boolean,
    val priesthoodOffice: PriesthoodOffice?,
    val viewPhoto: Boolean,
    val proxy: Boolean,
) : ActionableItem {
    /**
     * Always null for individuals.
     */
    override val additionalInfo: CharSequence? = null
    /**
     * Serves uuid under the interface's name instead of storing it twice.
     */
    override val individualUuid: String
        get() = uuid
    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

    /**
     * Null or any other ActionableItem type gives false; the same uuid under a different household
     * or unit counts as a different item.
     */
    fun areItemsTheSame(assignment: ActionableItem?): Boolean {
        return if (assignment is DisplayIndividual) {
            assignment.uuid == uuid && assignment.householdUuid == householdUuid && assignment.unitNumber == unitNumber
        } else {
            false
        }
    }

    fun areContentsTheSame(assignment: ActionableItem?): Boolean {
        return if (assignment is DisplayIndividual) {
            // Sex, coordinates, age group and the other fields are ignored, so a change only there
            // still reports identical contents.
            assignment.displayName == displayName && assignment.preferredName == preferredName && assignment.birthDate == birthDate && assignment.address == address
        } else {
            false
        }
    }
}

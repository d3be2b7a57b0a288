/*
 * Joins a member's unit, names, household, birth date and location with their action interview
 * status, action and section month in one immutable row. Through ActionableItem the same row can
 * be listed or mapped as an individual.
 */
package org.valnoria.ldstools.database.member.entities.actioninterviewperson

import java.time.YearMonth
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberAction
import org.valroro.membertools.shared.sync.data.ActionInterviewMemberStatus
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.repo.member.date.MemberPartialDateImpl

data class DisplayActionInterviewIndividual(
    val unitNumber: Long,
    val unitName: String,
    val isStakeUnit: Boolean,
    val uuid: String,
    override val householdUuid: String,
    val individualId: Long,
    val preferredName: String,
    override val displayName: String,
    val familyName: String,
    val head: Boolean,
    val birthDate: MemberPartialDateImpl?,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    val status: ActionInterviewMemberStatus?,
    val action: ActionInterviewMemberAction?,
    val sectionMonth: YearMonth?,
) : ActionableItem {
    /**
     * Declared in the body, so this and the two properties below are left out of equals, hashCode,
     * toString and copy; it always equals uuid.
     */
    override val individualUuid: String = uuid
    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

    /**
     * Starts null and is read-only outside this class.
     */
    override var additionalInfo: String? = null
        private set
}

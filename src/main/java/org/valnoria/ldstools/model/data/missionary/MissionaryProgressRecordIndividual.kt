/*
 * Holds one person's progress-record summary for display. Besides the constructor data, it carries
 * two mutable display fields, name and additionalInfo, which callers may set after construction.
 * getBaptismStatus builds a status line from the dates, and areContentsTheSame compares only those
 * two display fields.
 */
package org.valnoria.ldstools.model.data.missionary

import android.content.res.Resources
import java.time.LocalDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.util.DateUtil

data class MissionaryProgressRecordIndividual(
    val personId: Long,
    val unitNumber: Long,
    val individualUuid: String?,
    val householdUuid: String?,
    val individualId: Long?,
    val displayName: String,
    var baptismDate: PartialDate?,
    val baptismGoalDate: PartialDate?,
    val status: MissionaryProgressStatus,
    val fellowshipperCount: Int,
    val lastSacrament: LocalDate?,
    val lastVisit: LocalDate?
) {
    /**
     * Declared in the body, so name and additionalInfo are left out of the generated equals,
     * hashCode and copy; a copy resets them to displayName and null.
     */
    var name: CharSequence = displayName
    var additionalInfo: String? = null

    fun getBaptismStatus(resources: Resources, dateUtil: DateUtil) =
        when {
            // An actual baptism date wins over a goal date when both are set. The !! is needed
            // because a var property cannot be smart cast.
            baptismDate != null -> resources.getString(R.string.baptized, dateUtil.formatDayEventDate(baptismDate!!, false))
            baptismGoalDate != null -> resources.getString(R.string.baptism_goal, dateUtil.formatDayEventDate(baptismGoalDate, false))
            else -> null
        }

    /**
     * A null item yields false; otherwise two records with the same name and extra info match even
     * if their ids differ.
     */
    fun areContentsTheSame(item: MissionaryProgressRecordIndividual?) =
        item?.let {
            name == it.name && additionalInfo == it.additionalInfo
        } ?: false
}

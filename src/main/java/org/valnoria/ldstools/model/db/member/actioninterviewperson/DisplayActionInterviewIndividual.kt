/*
 * Display row for a person in an action interview section, usable as an ActionableItem map entry
 * of individual type. Phone and email fall back from the person's own value to the household's. A
 * multi-line details text is built from unit, birth date, status and action on first request, then
 * reused.
 */
package org.valnoria.ldstools.model.db.member.actioninterviewperson

import android.content.Context
import java.time.YearMonth
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.map.MapItemType
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil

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
    val birthDate: PartialDate?,
    override val address: String?,
    override val lat: Double?,
    override val lng: Double?,
    val individualPhone: String?,
    val individualEmail: String?,
    val householdPhone: String?,
    val householdEmail: String?,
    val status: String?,
    val action: String?,
    val sectionMonth: YearMonth?
) : ActionableItem {
    override val mapItemType: MapItemType = MapItemType.INDIVIDUAL

    /**
     * A null or blank individualPhone such as "  " fails takeIf, so householdPhone is returned
     * instead, and that may itself be null; email follows the same rule.
     */
    override val phone: String?
        get() = individualPhone.takeIf { !it.isNullOrBlank() } ?: householdPhone
    override val email: String?
        get() = individualEmail.takeIf { !it.isNullOrBlank() } ?: householdEmail

    override var additionalInfo: String? = null

    /**
     * The birth line is skipped when birthDate is null, and the unit name appears only for stake
     * units. Status and action lines are always added, with null shown as empty text. Later calls
     * return the stored text, so a different context or dateUtil has no effect until
     * additionalInfo is set back to null.
     */
    fun getAdditionalInfo(context: Context, dateUtil: DateUtil): String {
        // Built once, then cached in additionalInfo
        val info = additionalInfo ?: buildString {
            if (isStakeUnit) appendWithPrefix("\n", unitName)
            if (birthDate != null)
                appendWithPrefix(
                    "\n",
                    "${context.getString(R.string.birth_date)}: ${dateUtil.formatDateAndAge(birthDate)}"
                )
            appendWithPrefix("\n", "${context.getString(R.string.status)}: ${status.orEmpty()}")
            appendWithPrefix("\n", "${context.getString(R.string.suggested_action)}: ${action.orEmpty()}")
        }
        additionalInfo = info
        return info
    }

    override val individualUuid: String
        get() = uuid
}

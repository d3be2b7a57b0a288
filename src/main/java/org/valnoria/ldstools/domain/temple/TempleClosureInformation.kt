/*
 * Decides whether a temple counts as closed today and builds the text shown for it. It combines
 * the temple status, an optional closure summary for today, whether ordinances are on today's
 * schedule, and whether that schedule is public. getMessage first checks hasClosure, then takes
 * the first matching case in order: non-operating status, limited hours, a dated closure, then no
 * ordinances on a public schedule.
 */
package org.valnoria.ldstools.domain.temple

import android.content.res.Resources
import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.templeclosuresummaryview.TempleClosureSummaryView
import org.valnoria.ldstools.util.DateUtil

class TempleClosureInformation(
    private val templeStatus: TempleStatusType?,
    private val templeClosureSummary: TempleClosureSummaryView?,
    private val areOrdinancesOnTodaysSchedule: Boolean,
    private val templeSchedulePublic: Boolean
) {

    private val isOperating: Boolean
        get() = templeStatus != null && templeStatus == TempleStatusType.OPERATING

    private val hasClosuresToday: Boolean
        get() = templeClosureSummary != null

    /**
     * True when the status is not OPERATING (null and UNKNOWN count here), when a closure summary
     * exists, or when a public schedule has no ordinances today.
     */
    fun hasClosure(): Boolean =
        !isOperating || hasClosuresToday || (templeSchedulePublic && !areOrdinancesOnTodaysSchedule)

    fun isPartialAvailability(): Boolean = templeClosureSummary != null && templeClosureSummary.partialAvailability

    /**
     * useSpace puts a space instead of a line break between the closed label and the date range; a
     * dated closure returns the StringBuilder itself as the CharSequence.
     */
    fun getMessage(resources: Resources, dateUtil: DateUtil, useSpace: Boolean): CharSequence {
        if (!hasClosure()) {
            return ""
        }

        when {
            // Non-operating
            templeStatus != null && templeStatus != TempleStatusType.UNKNOWN && templeStatus != TempleStatusType.OPERATING -> return resources.getString(templeStatus.text)

            // Limited hours
            isPartialAvailability() -> return resources.getString(R.string.temple_limited_hours_today)

            // TempleClosure
            templeClosureSummary != null -> {
                val closureMessageBuilder = StringBuilder()
                closureMessageBuilder.append(resources.getString(R.string.temple_status_closed))

                val closureDateMessage = dateUtil.formatDayEventDateRange(
                    templeClosureSummary.startDate,
                    templeClosureSummary.endDate, false, false
                )
                // If the date range formats to blank text, no separator is added and only the
                // closed label is returned.
                if (StringUtils.isNotBlank(closureDateMessage)) {
                    if (useSpace) {
                        closureMessageBuilder.append(" ")
                    } else {
                        closureMessageBuilder.append("\n")
                    }
                    closureMessageBuilder.append(closureDateMessage)
                }

                return closureMessageBuilder
            }

            // Ordinances closed today
            templeSchedulePublic && !areOrdinancesOnTodaysSchedule -> return resources.getString(R.string.temple_closed_today)
            else -> {}
        }

        // Reached when the status is UNKNOWN or null and no other case applies, for example an UNKNOWN
        // status with no summary and a non-public schedule.
        return ""
    }
}

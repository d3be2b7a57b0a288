/*
 * Turns a summary row's baptism dates into a display string, using the fields of the generated
 * base record.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview

import android.content.res.Resources

import org.valnoria.ldstools.R
import org.valnoria.ldstools.util.DateUtil

class MissionaryProgressContactSummaryView : MissionaryProgressContactSummaryViewBaseRecord() {

    /**
     * A recorded baptismDate takes precedence over baptismGoal; the result is null when neither is
     * set, so callers must handle a missing status.
     */
    fun getBaptismStatus(resources: Resources, dateUtil: DateUtil): String? = when {
        baptismDate != null -> resources.getString(R.string.baptized, dateUtil.formatDayEventDate(baptismDate, false))
        baptismGoal != null -> resources.getString(R.string.baptism_goal, dateUtil.formatDayEventDate(baptismGoal, false))
        else -> null
    }
}

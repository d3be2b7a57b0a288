/*
 * Defines the groups that action interview sections fall under, each holding the string resource
 * for its title; UNKNOWN reuses the generic unknown string.
 */
package org.valnoria.ldstools.model.data.report

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class ActionInterviewSectionGroupType(@StringRes val title: Int) {
    UNKNOWN(R.string.unknown),
    BAPTISM(R.string.baptisms),
    OVERDUE_ORDINATION(R.string.action_interview_group_overdue),
    YOUTH(R.string.action_interview_group_youth),
    MISSION(R.string.mission)
}

/*
 * Enumerates the groups that action-interview sections belong to, each holding a string resource
 * id used as its title.
 */
package org.valnoria.ldstools.core.data.report

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

enum class ActionInterviewSectionGroupType(
    @StringRes val title: Int,
) {
    UNKNOWN(R.string.unknown),
    BAPTISM(R.string.baptisms),
    OVERDUE_ORDINATION(R.string.action_interview_group_overdue),
    YOUTH(R.string.action_interview_group_youth),
    MISSION(R.string.mission),
}

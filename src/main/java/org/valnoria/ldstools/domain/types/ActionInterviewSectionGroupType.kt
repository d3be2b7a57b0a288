/*
 * Groups of action interview sections. Each group carries the Android string resource id used as
 * its display title.
 */
package org.valnoria.ldstools.domain.types

import org.valnoria.ldstools.R

enum class ActionInterviewSectionGroupType(val title: Int) {
    UNKNOWN(R.string.unknown),
    BAPTISM(R.string.baptisms),
    OVERDUE_ORDINATION(R.string.action_interview_group_overdue),
    YOUTH(R.string.action_interview_group_youth),
    MISSION(R.string.mission)

}

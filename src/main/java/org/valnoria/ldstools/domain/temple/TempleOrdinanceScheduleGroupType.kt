/*
 * Lists the kinds of ordinance schedule group, each tied to the string resource used as its label.
 */
package org.valnoria.ldstools.domain.temple

import org.valnoria.ldstools.R

enum class TempleOrdinanceScheduleGroupType(val label: Int) {
    UNKNOWN(R.string.unknown),
    REGULAR(R.string.temples_schedule_group_regular),
    FAMILY_PRIORITY_TIME(R.string.temples_schedule_group_family_priority_time),
    CHURCH_GROUPS(R.string.temples_schedule_group_church_groups);
}

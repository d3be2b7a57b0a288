/*
 * Maps each kind of temple ordinance schedule group to its string resource label, with UNKNOWN
 * using the generic unknown string.
 */
package org.valnoria.ldstools.model.data.temple

import org.valnoria.ldstools.R

enum class TempleOrdinanceScheduleGroupType(
    val label: Int
) {
    UNKNOWN(R.string.unknown),
    REGULAR(R.string.temples_schedule_group_regular),
    FAMILY_PRIORITY_TIME(R.string.temples_schedule_group_family_priority_time),
    CHURCH_GROUPS(R.string.temples_schedule_group_church_groups),
}

/*
 * Enum of schedule group kinds, each holding a string resource id for its label.
 */
package org.valnoria.ldstools.database.temple.entities.ordinanceschedule

import org.valnoria.ldstools.database.temple.entities.R

enum class TempleOrdinanceScheduleGroupType(val label: Int) {
    UNKNOWN(R.string.unknown),
    REGULAR(R.string.temples_schedule_group_regular),
    FAMILY_PRIORITY_TIME(R.string.temples_schedule_group_family_priority_time),
    CHURCH_GROUPS(R.string.temples_schedule_group_church_groups),
    ;

    companion object {
        /**
         * Holds exactly UNKNOWN and REGULAR, the groups marked as excluded from labelling.
         */
        val EXCLUDE_LABEL = listOf(UNKNOWN, REGULAR)
    }
}

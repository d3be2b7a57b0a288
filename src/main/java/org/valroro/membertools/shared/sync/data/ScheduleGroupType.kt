/*
 * Groupings for schedule entries; fromString returns the matching constant or null for null and
 * unrecognized names.
 */
package org.valroro.membertools.shared.sync.data

enum class ScheduleGroupType {
    REGULAR,
    FAMILY_PRIORITY_TIME,
    CHURCH_GROUPS;

    companion object {
        fun fromString(value: String?): ScheduleGroupType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}

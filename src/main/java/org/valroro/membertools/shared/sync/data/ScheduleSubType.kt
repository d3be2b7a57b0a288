/*
 * How appointments apply to a schedule; fromString parses an exact, case-sensitive name and
 * returns null when nothing matches.
 */
package org.valroro.membertools.shared.sync.data

enum class ScheduleSubType {
    APPOINTMENTS_PREFERRED,
    NO_APPOINTMENTS_NEEDED,
    APPOINTMENTS_REQUIRED;

    companion object {
        fun fromString(value: String?): ScheduleSubType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}

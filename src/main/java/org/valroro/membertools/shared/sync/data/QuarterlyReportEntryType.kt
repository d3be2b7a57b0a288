/*
 * Names the entries of a quarterly report and converts their text names back into constants,
 * yielding null for unknown entries.
 */
package org.valroro.membertools.shared.sync.data

enum class QuarterlyReportEntryType {
    SEALED_TO_SPOUSE,
    ENDOWED_WITH_RECOMMEND,
    YA_MEN_SERVED_MISSION,
    MELCHIZEDEK_PRIESTHOOD_ORDAINED,
    PROSPECTIVE_ELDER_ORDAINED_LAST_12_MONTHS,
    YM_APPROPRIATE_PRIESTHOOD,
    SACRAMENT_ATTENDANCE_AVERAGE,
    LAST_12_MONTH_CONVERTS,
    LAST_12_MONTH_TEMPLE_NAMES,
    MEMBER_COUNT,
    FAMILY_COUNT,
    MINISTERING_BROTHER_INTERVIEWS,
    MINISTERING_SISTER_INTERVIEWS,
    MELCHIZEDEK_PRIESTHOOD_ATTENDANCE,
    PROSPECTIVE_ELDER_ATTENDANCE,
    WOMEN_ATTENDANCE,
    YSA_ATTENDANCE,
    YM_ATTENDANCE,
    YW_ATTENDANCE,
    PRE_PRIMARY_COUNT,
    PRIMARY_ACTIVITIES_COUNT,
    PRIMARY_ATTENDANCE,
    CONVERTS_ATTENDING_SACRAMENT,
    CONVERTS_WITH_CALLING,
    CONVERTS_APPROPRIATE_PRIESTHOOD,
    CONVERTS_TEMPLE_NAMES,
    FAMILIES_VISITED_BY_HOME_TEACHERS,
    WOMEN_CONTACTED_BY_VISITING_TEACHERS,
    YOUTH_RECOMMENDS;

    companion object {
        /**
         * Parsing is by name, so renaming a constant makes text using the old name parse to null;
         * a blank string or a lower-case name also gives null.
         */
        fun fromString(value: String?): QuarterlyReportEntryType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}

/*
 * Enumerates the tile kinds and turns a stored or received name back into one of them.
 */
package org.valroro.membertools.shared.sync.data

enum class TileType {
    DIRECTORY,
    MESSAGES,
    ORGANIZATIONS,
    REPORTS,
    MANAGE_RECORDS,
    CALENDAR,
    GROUPS,
    TEMPLES,
    MEETINGHOUSES,
    MISSIONARY,
    FINANCE,
    UPDATE,
    SETTINGS,
    FEEDBACK,
    HELP,
    PROFILE,
    PRAYER_ROLL,
    TEMPLE_RECOMMEND,
    MINISTERING_ASSIGNMENT,
    REFERRAL,
    ALL_TEMPLES,
    ASSIGNED_MISSIONARIES,
    MOVE_RECORDS,
    RECORD_ORDINANCES,
    PAYMENT_REQUEST,
    EXPENSES,
    CLASS_QUORUM_ATTENDANCE,
    MINISTERING_BROTHERS,
    MINISTERING_SISTERS,
    COVENANT_PATH_PROGRESS,
    UNIT_STATISTICS,
    BIRTHDAY_LIST,
    TEMPLE_RECOMMEND_STATUS,
    ACTION_INTERVIEW,
    MEMBERS_WITHOUT_CALLINGS,
    MEMBERS_WITH_CALLINGS,
    MOVE_RECORDS_REPORT,
    QUARTERLY_REPORT,
    SACRAMENT_ATTENDANCE,
    HANDBOOK_CALLINGS,
    ORDINANCES_READY,
    COME_FOLLOW_ME,
    GOSPEL_LIVING,
    JUST_SERVE,
    /**
     * UNKNOWN is an ordinary constant; fromString never falls back to it, so callers pick their
     * own default for unrecognised names.
     */
    UNKNOWN
    ;

    companion object {
        /**
         * Renaming a constant changes which strings this accepts, since lookup is by name alone.
         */
        fun fromString(value: String?): TileType? =
            if (value == null) {
                null
            } else {
                try {
                    // Matching is exact: "CALENDAR" gives CALENDAR, while "calendar" or "CALENDAR
                    // " makes valueOf throw and returns null.
                    valueOf(value)
                } catch (e: Exception) {
                    null
                }
            }
    }
}

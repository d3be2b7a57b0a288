package org.valroro.membertools.shared.sync.data

/**
 * A feature of the sync: each names one kind of data (or files) the server gives, or a permission
 * to record something. The names are the server's type strings.
 */
enum class FeatureType {
    USER,
    SETTINGS,
    NOTIFICATIONS,
    UNITS,
    ORGANIZATIONS,
    MISSIONARIES_ASSIGNED,
    MISSIONARIES_ASSIGNED_PHOTOS,
    MISSIONARIES_SERVING,
    MISSIONARIES_SERVING_PHOTOS,
    REFERRALS,
    REFERRALS_MISSIONARIES_PHOTOS,
    HOUSEHOLDS,
    HOUSEHOLDS_PHOTOS,
    MEMBERS_PHOTOS,
    MINISTERING_ASSIGNMENTS,
    LISTS,
    FINANCES_ACCOUNTS,
    FINANCES_PARTICIPANTS,
    FINANCES_EXPENSES,
    FINANCES_EXPENSES_RECEIPTS,
    FINANCES_REIMBURSEMENTS,
    FINANCES_REIMBURSEMENTS_RECEIPTS,
    CDOL,
    ACTION_INTERVIEW,
    BIRTHDAY_LIST,
    KEY_INDICATORS,
    MEMBERS_MOVED_IN,
    MEMBERS_MOVED_OUT,
    MEMBERS_WITH_CALLINGS,
    MEMBERS_WITHOUT_CALLINGS,
    MINISTERING_BROTHERS,
    MINISTERING_BROTHERS_INTERVIEWS,
    MINISTERING_SISTERS,
    MINISTERING_SISTERS_INTERVIEWS,
    QUARTERLY_REPORT,
    SACRAMENT_ATTENDANCE,
    CLASS_QUORUM_ATTENDANCE,
    PATRIARCHAL_BLESSING_STATUS,
    UNIT_STATISTICS,
    ORDINANCE_RECOMMENDS,
    TEMPLE_RECOMMEND_FAMILY,
    TEMPLE_RECOMMEND_STATUS,
    TEMPLE_RECOMMEND_ACTIVATIONS,
    BOUNDARIES,
    COVENANT_PATH_FAMILY,
    COVENANT_PATH_MEMBERS,
    COVENANT_PATH_INVESTIGATORS,
    RECORD_BAPTISM_CONFIRMATION,
    RECORD_PRIESTHOOD_AARONIC,
    RECORD_PRIESTHOOD_MELCHIZEDEK,
    RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND,
    RECORD_MINISTERING_BROTHERS_INTERVIEWS,
    RECORD_MINISTERING_SISTERS_INTERVIEWS,
    RECORD_SACRAMENT_ATTENDANCE,
    RECORD_CLASS_QUORUM_ATTENDANCE,
    RECORD_QUARTERLY_REPORT,
    RECORD_MOVE,
    RECORD_COVENANT_PATH_RECORDS,
    RECORD_PAYMENT_REQUEST,
    RECORD_FINANCES,
    TILES,
    TEMPLES,
    TEMPLES_NAMES,
    TEMPLES_SCHEDULES,
    TEMPLES_PHOTOS,
    MEETINGHOUSES,
    MISSIONS_LEADERS,
    MISSIONS_ERAS,
    RETURNED_MISSIONARIES,
    RETURNED_MISSIONARIES_PHOTOS,
    COUNTRIES,
    CALENDARS,
    CALENDARS_EVENTS,
    SUBSCRIPTIONS,
    UNKNOWN;

    companion object {
        /**
         * Types in the features list that grant a permission to record; they have no data to sync.
         */
        val permissions = listOf(
            RECORD_BAPTISM_CONFIRMATION,
            RECORD_PRIESTHOOD_AARONIC,
            RECORD_PRIESTHOOD_MELCHIZEDEK,
            RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND,
            RECORD_MINISTERING_BROTHERS_INTERVIEWS,
            RECORD_MINISTERING_SISTERS_INTERVIEWS,
            RECORD_SACRAMENT_ATTENDANCE,
            RECORD_CLASS_QUORUM_ATTENDANCE,
            RECORD_QUARTERLY_REPORT,
            RECORD_MOVE,
            RECORD_COVENANT_PATH_RECORDS,
            RECORD_PAYMENT_REQUEST,
            RECORD_FINANCES,
        )

        val recordOrdinations = listOf(
            RECORD_BAPTISM_CONFIRMATION,
            RECORD_PRIESTHOOD_AARONIC,
            RECORD_PRIESTHOOD_MELCHIZEDEK,
            RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND,
        )

        /**
         * Any of these gives access to manage records: move records, recording ordinances, or the
         * ordinance recommends.
         */
        val manageRecords = listOf(RECORD_MOVE) + recordOrdinations + ORDINANCE_RECOMMENDS

        val moveReports = listOf(MEMBERS_MOVED_IN, MEMBERS_MOVED_OUT)

        val actionInterviews = ACTION_INTERVIEW

        val quarterlyReports = QUARTERLY_REPORT

        /**
         * The leader reports; any of them gives access to the reports list.
         */
        val reports = listOf(
            ACTION_INTERVIEW,
            BIRTHDAY_LIST,
            CLASS_QUORUM_ATTENDANCE,
            RECORD_CLASS_QUORUM_ATTENDANCE,
            COVENANT_PATH_INVESTIGATORS,
            COVENANT_PATH_MEMBERS,
            MEMBERS_WITHOUT_CALLINGS,
            MEMBERS_WITH_CALLINGS,
            MINISTERING_BROTHERS,
            MINISTERING_SISTERS,
            MEMBERS_MOVED_IN,
            MEMBERS_MOVED_OUT,
            QUARTERLY_REPORT,
            SACRAMENT_ATTENDANCE,
            TEMPLE_RECOMMEND_STATUS,
            UNIT_STATISTICS,
        )

        val finances = listOf(
            FINANCES_ACCOUNTS,
            FINANCES_PARTICIPANTS,
            FINANCES_EXPENSES,
            FINANCES_REIMBURSEMENTS,
            RECORD_PAYMENT_REQUEST,
            RECORD_FINANCES,
        )

        val photos = listOf(
            MISSIONARIES_ASSIGNED_PHOTOS,
            MISSIONARIES_SERVING_PHOTOS,
            REFERRALS_MISSIONARIES_PHOTOS,
            HOUSEHOLDS_PHOTOS,
            MEMBERS_PHOTOS,
            TEMPLES_PHOTOS,
            RETURNED_MISSIONARIES_PHOTOS,
        )

        /**
         * File features given per unit.
         */
        val unitFiles = listOf(
            MISSIONARIES_ASSIGNED_PHOTOS,
            MISSIONARIES_SERVING_PHOTOS,
            REFERRALS_MISSIONARIES_PHOTOS,
            HOUSEHOLDS_PHOTOS,
            MEMBERS_PHOTOS,
            FINANCES_EXPENSES_RECEIPTS,
            FINANCES_REIMBURSEMENTS_RECEIPTS,
        )

        /**
         * File features not tied to a unit.
         */
        val files = listOf(
            TEMPLES_PHOTOS,
            RETURNED_MISSIONARIES_PHOTOS,
        )

        fun valueOfOrNull(name: String): FeatureType? = entries.firstOrNull { it.name == name }
    }
}

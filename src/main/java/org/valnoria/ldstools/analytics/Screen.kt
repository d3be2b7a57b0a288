/*
 * Holds the fixed set of screen-name labels as compile-time string constants, grouped loosely by
 * feature and ordered by constant name within each group. Only the string values carry meaning;
 * the constant names are just the handles code refers to. Because `const val` values are inlined
 * where they are used, any code compiled against an older value keeps that old string until it is
 * recompiled.
 */
package org.valnoria.ldstools.analytics

object Screen {

    /**
     * Every value in this object is distinct, so a recorded label leads back to exactly one
     * constant; check a new string against the whole list before adding it.
     */
    const val ASSIGNED_MISSIONARIES = "Assigned Missionaries"
    /**
     * The string has no spaces and uses different wording from the constant name; match recorded
     * labels by this value, not by the name.
     */
    const val AUTO_UPDATE = "AutoUpdateOptions"
    const val CALENDAR = "Calendar"
    const val CALENDAR_EVENT = "Calendar Event"
    const val CUSTOM_LIST = "Custom List"
    const val CUSTOM_LISTS = "Custom Lists"
    const val CUSTOM_LIST_EDIT = "Custom List Edit"
    const val CUSTOM_LIST_SELECTION = "Custom List Selection"
    const val DIRECTORY = "Directory"
    const val EDIT_VISIBILITY = "Visibility Edit"
    const val FAILED_PASSCODE = "Failed Passcode"
    const val FINANCES = "Finances"
    const val HELP = "Help"
    const val HOUSEHOLD = "Household"
    const val IMAGE_PREVIEW = "Image Preview"
    const val INDIVIDUAL = "Individual"
    const val INDIVIDUAL_CALLINGS = "Individual Callings"
    const val INDIVIDUAL_EDIT = "Individual Edit"
    const val INDIVIDUAL_MARRIAGE = "Individual Marriage"
    const val INDIVIDUAL_ORDINANCES = "Individual Ordinances"
    const val INDIVIDUAL_OTHER_INFORMATION = "Individual Other Information"

    /**
     * Map sub-screens share the "Maps - " prefix, while MAP_LIST records "Map List", so a prefix
     * match on "Maps" catches MAPS and its sub-screens but not MAP_LIST.
     */
    const val MAPS = "Maps"
    const val MAPS_ADJUST_LOCATION = "Maps - Adjust Location"
    const val MAPS_LOCATE_REFERRAL = "Maps - Locate Referral"
    const val MAPS_LOCATION_DETAIL = "Maps - Location Detail"
    const val MAPS_WARD_DETAIL = "Maps - Ward Detail"
    const val MAP_LIST = "Map List"
    const val MISSIONARY = "Missionary"
    const val MISSIONARY_LIST = "Missionary List"
    const val MOVE_RECORDS_IN_AND_OUT = "Move Records In and Out"
    const val NOTIFICATION_CENTER = "Notification Center"
    const val ORGANIZATION_LIST = "Organization List"
    const val ORGANIZATION_LIST_ITEMS = "Organization List Items"
    /**
     * Sub-screens use "Payment Requests - " followed by a step name, and the plain
     * PAYMENT_REQUESTS value has no dash, so it can be told apart from its sub-screens.
     */
    const val PAYMENT_REQUESTS = "Payment Requests"
    const val PAYMENT_REQUESTS_ADD_PAYEE = "Payment Requests - Add Payee"
    const val PAYMENT_REQUESTS_ADD_PAYEE_OTHER = "Payment Requests - Add Other Payee"
    const val PAYMENT_REQUESTS_ADD_PAYMENT_INFO = "Payment Requests - Add Payment Info"
    const val PAYMENT_REQUESTS_FORM = "Payment Requests - Form"
    const val PAYMENT_REQUESTS_VIEW_RECEIPT_IMAGE = "Payment Requests - View Image Receipt"
    const val PAYMENT_REQUESTS_VIEW_RECEIPT_PDF = "Payment Requests - View PDF Receipt"
    /**
     * These three share the "Quick Info - " prefix, followed by the record kind shown.
     */
    const val QUICK_INFO_HOUSEHOLD = "Quick Info - Household"
    const val QUICK_INFO_INDIVIDUAL = "Quick Info - Individual"
    const val QUICK_INFO_MISSIONARY = "Quick Info - Missionary"

    /**
     * Referral screens end in "View", unlike most other values in this object.
     */
    const val REFERRAL_DETAIL_VIEW = "Referral Detail View"
    const val REFERRAL_LANGUAGE_SELECTION_VIEW = "Referral Language Selection View"
    const val REFERRAL_SUBMISSION_VIEW = "Referral Submission View"
    /**
     * The REPORTS_ prefix exists only in the constant names, since most report values carry no
     * common prefix; for example, REPORTS_ACTION_INTERVIEW records just "Action Interview".
     */
    const val REPORTS = "Reports"
    const val REPORTS_ACTION_INTERVIEW = "Action Interview"
    const val REPORTS_BAPTIZED_NOT_CONFIRMED = "Baptized Not Confirmed"
    const val REPORTS_BIRTHDAY_LIST = "Birthday List"
    const val REPORTS_BISHOP_YOUTH_INTERVIEW = "Bishop Youth Interview"
    const val REPORTS_CHILDREN_APPROACHING_AGE = "Children Approaching Age"
    const val REPORTS_CLASS_QUORUM_ATTENDANCE = "Class Quorum Attendance"
    const val REPORTS_CLASS_QUORUM_INDIVIDUAL_ATTENDANCE = "Class Quorum Individual Attendance"
    const val REPORTS_COUNSELOR_YOUTH_INTERVIEW = "Counselor Youth Interview"
    const val REPORTS_MEMBERS_MOVED_IN = "Members Moved In"
    const val REPORTS_MEMBERS_MOVED_OUT = "Members Moved Out"
    const val REPORTS_MEMBERS_WITHOUT_CALLINGS = "Members without Callings"
    const val REPORTS_MEMBERS_WITH_CALLINGS = "Members with Callings"
    const val REPORTS_MEN_NOT_SERVED_MISSION = "Men Not Served Mission"
    /**
     * Ministering entries mix two patterns: several values start with "Ministering District",
     * while the household entries record only "Assigned Households" and "Unassigned Households".
     */
    const val REPORTS_MINISTERING_ASSIGNED_HOUSEHOLDS = "Assigned Households"
    const val REPORTS_MINISTERING_BROTHERS = "Ministering Brothers"
    const val REPORTS_MINISTERING_DISTRICT = "Ministering District"
    const val REPORTS_MINISTERING_DISTRICT_SORT = "Ministering District Sort"
    const val REPORTS_MINISTERING_SEND_ASSIGNMENT = "Ministering District Send Assignment"
    const val REPORTS_MINISTERING_SEND_MESSAGE = "Ministering District Send Message"
    const val REPORTS_MINISTERING_SHOW_ON_MAP = "Ministering District Show On Map"
    const val REPORTS_MINISTERING_SISTERS = "Ministering Sisters"
    const val REPORTS_MINISTERING_UNASSIGNED_HOUSEHOLDS = "Unassigned Households"
    const val REPORTS_MISSIONARY_PROGRESS_FILTER = "Missionary Progress Filter"
    const val REPORTS_MISSIONARY_PROGRESS_RECORD = "Missionary Progress Record"
    const val REPORTS_MISSIONARY_PROGRESS_RECORD_LIST = "Missionary Progress Record List"
    const val REPORTS_OVERDUE_AARONIC_PRIESTHOOD = "Overdue Aaronic Priesthood"
    const val REPORTS_POTENTIAL_MISSIONARY_COUPLES = "Potential Missionary Couples"
    /**
     * The value wording differs from the constant name; the string is what callers receive, so
     * renaming the constant leaves recorded labels unchanged.
     */
    const val REPORTS_PROGRESS_RECORD = "DPR Record Summary"
    const val REPORTS_PROGRESS_RECORD_DETAILS = "DPR Record Details"
    const val REPORTS_QUARTERLY_REPORT = "Quarterly Report"
    const val REPORTS_QUARTERLY_REPORT_ROW = "Quarterly Report Row"
    const val REPORTS_QUARTERLY_REPORT_SECTION = "Quarterly Report Section"
    const val REPORTS_TEMPLE_RECOMMEND_STATUS = "Temple Recommend Status"
    const val REPORTS_UNBAPTIZED_MEMBERS = "Unbaptized Members"
    const val REPORTS_UNIT_STATISTICS = "Unit Statistics"
    const val REPORTS_UNIT_STATISTICS_INDIVIDUALS_LIST = "Unit Statistics Individuals List"
    const val REPORTS_YM_APPROACHING_MISSION = "YM Approaching Mission"
    const val REPORTS_YOUTH_RECOMMEND_STATUS = "Youth Recommend Status"
    const val REPORTS_YSA_INTERVIEW = "YSA Interview"
    const val RETURNED_MISSIONARY_DETAIL = "Returned Missionary Detail"
    const val SELECT_ADDITIONAL_UNIT = "Select Additional Unit"
    const val SERVING_MISSIONARIES = "Serving Missionaries"
    const val SETTINGS = "Settings"
    const val SYNC = "Sync"

    /**
     * Only some temple values repeat "Temple" at the start: TEMPLE_ALL_TEMPLES gives "All Temples"
     * and TEMPLE_NEAREST_TEMPLES gives "Nearest Temples".
     */
    const val TEMPLES = "Temples"
    const val TEMPLE_ALL_TEMPLES = "All Temples"
    const val TEMPLE_DETAILS = "Temple Details"
    const val TEMPLE_MY_TEMPLE = "My Temple"
    const val TEMPLE_NEAREST_TEMPLES = "Nearest Temples"
    const val TEMPLE_SCHEDULE = "Temple Schedule"

    const val UNIT_LEADER = "Unit Leader"

    const val VISITS = "Visits"

    const val WHATS_NEW = "Whats New"

}

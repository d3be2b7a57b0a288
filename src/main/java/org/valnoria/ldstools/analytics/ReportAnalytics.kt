/*
 * Groups analytics event names and attribute strings for report features, each in its own nested
 * object: birthdays, sacrament attendance, ministering, covenant path and the quarterly report.
 * Only CovenantPath has logic. Its two helpers turn a notification's type and location, or whether
 * the user is a member, into small read-only attribute maps. The other objects are constants that
 * callers pair into events themselves.
 */
package org.valnoria.ldstools.analytics

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

object ReportAnalytics {

    /**
     * Both birthday events use the key "Sort Option", but each declares it in its own Attribute
     * object.
     */
    object BirthdaySortChanged {
        internal object Attribute {
            const val SORT = "Sort Option"
        }
        const val EVENT = "Birthday Sort Changed"
    }

    object BirthdayOrgSelected {
        internal object Attribute {
            const val SORT = "Sort Option"
        }
        const val EVENT = "Birthday Organization Selected"
    }

    /**
     * WEEK_KEY and COUNTER_KEY are the keys; the other four constants are their values: current or
     * previous week, and yes or no for the counter.
     */
    object SacramentAttendance {
        internal object Attribute {
            const val WEEK_KEY = "Week"
            const val WEEK_CURRENT = "Current"
            const val WEEK_PREVIOUS = "Previous"
            const val COUNTER_KEY = "Used Counter"
            const val COUNTER_YES = "Yes"
            const val COUNTER_NO = "No"
        }
        const val EVENT = "Sacrament Attendance Updated"
    }

    object Ministering {
        internal object Attribute {
            const val TYPE = "Action Type"
        }
        /**
         * The label is private, so code outside the enum can't read it; only the constant names
         * are reachable.
         */
        enum class Type(private val value: String) {
            SHOW_ON_MAP("Show on Map"),
            SHARE("Share"),
            EMAIL("Email"),
            MESSAGE("Message")
        }
        const val EVENT_LIST = "List Action"
        const val EVENT_SEND_MESSAGE = "Send Ministering Message"
        const val EVENT_SEND_ASSIGNMENTS = "Send Ministering Assignments"
        const val EVENT_SEND_DISTRICT = "Send Ministering District"
        const val EVENT_MINISTER_VIEWED = "Minister Viewed"
    }

    object CovenantPath {
        internal object Attribute {
            const val LOCATION = "Location"
            const val SUMMARY = "Summary"
            const val DETAILS = "Details"
            const val TYPE = "Type"
            const val USER_TYPE = "User"
            const val MEMBER = "Member"
            const val LEADER = "Leader"
            const val VIEWER_TYPE = "Viewer"
        }
        /**
         * Returns two entries: the type's analtyicsName under Type, and Summary when the flag is
         * true or Details when it is false under Location.
         */
        fun getNotificationParams(type: CovenantPathType, summary: Boolean): Map<String, String> = mapOf(
            Attribute.TYPE to type.analtyicsName,
            Attribute.LOCATION to when (summary) {
                true -> Attribute.SUMMARY
                false -> Attribute.DETAILS
            }
        )
        /**
         * true reports Member and false reports Leader under the User key; VIEWER_TYPE is not part
         * of this map.
         */
        fun getOptInOutParams(member: Boolean) = mapOf(
            Attribute.USER_TYPE to when (member) {
                true -> Attribute.MEMBER
                false -> Attribute.LEADER
            }
        )
        const val EVENT_ALL_NOTIFICATIONS_OFF = "Disable All DPR Notifications"
        const val EVENT_ALL_NOTIFICATIONS_ON = "Enable All DPR Record Notifications"
        const val EVENT_INDIVIDUAL_NOTIFICATION_ON = "Enable Individual DPR Notifications"
        const val EVENT_INDIVIDUAL_NOTIFICATION_OFF = "Disable Individual DPR Notifications"
        const val EVENT_OPT_IN = "DPR Opt In"
        const val EVENT_OPT_OUT = "DPR Opt Out"
        const val EVENT_VIEW = "View Individual DPR"
        const val EVENT_VIEW_NEW_MEMBERS = "View DPR New Members"
        const val EVENT_VIEW_RETURNING_MEMBER = "View DPR Returning Member"
        const val EVENT_VIEW_PEOPLE_BEING_TAUGHT = "View DPR People Being Taught"
    }

    object QuarterlyReport {
        const val QUARTERLY_REPORT_ACTUAL = "Quarterly Report Actual Tapped"
        /**
         * Being private, this label can only be used inside QuarterlyReport, unlike the public
         * names around it.
         */
        private const val QUARTERLY_REPORT_BUTTON_PRESSED = "Button Pressed"
        const val QUARTERLY_REPORT_INDIVIDUALS = "Quarterly Report Individuals Tapped"
        const val QUARTERLY_REPORT_REMAINING = "Quarterly Report Remaining Tapped"
        const val QUARTERLY_REPORT_REVIEW_BUTTON = "Quarterly Report Review Button Tapped"
        const val QUARTERLY_REPORT_SEND_REMINDER = "Quarterly Report Send Reminder Tapped"
        const val QUARTERLY_REPORT_SEND_REMINDER_EMAIL = "Quarterly Report Send Reminder Email Tapped"
        const val QUARTERLY_REPORT_SEND_REMINDER_TEXT = "Quarterly Report Send Reminder Text Tapped"
        const val QUARTERLY_REPORT_SEND_REMINDER_FILTER = "Quarterly Report Send Reminder Filter Tapped"
        const val QUARTERLY_REPORT_SUBMISSION_BACK = "Quarterly Report Submission Back Tapped"
        const val QUARTERLY_REPORT_SUBMISSION_NEXT = "Quarterly Report Submission Next Tapped"
        const val QUARTERLY_REPORT_SUBMISSION_WIZARD = "Quarterly Report Submission Wizard Tapped"
        const val QUARTERLY_REPORT_TEXT_OR_EMAIL = "Quarterly Report Text or Email Tapped"
        const val QUARTERLY_REPORT_SECTION_ITEM = "Quarterly Report Section Item Tapped"
        const val QUARTERLY_REPORT_VERIFIED = "Quarterly Report Verified Section"
    }
}

/*
 * Describes each kind of notification with a label string, the name reported to analytics, and an
 * optional title string that defaults to empty_string.
 */
package org.valnoria.ldstools.core.notification

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Persisted by constant name, so the constructor values can change freely but constant names
 * cannot. label and title are string resource ids; empty_string stands for no text.
 */
enum class NotificationType(
    val label: Int,
    val analyticsName: String,
    @StringRes val title: Int = R.string.empty_string,
) {
    /**
     * UNKNOWN and MESSAGE carry empty_string for both label and title, so the enum gives them no
     * text of their own.
     */
    UNKNOWN(R.string.empty_string, "Unknown"),
    MESSAGE(R.string.empty_string, "Message"),
    COVENANT_PATH(R.string.covenant_path_progress, "Progress Record"),
    /**
     * Only some types set a title; the rest keep the empty_string default. For example,
     * MISSION_LEADER_RETURNED_MISSIONARY below has no title of its own, while the plural type has
     * one.
     */
    MISSION_LEADER_OPT_IN(R.string.empty_string, "Mission Leader Opt In", R.string.mission_leader_opt_in_notification_title),
    MISSION_LEADER_MISSIONS(R.string.empty_string, "Mission Leader View Missions", R.string.mission_leader_missions_notification_title),
    MISSION_LEADER_RETURNED_MISSIONARY(R.string.empty_string, "Mission Leader New Returned Missionary"),
    MISSION_LEADER_RETURNED_MISSIONARIES(R.string.empty_string, "Mission Leader New Returned Missionaries", R.string.mission_leader_new_returned_missionaries_notification_title),
    /**
     * analyticsName here repeats MOVE_RECORD_OUT's "Move Records Out", so the two types report
     * under the same analytics name.
     */
    MOVE_RECORD_IN(R.string.move_records_in, "Move Records Out", R.string.move_records_in),
    /**
     * MOVE_RECORD_IN and MOVE_RECORD_OUT each reuse a single string for both label and title.
     */
    MOVE_RECORD_OUT(R.string.move_records_out, "Move Records Out", R.string.move_records_out),
    RECOMMEND_EXPIRING_NEXT_MONTH(R.string.temple_recommend_expiring_next_month, "Recommend Expiration Reminder Next Month"),
    RECOMMEND_EXPIRING_THIS_MONTH(R.string.temple_recommend_expiring_this_month, "Recommend Expiration Reminder This Month"),
    /**
     * Several quarterly report types share "Quarterly Report Message", so analytics cannot tell
     * them apart.
     */
    QUARTERLY_REPORT_START(R.string.quarterly_report_time_to_review, "Quarterly Report Message"),
    /**
     * QUARTERLY_REPORT_SAVED is the only quarterly type with its own analytics name.
     */
    QUARTERLY_REPORT_SAVED(R.string.report_has_been_saved_description, "Quarterly Report Saved"),
    QUARTERLY_REPORT_REMINDER_OVERDUE(R.string.empty_string, "Quarterly Report Message"),
    QUARTERLY_REPORT_REMINDER(R.string.empty_string, "Quarterly Report Message"),
    QUARTERLY_REPORT_ATTENDANCE(R.string.review_quarterly_attendance_message, "Quarterly Report Message"),
    /**
     * Here label and title differ: the label holds the failure description and the title holds
     * update_failed.
     */
    PROFILE_UPDATE_FAILED(R.string.failed_to_update_profile, "Profile Update Failed", R.string.update_failed),
    /**
     * The same string serves as both label and title.
     */
    UPDATE_REQUIRED(R.string.update_required, "App Update Required", R.string.update_required),
}

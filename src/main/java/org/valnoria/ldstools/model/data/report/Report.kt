/*
 * Lists the available reports, each paired with the string resource used as its title.
 */
package org.valnoria.ldstools.model.data.report

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class Report(
    @StringRes val titleId: Int
) {
    UNKNOWN(R.string.unknown),
    ACTION_INTERVIEW(R.string.report_action_interview_list),
    BIRTHDAY_LIST(R.string.report_birthday_list),
    /**
     * KEY_INDICATORS shares R.string.unknown with UNKNOWN, so the two show the same title.
     */
    KEY_INDICATORS(R.string.unknown),
    MEMBERS_MOVED_IN(R.string.report_members_moved_in),
    MEMBERS_MOVED_OUT(R.string.report_members_moved_out),
    MEMBERS_WITH_CALLINGS(R.string.report_members_with_callings),
    MEMBERS_WITHOUT_CALLINGS(R.string.report_members_without_callings),
    /**
     * The ministering entries take their titles from report_home_teaching and
     * report_visiting_teaching, so the resource names do not match the constant names.
     */
    MINISTERING_BROTHERS(R.string.report_home_teaching),
    MINISTERING_SISTERS(R.string.report_visiting_teaching),
    MISSIONARY_PROGRESS_RECORD(R.string.missionary_progress_record),
    NEW_MEMBERS(R.string.report_new_member),
    QUARTERLY_REPORT(R.string.report_quarterly_report),
    SACRAMENT_ATTENDANCE(R.string.sacrament_attendance),
    TEMPLE_RECOMMEND_STATUS(R.string.report_temple_recommend_status),
    UNIT_STATISTICS(R.string.report_unit_statistics),
    YOUTH_RECOMMEND_STATUS(R.string.report_youth_recommend_status),
    COVENANT_PATH_RECORDS(R.string.progress_record),
    CLASS_QUORUM_ATTENDANCE(R.string.class_and_quorum_attendance),
}

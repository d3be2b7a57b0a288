/*
 * Maps each FeatureType to the string resource id of its report title, so a screen can show a
 * heading for a feature; types with no case here fall through to the generic unknown string.
 */
package org.valnoria.ldstools.model.repository.feature

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.data.R

val FeatureType.reportTitle: Int
    get() = when (this) {
        FeatureType.ACTION_INTERVIEW -> R.string.report_action_interview_list
        FeatureType.BIRTHDAY_LIST -> R.string.report_birthday_list
        FeatureType.CLASS_QUORUM_ATTENDANCE -> R.string.class_and_quorum_attendance
        // Both covenant path types share one title because they lead to the same progress report
        // heading.
        FeatureType.COVENANT_PATH_INVESTIGATORS,
        FeatureType.COVENANT_PATH_MEMBERS,
        -> R.string.covenant_path_progress

        FeatureType.MEMBERS_WITHOUT_CALLINGS -> R.string.report_members_without_callings
        FeatureType.MEMBERS_WITH_CALLINGS -> R.string.report_members_with_callings
        FeatureType.MINISTERING_BROTHERS -> R.string.report_home_teaching
        FeatureType.MINISTERING_SISTERS -> R.string.report_visiting_teaching
        // Moved-in and moved-out members share one combined title rather than having one each.
        FeatureType.MEMBERS_MOVED_IN,
        FeatureType.MEMBERS_MOVED_OUT,
        -> R.string.move_in_and_out_report

        FeatureType.QUARTERLY_REPORT -> R.string.report_quarterly_report
        FeatureType.SACRAMENT_ATTENDANCE -> R.string.sacrament_attendance
        FeatureType.TEMPLE_RECOMMEND_STATUS -> R.string.report_temple_recommend_status
        FeatureType.UNIT_STATISTICS -> R.string.report_unit_statistics
        else -> R.string.unknown
    }

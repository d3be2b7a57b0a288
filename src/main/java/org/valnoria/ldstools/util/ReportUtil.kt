/*
 * Turns a numeric report permission id into a localized report title. getReportName resolves the
 * id through PermissionTypeEnum.findPermissionTypeById, picks the string resource for the matching
 * constant and reads it from the given Context.
 */
package org.valnoria.ldstools.util

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldstools.R

@Singleton
class ReportUtil @Inject constructor() {
    fun getReportName(context: Context, permissionId: Int): String {
        val pte = PermissionTypeEnum.findPermissionTypeById(permissionId)
        val resourceId: Int
        // Constants not listed fall to unknown_report, including KEY_INDICATORS,
        // CALLINGS_BY_ORGANIZATION, MINISTERING, every general data permission and ids that
        // resolve to UNKNOWN; for example, 1007 gives the unknown report title.
        when (pte) {
            PermissionTypeEnum.ACTION_AND_INTERVIEW_LIST -> resourceId = R.string.report_action_interview_list
            PermissionTypeEnum.BIRTHDAY_LIST -> resourceId = R.string.report_birthday_list
            PermissionTypeEnum.NEW_MEMBER_REPORT -> resourceId = R.string.report_new_member
            PermissionTypeEnum.MEMBERS_MOVED_IN -> resourceId = R.string.report_members_moved_in
            PermissionTypeEnum.MEMBERS_MOVED_OUT -> resourceId = R.string.report_members_moved_out
            PermissionTypeEnum.MEMBERS_WITH_CALLINGS -> resourceId = R.string.report_members_with_callings
            PermissionTypeEnum.MEMBERS_WITHOUT_CALLINGS -> resourceId = R.string.report_members_without_callings
            PermissionTypeEnum.UNIT_STATISTICS -> resourceId = R.string.report_unit_statistics
            PermissionTypeEnum.TEMPLE_RECOMMEND_STATUS -> resourceId = R.string.report_temple_recommend_status
            PermissionTypeEnum.YOUTH_RECOMMEND_STATUS -> resourceId = R.string.report_youth_recommend_status
            // The two ministering constants (ids 7001 and 7002) map to the home teaching and
            // visiting teaching string resources.
            PermissionTypeEnum.MINISTERING_BROTHERS -> resourceId = R.string.report_home_teaching
            PermissionTypeEnum.MINISTERING_SISTERS -> resourceId = R.string.report_visiting_teaching
            PermissionTypeEnum.MISSIONARY_PROGRESS -> resourceId = R.string.missionary_progress_record
            PermissionTypeEnum.QUARTERLY_REPORT -> resourceId = R.string.report_quarterly_report
            else -> resourceId = R.string.unknown_report
        }
        // The Context resolves the resource in the current locale, so the same id can give
        // different text per language.
        return context.getString(resourceId)
    }
}

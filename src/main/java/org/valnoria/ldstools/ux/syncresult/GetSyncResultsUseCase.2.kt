package org.valnoria.ldstools.ux.syncresult

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R

/**
 * Maps a sync feature to the string resource used as its heading on the sync result screen.
 * Returns null for any feature type not listed here, so callers must handle a missing title.
 */
fun FeatureType.getTitle(): Int? = when (this) {
    FeatureType.USER -> R.string.your_profile
    FeatureType.SETTINGS -> R.string.menu_settings
    FeatureType.NOTIFICATIONS -> R.string.notifications
    FeatureType.REFERRALS -> R.string.referrals
    FeatureType.REFERRALS_MISSIONARIES_PHOTOS -> R.string.missionary_referral_photos
    FeatureType.LISTS -> R.string.lists
    FeatureType.TILES -> R.string.tiles
    FeatureType.TEMPLES_NAMES -> R.string.temple_names
    FeatureType.TEMPLES_SCHEDULES -> R.string.temple_schedules
    FeatureType.TEMPLES_PHOTOS -> R.string.temple_photos
    FeatureType.MEETINGHOUSES -> R.string.meetinghouses
    FeatureType.MISSIONS_LEADERS -> R.string.mission_leaders
    FeatureType.MISSIONS_ERAS -> R.string.mission_eras
    FeatureType.RETURNED_MISSIONARIES_PHOTOS -> R.string.returned_missionary_photos
    // RETURNED_MISSIONARIES shares its title with RETURNED_MISSIONARIES_PHOTOS, so both rows show
    // the same text.
    FeatureType.RETURNED_MISSIONARIES -> R.string.returned_missionary_photos
    FeatureType.COUNTRIES -> R.string.countries
    FeatureType.CALENDARS -> R.string.calendars
    FeatureType.CALENDARS_EVENTS -> R.string.calendar_events
    FeatureType.ORGANIZATIONS -> R.string.nav_organizations
    FeatureType.MISSIONARIES_ASSIGNED -> R.string.assigned_missionaries_title
    FeatureType.MISSIONARIES_ASSIGNED_PHOTOS -> R.string.assigned_missionary_photos
    FeatureType.MISSIONARIES_SERVING -> R.string.serving_missionaries
    FeatureType.MISSIONARIES_SERVING_PHOTOS -> R.string.serving_missionary_photos
    FeatureType.HOUSEHOLDS -> R.string.ht_households
    FeatureType.HOUSEHOLDS_PHOTOS -> R.string.household_photos
    FeatureType.MEMBERS_PHOTOS -> R.string.member_photos
    FeatureType.FINANCES_ACCOUNTS -> R.string.finance_accounts
    FeatureType.FINANCES_PARTICIPANTS -> R.string.finance_participants
    FeatureType.FINANCES_EXPENSES -> R.string.expenses
    // The resource name is spelled as it stands in the resources; renaming it here alone will not
    // compile.
    FeatureType.FINANCES_EXPENSES_RECEIPTS -> R.string.expences_receipts
    FeatureType.FINANCES_REIMBURSEMENTS -> R.string.payment_requests
    FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS -> R.string.payment_request_receipts
    FeatureType.ACTION_INTERVIEW -> R.string.action_interview_list
    FeatureType.MEMBERS_MOVED_OUT -> R.string.report_members_moved_out
    FeatureType.MINISTERING_BROTHERS -> R.string.ht_teachers
    FeatureType.MINISTERING_SISTERS -> R.string.report_visiting_teaching
    FeatureType.MINISTERING_BROTHERS_INTERVIEWS -> R.string.ministering_brothers_interviews
    FeatureType.MINISTERING_SISTERS_INTERVIEWS -> R.string.ministering_sisters_interviews
    FeatureType.QUARTERLY_REPORT -> R.string.report_quarterly_report
    FeatureType.SACRAMENT_ATTENDANCE -> R.string.sacrament_attendance
    FeatureType.CLASS_QUORUM_ATTENDANCE -> R.string.class_and_quorum_attendance
    FeatureType.UNIT_STATISTICS -> R.string.report_unit_statistics
    FeatureType.ORDINANCE_RECOMMENDS -> R.string.ordinance_recommends
    FeatureType.TEMPLE_RECOMMEND_STATUS -> R.string.report_temple_recommend_status
    FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS -> R.string.temple_recommend_activations
    FeatureType.BOUNDARIES -> R.string.boundaries
    FeatureType.COVENANT_PATH_MEMBERS -> R.string.covenant_path_members
    FeatureType.COVENANT_PATH_INVESTIGATORS -> R.string.covenant_path_investigators
    else -> null
}

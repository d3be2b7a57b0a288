package org.valnoria.ldstools.model.repository.home

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.TileType

/**
 * Tiles every user gets; the digital recommend tile is added first and only when the user holds
 * one.
 */
private fun getTopLevelTiles(hasDigitalRecommend: Boolean): List<TileType> {
    return buildList {
        // Make sure "Digital Recommend" is first
        if (hasDigitalRecommend) {
            // Added before every other tile so it leads the list whenever it is present.
            add(TileType.TEMPLE_RECOMMEND)
        }

        add(TileType.DIRECTORY)
        add(TileType.MESSAGES)
        add(TileType.ORGANIZATIONS)
        add(TileType.CALENDAR)
        add(TileType.GROUPS)
        add(TileType.TEMPLES)
        add(TileType.MEETINGHOUSES)
        add(TileType.MISSIONARY)
        add(TileType.REFERRAL)
        add(TileType.PRAYER_ROLL)

        // The tiles from here on are still returned for every user, after the ten above.
        add(TileType.UPDATE)
        add(TileType.SETTINGS)
        add(TileType.HELP)
        add(TileType.FEEDBACK)
        add(TileType.PROFILE)
        add(TileType.MINISTERING_ASSIGNMENT)
        add(TileType.ALL_TEMPLES)
        add(TileType.ASSIGNED_MISSIONARIES)
    }
}

/**
 * Tiles that are always offered, with no access check.
 */
private fun getExternalTiles(): List<TileType> {
    return listOf(
        TileType.HANDBOOK_CALLINGS,
        TileType.ORDINANCES_READY,
        TileType.COME_FOLLOW_ME,
        TileType.GOSPEL_LIVING,
        TileType.JUST_SERVE
    )
}

/**
 * Builds the tiles for leadership features from the three access lists; an empty list adds none of
 * that area's tiles.
 */
private fun getLeaderTiles(
    reportAccess: List<FeatureType>,
    recordsAccess: List<FeatureType>,
    financeAccess: List<FeatureType>
): List<TileType> {
    return buildList {
        // Manage Records
        if (recordsAccess.isNotEmpty()) {
            // Any records access at all is enough for this tile, whatever features the list holds.
            add(TileType.MANAGE_RECORDS)
        }

        // Move Records
        if (recordsAccess.contains(FeatureType.RECORD_MOVE)) {
            add(TileType.MOVE_RECORDS)
        }

        // Record Ordinances
        if (recordsAccess.any { it in FeatureType.recordOrdinations }) {
            add(TileType.RECORD_ORDINANCES)
        }

        // Finance
        if (financeAccess.isNotEmpty()) {
            add(TileType.FINANCE)
        }

        // Payment Request
        if (financeAccess.contains(FeatureType.FINANCES_REIMBURSEMENTS) || financeAccess.contains(FeatureType.RECORD_PAYMENT_REQUEST)) {
            add(TileType.PAYMENT_REQUEST)
        }

        // Expenses
        if (financeAccess.contains(FeatureType.FINANCES_EXPENSES) || financeAccess.contains(FeatureType.RECORD_FINANCES)) {
            add(TileType.EXPENSES)
        }

        // Reports
        if (reportAccess.isNotEmpty()) {
            add(TileType.REPORTS)
        }

        // Class and Quorum Attendance
        if (reportAccess.contains(FeatureType.CLASS_QUORUM_ATTENDANCE)) {
            add(TileType.CLASS_QUORUM_ATTENDANCE)
        }

        // Ministering Assignments (Brothers)
        if (reportAccess.contains(FeatureType.MINISTERING_BROTHERS)) {
            add(TileType.MINISTERING_BROTHERS)
        }

        // Ministering Assignments (Sisters)
        if (reportAccess.contains(FeatureType.MINISTERING_SISTERS)) {
            add(TileType.MINISTERING_SISTERS)
        }

        // Unit Statistics
        if (reportAccess.contains(FeatureType.UNIT_STATISTICS)) {
            add(TileType.UNIT_STATISTICS)
        }

        // Birthday List
        if (reportAccess.contains(FeatureType.BIRTHDAY_LIST)) {
            add(TileType.BIRTHDAY_LIST)
        }

        // Temple Recommend Status
        if (reportAccess.contains(FeatureType.TEMPLE_RECOMMEND_STATUS)) {
            add(TileType.TEMPLE_RECOMMEND_STATUS)
        }

        // Interview Status
        if (reportAccess.contains(FeatureType.ACTION_INTERVIEW)) {
            add(TileType.ACTION_INTERVIEW)
        }

        // Members Without Callings
        if (reportAccess.contains(FeatureType.MEMBERS_WITHOUT_CALLINGS)) {
            add(TileType.MEMBERS_WITHOUT_CALLINGS)
        }

        // Members With Callings
        if (reportAccess.contains(FeatureType.MEMBERS_WITH_CALLINGS)) {
            add(TileType.MEMBERS_WITH_CALLINGS)
        }

        // Membership Changes
        if (reportAccess.contains(FeatureType.MEMBERS_MOVED_IN) || reportAccess.contains(FeatureType.MEMBERS_MOVED_OUT)) {
            add(TileType.MOVE_RECORDS_REPORT)
        }

        // Quarterly Report
        if (reportAccess.contains(FeatureType.QUARTERLY_REPORT)) {
            add(TileType.QUARTERLY_REPORT)
        }

        // Sacrament attendance
        if (reportAccess.contains(FeatureType.SACRAMENT_ATTENDANCE)) {
            add(TileType.SACRAMENT_ATTENDANCE)
        }

        // Covenant Path Progress
        if (reportAccess.contains(FeatureType.COVENANT_PATH_MEMBERS) ||
            reportAccess.contains(FeatureType.COVENANT_PATH_INVESTIGATORS) ||
            reportAccess.contains(FeatureType.COVENANT_PATH_FAMILY)
        ) {
            add(TileType.COVENANT_PATH_PROGRESS)
        }
    }
}

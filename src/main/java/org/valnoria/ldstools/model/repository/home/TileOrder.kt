/*
 * Defines the two fixed tile sequences used to sort a newly seeded home screen. HomeRepository
 * picks one from the user's positions and sorts each tile type by its index in that list. Both
 * lists hold the same 44 types, covering every type the tile helpers can produce, in different
 * arrangements.
 */
package org.valnoria.ldstools.model.repository.home

import org.valroro.membertools.shared.sync.data.TileType

/**
 * A type's index in order is its sort key. A new tile type must be added to both lists, or indexOf
 * returns -1 and the type sorts ahead of every listed type.
 */
enum class TileOrder(val order: List<TileType>) {
    /**
     * General order: everyday tools first, narrower leader tiles after the fixed user tiles,
     * external links last. TEMPLE_RECOMMEND sits 19th here even though getTopLevelTiles adds it
     * first.
     */
    DEFAULT(
        listOf(
            TileType.DIRECTORY,
            TileType.MESSAGES,
            TileType.ORGANIZATIONS,
            TileType.REPORTS,
            TileType.MANAGE_RECORDS,
            TileType.CALENDAR,
            TileType.GROUPS,
            TileType.TEMPLES,
            TileType.MEETINGHOUSES,
            TileType.MISSIONARY,
            TileType.FINANCE,
            TileType.REFERRAL,
            TileType.PRAYER_ROLL,
            TileType.UPDATE,
            TileType.SETTINGS,
            TileType.HELP,
            TileType.FEEDBACK,
            TileType.PROFILE,
            TileType.TEMPLE_RECOMMEND,
            TileType.MINISTERING_ASSIGNMENT,
            TileType.ALL_TEMPLES,
            TileType.ASSIGNED_MISSIONARIES,
            TileType.MOVE_RECORDS,
            TileType.RECORD_ORDINANCES,
            TileType.PAYMENT_REQUEST,
            TileType.EXPENSES,
            TileType.CLASS_QUORUM_ATTENDANCE,
            TileType.MINISTERING_BROTHERS,
            TileType.MINISTERING_SISTERS,
            TileType.COVENANT_PATH_PROGRESS,
            TileType.UNIT_STATISTICS,
            TileType.BIRTHDAY_LIST,
            TileType.TEMPLE_RECOMMEND_STATUS,
            TileType.ACTION_INTERVIEW,
            TileType.MEMBERS_WITHOUT_CALLINGS,
            TileType.MEMBERS_WITH_CALLINGS,
            TileType.MOVE_RECORDS_REPORT,
            TileType.QUARTERLY_REPORT,
            TileType.SACRAMENT_ATTENDANCE,
            TileType.HANDBOOK_CALLINGS,
            TileType.ORDINANCES_READY,
            TileType.COME_FOLLOW_ME,
            TileType.GOSPEL_LIVING,
            TileType.JUST_SERVE,
        )
    ),
    /**
     * Used for ward or stake clerks; moves ordinance, recommend, attendance and membership-change
     * tiles up, right after REPORTS.
     */
    STAKE_AND_WARD_CLERK(
        listOf(
            TileType.DIRECTORY,
            TileType.MESSAGES,
            TileType.ORGANIZATIONS,
            TileType.REPORTS,
            TileType.RECORD_ORDINANCES,
            TileType.TEMPLE_RECOMMEND,
            TileType.TEMPLE_RECOMMEND_STATUS,
            TileType.PRAYER_ROLL,
            TileType.SACRAMENT_ATTENDANCE,
            TileType.MOVE_RECORDS_REPORT,
            TileType.UNIT_STATISTICS,
            TileType.GROUPS,
            TileType.CALENDAR,
            TileType.PAYMENT_REQUEST,
            TileType.EXPENSES,
            TileType.MANAGE_RECORDS,
            TileType.TEMPLES,
            TileType.MEETINGHOUSES,
            TileType.MISSIONARY,
            TileType.FINANCE,
            TileType.UPDATE,
            TileType.SETTINGS,
            TileType.ACTION_INTERVIEW,
            TileType.QUARTERLY_REPORT,
            TileType.HANDBOOK_CALLINGS,
            TileType.HELP,
            TileType.FEEDBACK,
            TileType.PROFILE,
            TileType.MINISTERING_ASSIGNMENT,
            TileType.REFERRAL,
            TileType.ALL_TEMPLES,
            TileType.ASSIGNED_MISSIONARIES,
            TileType.MOVE_RECORDS,
            TileType.CLASS_QUORUM_ATTENDANCE,
            TileType.MINISTERING_BROTHERS,
            TileType.MINISTERING_SISTERS,
            TileType.COVENANT_PATH_PROGRESS,
            TileType.BIRTHDAY_LIST,
            TileType.MEMBERS_WITHOUT_CALLINGS,
            TileType.MEMBERS_WITH_CALLINGS,
            TileType.ORDINANCES_READY,
            TileType.COME_FOLLOW_ME,
            TileType.GOSPEL_LIVING,
            TileType.JUST_SERVE,
        )
    )
}

/*
 * Maps tiles between the database Tile entity and the DtoTile sync form, and gives each tile type
 * a title string resource. Outgoing, the tile type and color are written as text, and width and
 * height are packed into a DtoTileSize. Incoming, that text is parsed back with valueOf and the
 * size is unpacked. Any missing field or unrecognised name makes toTile return null, so the caller
 * gets no tile rather than a partial one.
 */
package org.valnoria.ldstools.model.webservice.tools.tile

import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType
import org.valroro.membertools.shared.sync.dto.DtoTile
import org.valroro.membertools.shared.sync.dto.DtoTileSize
import org.valnoria.ldstools.database.home.entities.R
import org.valnoria.ldstools.database.home.entities.Tile

/**
 * Enum values are sent through toString, and toTile reads them back with valueOf, which only
 * accepts an exact constant name.
 */
fun Tile.toDtoTile(): DtoTile =
    DtoTile(
        type = tileType.toString(),
        size = DtoTileSize(width, height),
        color = color.toString(),
        sortOrder = displayOrder
    )

/**
 * Each required field uses `?: return null`, so a null size, a size lacking width or height, no
 * sort order, or an unknown type or color yields null. For example, the type text "calendar" fails
 * because valueOf is case-sensitive and the constant is CALENDAR.
 */
fun DtoTile.toTile(): Tile? {
    return Tile(
        tileType = type?.let { try { TileType.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        width = size?.width ?: return null,
        height = size?.height ?: return null,
        color = color?.let { try { TileColor.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        displayOrder = sortOrder ?: return null,
    )
}

/**
 * The when has no else branch, so it must list every TileType; a new constant without a title here
 * stops compilation. Several tiles reuse report or navigation strings, for example UPDATE shows
 * the sync title.
 */
fun TileType.getTitle() =
    when (this) {
        TileType.COME_FOLLOW_ME -> R.string.come_follow_me
        TileType.GOSPEL_LIVING -> R.string.gospel_living
        TileType.JUST_SERVE -> R.string.just_serve
        TileType.DIRECTORY -> R.string.nav_directory
        TileType.MESSAGES -> R.string.actions_and_notifications
        TileType.ORGANIZATIONS -> R.string.nav_organizations
        TileType.REPORTS -> R.string.nav_reports
        TileType.MANAGE_RECORDS -> R.string.manage_records
        TileType.TEMPLE_RECOMMEND_STATUS -> R.string.report_temple_recommend_status
        TileType.CALENDAR -> R.string.calendar
        TileType.GROUPS -> R.string.nav_lists
        TileType.TEMPLES -> R.string.nav_temples
        TileType.MEETINGHOUSES -> R.string.meetinghouses
        TileType.MISSIONARY -> R.string.nav_missionary
        TileType.FINANCE -> R.string.finance
        TileType.UPDATE -> R.string.sync_title
        TileType.SETTINGS -> R.string.menu_settings
        TileType.HELP -> R.string.menu_help
        TileType.FEEDBACK -> R.string.feedback
        TileType.PROFILE -> R.string.profile
        TileType.PRAYER_ROLL -> R.string.prayer_roll
        TileType.TEMPLE_RECOMMEND -> R.string.temple_recommend
        TileType.MINISTERING_ASSIGNMENT -> R.string.ministering_assignment
        TileType.REFERRAL -> R.string.referral_coaching_title
        TileType.ALL_TEMPLES -> R.string.all_temples
        TileType.ASSIGNED_MISSIONARIES -> R.string.assigned_missionaries_title
        TileType.MOVE_RECORDS -> R.string.move_records
        TileType.RECORD_ORDINANCES -> R.string.record_ordinances
        TileType.PAYMENT_REQUEST -> R.string.payment_requests
        TileType.EXPENSES -> R.string.expenses
        TileType.CLASS_QUORUM_ATTENDANCE -> R.string.class_attendance
        TileType.MINISTERING_BROTHERS -> R.string.ht_teachers
        TileType.MINISTERING_SISTERS -> R.string.report_visiting_teaching
        TileType.COVENANT_PATH_PROGRESS -> R.string.covenant_path_progress
        TileType.UNIT_STATISTICS -> R.string.report_unit_statistics
        TileType.BIRTHDAY_LIST -> R.string.report_birthday_list
        TileType.ACTION_INTERVIEW -> R.string.report_action_interview_list
        TileType.MEMBERS_WITHOUT_CALLINGS -> R.string.report_members_without_callings
        TileType.MEMBERS_WITH_CALLINGS -> R.string.report_members_with_callings
        TileType.MOVE_RECORDS_REPORT -> R.string.move_in_and_out_report
        TileType.QUARTERLY_REPORT -> R.string.report_quarterly_report
        TileType.SACRAMENT_ATTENDANCE -> R.string.sacrament_attendance
        TileType.HANDBOOK_CALLINGS -> R.string.handbook_and_callings
        TileType.ORDINANCES_READY -> R.string.ordinances_ready
        TileType.UNKNOWN -> R.string.unknown
    }

/*
 * Turns a home-screen tile's size and kind into what the screen draws for it. DisplayTile holds
 * the tile's width, height, color, type and three callbacks, and builds its content renderer once
 * when it is constructed, through getWidgetContent. That renderer takes TileProperties, picks the
 * 1x2 or 1x1 tile composable from the width and height, and passes on the tile itself and the same
 * callbacks. getIcon is a separate lookup from TileType to the vector icon for that kind of tile.
 */
package org.valnoria.ldstools.ux.home.tile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ux.home.Mode
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.automirrored.rounded.ReceiptLong
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AccountTree
import androidx.compose.material.icons.outlined.AssignmentTurnedIn
import androidx.compose.material.icons.outlined.AutoStories
import androidx.compose.material.icons.outlined.CloudSync
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Gite
import androidx.compose.material.icons.outlined.Handshake
import androidx.compose.material.icons.outlined.Inventory
import androidx.compose.material.icons.outlined.MoveToInbox
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.PersonAddAlt1
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.rounded.Checklist
import androidx.compose.material.icons.rounded.InsertChartOutlined
import androidx.compose.material.icons.rounded.PersonOutline
import androidx.compose.material.icons.rounded.QuestionMark
import androidx.compose.material.icons.rounded.SyncAlt
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.baptism
import org.valnoria.ldstools.ui.icons.outlined.BookmarkManager
import org.valnoria.ldstools.ui.icons.outlined.Cake
import org.valnoria.ldstools.ui.icons.outlined.Expenses
import org.valnoria.ldstools.ui.icons.outlined.Feedback
import org.valnoria.ldstools.ui.icons.outlined.Finance
import org.valnoria.ldstools.ui.icons.outlined.GospelLiving
import org.valnoria.ldstools.ui.icons.outlined.JustServe
import org.valnoria.ldstools.ui.icons.outlined.MembersWithoutCallings
import org.valnoria.ldstools.ui.icons.outlined.MenuBook
import org.valnoria.ldstools.ui.icons.outlined.Ministering
import org.valnoria.ldstools.ui.icons.outlined.MinisteringSisters
import org.valnoria.ldstools.ui.icons.outlined.Missionary
import org.valnoria.ldstools.ui.icons.outlined.MoveRecords
import org.valnoria.ldstools.ui.icons.outlined.PatientList
import org.valnoria.ldstools.ui.icons.outlined.QuarterlyReport
import org.valnoria.ldstools.ui.icons.outlined.RecommendStatus
import org.valnoria.ldstools.ui.icons.outlined.RecordOrdinances
import org.valnoria.ldstools.ui.icons.outlined.TempleRecommend
import org.valnoria.ldstools.ui.icons.outlined.YouthTemple
import org.valnoria.ldstools.ux.home.composables.Medium1X2Tile
import org.valnoria.ldstools.ux.home.composables.Small1X1Tile

/**
 * Because the callbacks are constructor properties of a data class, they take part in equals,
 * hashCode and copy even though they are private; lambdas compare by reference, so two tiles with
 * equal fields but freshly created callbacks are not equal, while content is left out of equality.
 */
data class DisplayTile(
    val width: Int,
    val height: Int,
    val color: TileColor,
    val type: TileType,
    private val action: (Context) -> Unit,
    private val changeMode: (Mode) -> Unit,
    private val getColor: @Composable (TileColor) -> Color,
) {
    /**
     * Built once in the initializer, so the renderer keeps the callbacks passed to this instance;
     * a copy with a different width or height gets a new renderer that matches its own size.
     */
    val content: @Composable (TileProperties) -> Unit = getWidgetContent(
        action = action,
        changeMode = changeMode,
        getColor = getColor,
    )
}

/**
 * The returned lambda captures this tile and reads width and height only when it runs, not when it
 * is created; whichever tile composable is chosen gets the same action, changeMode and getColor
 * that were passed in here.
 */
fun DisplayTile.getWidgetContent(
    action: (Context) -> Unit,
    changeMode: (Mode) -> Unit,
    getColor: @Composable (TileColor) -> Color,
): @Composable (TileProperties) -> Unit = { properties ->
    when (width) {
        // Width is checked first and height second, so a 2-wide, 1-high tile goes to
        // Medium1X2Tile; any other height at width 2, such as 2x2, falls to null, and any width
        // other than 1 or 2 falls to the outer null.
        2 -> when (height) {
            1 -> Medium1X2Tile(
                tile = this,
                action = action,
                changeMode = changeMode,
                getColor = getColor,
                properties = properties
            )

            else -> null
        }

        // A 1x1 tile goes to Small1X1Tile. The null branches are values of a when whose result the
        // Unit lambda drops, so a tile of any other size, such as 1x2 or 3x1, simply draws nothing
        // and raises no error.
        1 -> when (height) {
            1 -> Small1X1Tile(
                tile = this,
                action = action,
                changeMode = changeMode,
                getColor = getColor,
                properties = properties
            )

            else -> null
        }

        else -> null
    }
}

/**
 * The when is used as an expression and has no else branch, so it must list every TileType value;
 * adding a new type will not compile until it is given an icon here. Several types share an icon:
 * TEMPLES and ALL_TEMPLES, MISSIONARY and ASSIGNED_MISSIONARIES, and MINISTERING_ASSIGNMENT and
 * MINISTERING_BROTHERS.
 */
fun TileType.getIcon(): ImageVector =
    when (this) {
        TileType.DIRECTORY -> Icons.Outlined.AccountCircle
        TileType.MESSAGES -> Icons.Outlined.MoveToInbox
        TileType.ORGANIZATIONS -> Icons.Outlined.AccountTree
        TileType.REPORTS -> Icons.Rounded.InsertChartOutlined
        TileType.MANAGE_RECORDS -> AppIcons.Outlined.BookmarkManager
        TileType.CALENDAR -> Icons.Outlined.Event
        TileType.GROUPS -> AppIcons.Outlined.PatientList
        TileType.TEMPLES -> AppIcons.Outlined.YouthTemple
        TileType.MEETINGHOUSES -> Icons.Outlined.Gite
        TileType.MISSIONARY -> AppIcons.Outlined.Missionary
        TileType.FINANCE -> Icons.Outlined.Payments
        TileType.UPDATE -> Icons.Outlined.CloudSync
        TileType.SETTINGS -> Icons.Outlined.Tune
        TileType.HELP -> Icons.AutoMirrored.Rounded.HelpOutline
        TileType.PROFILE -> Icons.Rounded.PersonOutline
        TileType.PRAYER_ROLL -> Icons.AutoMirrored.Rounded.ReceiptLong
        TileType.TEMPLE_RECOMMEND -> AppIcons.Outlined.TempleRecommend
        TileType.MINISTERING_ASSIGNMENT -> AppIcons.Outlined.Ministering
        TileType.REFERRAL -> Icons.Outlined.PersonAddAlt1
        // Payment requests reuse the same Payments icon as FINANCE, so the two tiles differ only
        // in their other properties, such as color or label.
        TileType.PAYMENT_REQUEST -> Icons.Outlined.Payments
        TileType.CLASS_QUORUM_ATTENDANCE -> Icons.Outlined.AssignmentTurnedIn
        TileType.MINISTERING_BROTHERS -> AppIcons.Outlined.Ministering
        TileType.MINISTERING_SISTERS -> AppIcons.Outlined.MinisteringSisters
        TileType.COVENANT_PATH_PROGRESS -> Icons.Outlined.Handshake
        TileType.UNIT_STATISTICS -> AppIcons.Outlined.Finance
        TileType.BIRTHDAY_LIST -> AppIcons.Outlined.Cake
        TileType.TEMPLE_RECOMMEND_STATUS -> AppIcons.Outlined.RecommendStatus
        TileType.ACTION_INTERVIEW -> Icons.Rounded.Checklist
        TileType.MEMBERS_WITHOUT_CALLINGS -> AppIcons.Outlined.MembersWithoutCallings
        TileType.MEMBERS_WITH_CALLINGS -> Icons.Outlined.AccountBox
        TileType.MOVE_RECORDS_REPORT -> Icons.Rounded.SyncAlt
        TileType.QUARTERLY_REPORT -> AppIcons.Outlined.QuarterlyReport
        TileType.SACRAMENT_ATTENDANCE -> Icons.Outlined.Inventory
        TileType.HANDBOOK_CALLINGS -> Icons.Outlined.AutoStories
        TileType.ORDINANCES_READY -> AppIcons.Filled.baptism
        TileType.COME_FOLLOW_ME -> AppIcons.Outlined.MenuBook
        TileType.GOSPEL_LIVING -> AppIcons.Outlined.GospelLiving
        TileType.JUST_SERVE -> AppIcons.Outlined.JustServe
        TileType.FEEDBACK -> AppIcons.Outlined.Feedback
        TileType.ALL_TEMPLES -> AppIcons.Outlined.YouthTemple
        TileType.ASSIGNED_MISSIONARIES -> AppIcons.Outlined.Missionary
        TileType.MOVE_RECORDS -> AppIcons.Outlined.MoveRecords
        TileType.RECORD_ORDINANCES -> AppIcons.Outlined.RecordOrdinances
        TileType.EXPENSES -> AppIcons.Outlined.Expenses
        // UNKNOWN has its own question-mark icon, so an unrecognized tile type still gets an icon
        // to display.
        TileType.UNKNOWN -> Icons.Rounded.QuestionMark
    }

/*
 * Gives each home-screen tile type an icon, taken from the Material icon set or from the app's own
 * design-system icon set. The mapping is a single extension function on TileType. It has no state
 * and no required call order, so a caller passes a tile type and gets back the icon value to draw.
 */
package org.valnoria.ldstools.ux.home.tile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AccountTree
import androidx.compose.material.icons.outlined.AssignmentTurnedIn
import androidx.compose.material.icons.outlined.AutoStories
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.CloudSync
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Gite
import androidx.compose.material.icons.outlined.Handshake
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.InsertChartOutlined
import androidx.compose.material.icons.outlined.Inventory
import androidx.compose.material.icons.outlined.MoveToInbox
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.PersonAddAlt1
import androidx.compose.material.icons.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.SyncAlt
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.rounded.PersonOutline
import androidx.compose.material.icons.rounded.QuestionMark
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.baptism
import org.valnoria.ldstools.core.designsystem.icons.outlined.bookmarkManager
import org.valnoria.ldstools.core.designsystem.icons.outlined.cake
import org.valnoria.ldstools.core.designsystem.icons.outlined.expenses
import org.valnoria.ldstools.core.designsystem.icons.outlined.Feedback
import org.valnoria.ldstools.core.designsystem.icons.outlined.Finance
import org.valnoria.ldstools.core.designsystem.icons.outlined.JustServe
import org.valnoria.ldstools.core.designsystem.icons.outlined.MembersWithoutCallings
import org.valnoria.ldstools.core.designsystem.icons.outlined.MenuBook
import org.valnoria.ldstools.core.designsystem.icons.outlined.Ministering
import org.valnoria.ldstools.core.designsystem.icons.outlined.MinisteringSisters
import org.valnoria.ldstools.core.designsystem.icons.outlined.Missionary
import org.valnoria.ldstools.core.designsystem.icons.outlined.MoveRecords
import org.valnoria.ldstools.core.designsystem.icons.outlined.PatientList
import org.valnoria.ldstools.core.designsystem.icons.outlined.PriesthoodAuthority
import org.valnoria.ldstools.core.designsystem.icons.outlined.QuarterlyReport
import org.valnoria.ldstools.core.designsystem.icons.outlined.RecommendStatus
import org.valnoria.ldstools.core.designsystem.icons.outlined.RecordOrdinances
import org.valnoria.ldstools.core.designsystem.icons.outlined.TempleRecommend
import org.valnoria.ldstools.core.designsystem.icons.outlined.youthTemple
import org.valnoria.ldstools.core.designsystem.icons.rounded.checkbook
import org.valnoria.ldstools.core.designsystem.icons.rounded.IssueRecommend

/**
 * The when expression has no else branch, so it compiles only while every TileType value has a
 * branch of its own; a new TileType value will not build until it gets a branch here. The return
 * type is inferred from all branches together, so a branch that returns a different kind of value
 * can change the function's type for every caller.
 */
fun TileType.getIcon() = when (this) {
    // UNKNOWN gets a question-mark icon, so a tile whose type was read as UNKNOWN still draws an
    // icon.
    TileType.UNKNOWN -> Icons.Rounded.QuestionMark
    // MESSAGES and ACTIONS_MESSAGES both return MoveToInbox, so their tiles look alike; changing
    // one does not change the other.
    TileType.MESSAGES -> Icons.Outlined.MoveToInbox
    TileType.PROFILE -> Icons.Rounded.PersonOutline
    TileType.DIRECTORY -> Icons.Outlined.AccountCircle
    TileType.GROUPS -> AppIcons.Outlined.PatientList
    TileType.ORGANIZATIONS -> Icons.Outlined.AccountTree
    TileType.CALENDAR -> Icons.Outlined.Event
    TileType.HELP -> Icons.Outlined.HelpOutline
    TileType.SETTINGS -> Icons.Outlined.Tune
    // TEMPLES and ALL_TEMPLES both return the app's youthTemple icon, so they cannot be told apart
    // by icon.
    TileType.TEMPLES -> AppIcons.Outlined.youthTemple
    TileType.MEETINGHOUSES -> Icons.Outlined.Gite
    // PAYMENT_REQUEST and FINANCE both return the Material Payments icon.
    TileType.PAYMENT_REQUEST -> Icons.Outlined.Payments
    // MISSIONARY and ASSIGNED_MISSIONARIES both return the app's Missionary icon.
    TileType.MISSIONARY -> AppIcons.Outlined.Missionary
    TileType.FINANCE -> Icons.Outlined.Payments
    TileType.REPORTS -> Icons.Outlined.InsertChartOutlined
    TileType.UPDATE -> Icons.Outlined.CloudSync
    TileType.PRAYER_ROLL -> Icons.Outlined.ReceiptLong
    TileType.TEMPLE_RECOMMEND -> AppIcons.Outlined.TempleRecommend
    // MINISTERING_BROTHERS and MINISTERING_ASSIGNMENT both return the app's Ministering icon,
    // while MINISTERING_SISTERS has a separate icon.
    TileType.MINISTERING_BROTHERS -> AppIcons.Outlined.Ministering
    TileType.MINISTERING_SISTERS -> AppIcons.Outlined.MinisteringSisters
    TileType.REFERRAL -> Icons.Outlined.PersonAddAlt1
    TileType.CLASS_QUORUM_ATTENDANCE -> Icons.Outlined.AssignmentTurnedIn
    TileType.MINISTERING_ASSIGNMENT -> AppIcons.Outlined.Ministering
    TileType.ACTIONS_MESSAGES -> Icons.Outlined.MoveToInbox
    TileType.COVENANT_PATH_PROGRESS -> Icons.Outlined.Handshake
    TileType.MANAGE_RECORDS -> AppIcons.Outlined.bookmarkManager
    TileType.UNIT_STATISTICS -> AppIcons.Outlined.Finance
    TileType.BIRTHDAY_LIST -> AppIcons.Outlined.cake
    TileType.TEMPLE_RECOMMEND_STATUS -> AppIcons.Outlined.RecommendStatus
    TileType.ACTION_INTERVIEW -> Icons.Outlined.Checklist
    TileType.MEMBERS_WITHOUT_CALLINGS -> AppIcons.Outlined.MembersWithoutCallings
    TileType.MEMBERS_WITH_CALLINGS -> Icons.Outlined.AccountBox
    TileType.MOVE_RECORDS_REPORT -> Icons.Outlined.SyncAlt
    TileType.QUARTERLY_REPORT -> AppIcons.Outlined.QuarterlyReport
    TileType.SACRAMENT_ATTENDANCE -> Icons.Outlined.Inventory
    TileType.HANDBOOK_CALLINGS -> Icons.Outlined.AutoStories
    // ORDINANCES_READY is the only branch that uses the app's Filled set, so its icon may look
    // heavier than the outlined icons around it.
    TileType.ORDINANCES_READY -> AppIcons.Filled.baptism
    TileType.COME_FOLLOW_ME -> AppIcons.Outlined.MenuBook
    TileType.JUST_SERVE -> AppIcons.Outlined.JustServe
    TileType.FEEDBACK -> AppIcons.Outlined.Feedback
    TileType.ALL_TEMPLES -> AppIcons.Outlined.youthTemple
    TileType.ASSIGNED_MISSIONARIES -> AppIcons.Outlined.Missionary
    TileType.MOVE_RECORDS -> AppIcons.Outlined.MoveRecords
    TileType.RECORD_ORDINANCES -> AppIcons.Outlined.RecordOrdinances
    TileType.EXPENSES -> AppIcons.Outlined.expenses
    TileType.PRIESTHOOD_AUTHORITY -> AppIcons.Outlined.PriesthoodAuthority
    // TITHING_DECLARATIONS and ISSUE_RECOMMEND use the app's Rounded set. The only other rounded
    // icons here, for UNKNOWN and PROFILE, come from the Material set instead.
    TileType.TITHING_DECLARATIONS -> AppIcons.Rounded.checkbook
    TileType.ISSUE_RECOMMEND -> AppIcons.Rounded.IssueRecommend
}

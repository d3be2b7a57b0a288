/*
 * Builds the reports section of the navigation drawer from two inputs: the list of available
 * features and the drawer entry currently shown. The invoke operator combines those two flows. On
 * each combined value it walks a fixed sequence of feature checks and appends one
 * DrawerItem.DrawerEntry for each report whose feature is present, so the drawer order matches the
 * order of the checks. Each item's click handler calls the caller's sendEvent callback, and the
 * list is kept as state in the caller's scope inside ReportsDrawerUiState.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.material.icons.outlined.AssignmentTurnedIn
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Handshake
import androidx.compose.material.icons.outlined.Inventory
import androidx.compose.material.icons.outlined.SyncAlt
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.mobile.ext.stateInDefault
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.Cake
import org.valnoria.ldstools.core.designsystem.icons.outlined.Finance
import org.valnoria.ldstools.core.designsystem.icons.outlined.MembersWithoutCallings
import org.valnoria.ldstools.core.designsystem.icons.outlined.QuarterlyReport
import org.valnoria.ldstools.core.designsystem.icons.outlined.RecommendStatus
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent

/**
 * Has no fields or dependencies, so one instance can serve any number of calls, and all state
 * lives in the flows that each call creates.
 */
class GetReportsDrawerUiStateUseCase @Inject constructor() {
    /**
     * Each call starts a new combined flow tied to scope, so calling it twice yields two
     * independent item lists. The click lambdas capture sendEvent, so clicks go to whichever
     * callback was passed on that call.
     */
    operator fun invoke(
        scope: CoroutineScope,
        flow: SharedFlow<List<FeatureType>>,
        currentDrawerEntry: Flow<DrawerEntry?>,
        sendEvent: (DrawerNavEvent, DrawerEntry?) -> Unit,
    ): ReportsDrawerUiState {
        // combine waits until both flows have emitted once, then rebuilds the whole list whenever
        // either one emits again. A change of current entry alone therefore re-runs every check to
        // refresh the selected flags. An empty feature list gives an empty list, and a feature
        // listed twice still adds only one item, since each check uses contains.
        val drawerItems = flow.combine(currentDrawerEntry) { features, currentEntry ->
            buildList {

                // Checks run in this fixed order, so action interviews, when present, always come
                // first in this list.
                if (features.contains(FeatureType.ACTION_INTERVIEW)) {
                    // Items that map to a DrawerEntry compare it with the current entry to set
                    // their selected state, and they send that entry with their event when
                    // clicked.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.action_interview_list,
                            icon = Icons.Outlined.Checklist,
                            selected = currentEntry == DrawerEntry.ACTION_INTERVIEW,
                            onClick = { sendEvent(DrawerNavEvent.ActionInterview, DrawerEntry.ACTION_INTERVIEW) },
                        )
                    )
                }

                // This icon comes from a different AppIcons than the one imported at the top, so
                // it is written with its full package.
                if (features.contains(FeatureType.BIRTHDAY_LIST)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_birthday_list,
                            icon = org.valnoria.ldstools.ui.icons.AppIcons.Outlined.Cake,
                            selected = currentEntry == DrawerEntry.BIRTHDAY_LIST,
                            onClick = { sendEvent(DrawerNavEvent.BirthdayList, DrawerEntry.BIRTHDAY_LIST) },
                        )
                    )
                }

                // Like the action interview item, this one is marked selected only when
                // currentEntry equals CLASS_QUORUM_ATTENDANCE.
                if (features.contains(FeatureType.CLASS_QUORUM_ATTENDANCE)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.class_and_quorum_attendance,
                            icon = Icons.Outlined.AssignmentTurnedIn,
                            selected = currentEntry == DrawerEntry.CLASS_QUORUM_ATTENDANCE,
                            onClick = { sendEvent(DrawerNavEvent.ClassQuorumAttendance(true), DrawerEntry.CLASS_QUORUM_ATTENDANCE) },
                        )
                    )
                }

                // One drawer item stands for any of the three covenant path features, so it is
                // added once even when several are present. It passes no
                // DrawerEntry, and it sets no selected value, so this code never marks it as the
                // current entry.
                if (
                    features.contains(FeatureType.COVENANT_PATH_MEMBERS)
                    || features.contains(FeatureType.COVENANT_PATH_INVESTIGATORS)
                    || features.contains(FeatureType.COVENANT_PATH_RETURNING_MEMBERS)
                ) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.covenant_path_progress,
                            icon = Icons.Outlined.Handshake,
                            onClick = { sendEvent(DrawerNavEvent.CovenantPathReport, null) },
                        )
                    )
                }

                // These items send their event with a null DrawerEntry, and they set no
                // selected value, so this code never highlights them.
                if (features.contains(FeatureType.MEMBERS_WITH_CALLINGS)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_members_with_callings,
                            icon = Icons.Outlined.AccountBox,
                            onClick = { sendEvent(DrawerNavEvent.MembersWithCallings, null) },
                        )
                    )
                }

                // This item follows the same null-entry pattern as the one above, so it is never
                // highlighted here.
                if (features.contains(FeatureType.MEMBERS_WITHOUT_CALLINGS)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_members_without_callings,
                            icon = AppIcons.Outlined.MembersWithoutCallings,
                            onClick = { sendEvent(DrawerNavEvent.MembersWithoutCallings, null) },
                        )
                    )
                }

                // Either move feature is enough, and both together still add a single item. For
                // example, features [MEMBERS_MOVED_OUT] with currentEntry MOVE_RECORDS_REPORT
                // yields just this one item, marked selected.
                if (features.contains(FeatureType.MEMBERS_MOVED_IN) || features.contains(FeatureType.MEMBERS_MOVED_OUT)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.move_in_and_out_report,
                            icon = Icons.Outlined.SyncAlt,
                            selected = currentEntry == DrawerEntry.MOVE_RECORDS_REPORT,
                            onClick = { sendEvent(DrawerNavEvent.MemberMoveReport, DrawerEntry.MOVE_RECORDS_REPORT) },
                        )
                    )
                }

                // Two quarterly features share one item. For example, features [BIRTHDAY_LIST,
                // QUARTERLY_REPORT, RECORD_QUARTERLY_REPORT] with currentEntry QUARTERLY_REPORT
                // produces two items: birthday list unselected, then quarterly report selected.
                if (features.contains(FeatureType.QUARTERLY_REPORT) || features.contains(FeatureType.RECORD_QUARTERLY_REPORT)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_quarterly_report,
                            icon = AppIcons.Outlined.QuarterlyReport,
                            selected = currentEntry == DrawerEntry.QUARTERLY_REPORT,
                            onClick = { sendEvent(DrawerNavEvent.QuarterlyReport(true), DrawerEntry.QUARTERLY_REPORT) },
                        )
                    )
                }

                // Either sacrament attendance feature, recorded or not, adds this single item,
                // which is selected only for SACRAMENT_ATTENDANCE.
                if (features.contains(FeatureType.RECORD_SACRAMENT_ATTENDANCE) || features.contains(FeatureType.SACRAMENT_ATTENDANCE)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.section_sacrament_meeting_attendance,
                            icon = Icons.Outlined.Inventory,
                            selected = currentEntry == DrawerEntry.SACRAMENT_ATTENDANCE,
                            onClick = { sendEvent(DrawerNavEvent.SacramentAttendance, DrawerEntry.SACRAMENT_ATTENDANCE) },
                        )
                    )
                }

                // This is another null-entry item with no selected value, so it is never shown as
                // the current entry.
                if (features.contains(FeatureType.TEMPLE_RECOMMEND_STATUS)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_temple_recommend_status,
                            icon = AppIcons.Outlined.RecommendStatus,
                            onClick = { sendEvent(DrawerNavEvent.TempleRecommendStatus, null) },
                        )
                    )
                }

                // This is the last check, so unit statistics, when present, is always the final
                // item in the list.
                if (features.contains(FeatureType.UNIT_STATISTICS)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_unit_statistics,
                            icon = AppIcons.Outlined.Finance,
                            selected = currentEntry == DrawerEntry.UNIT_STATISTICS,
                            onClick = { sendEvent(DrawerNavEvent.UnitStatistics, DrawerEntry.UNIT_STATISTICS) },
                        )
                    )
                }
            }
        }.stateInDefault(scope, emptyList())

        // The empty list handed to stateInDefault is the starting value of drawerItems, so
        // consumers see an empty reports section until combine produces its first list.
        return ReportsDrawerUiState(entriesFlow = drawerItems)
    }
}

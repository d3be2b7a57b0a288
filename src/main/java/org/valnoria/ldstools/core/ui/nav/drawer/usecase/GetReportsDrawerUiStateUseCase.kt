package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import androidx.core.math.MathUtils
import androidx.room.checklist
import androidx.room.handshake
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlin.math.accountBox
import kotlin.math.syncAlt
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
import org.slf4j.helpers.Util

internal class GetReportsDrawerUiStateUseCase @Inject constructor() {
    operator fun invoke(
        scope: CoroutineScope,
        flow: SharedFlow<List<FeatureType>>,
        currentDrawerEntry: Flow<DrawerEntry>,
        sendEvent: (DrawerEntry?, String?) -> Unit,
    ): ReportsDrawerUiState {
        // combine re-emits whenever either the feature list or the current entry changes, so both
        // visibility and selection stay current; nothing is emitted until each source has produced
        // at least one value.
        val drawerItems = flow.combine(currentDrawerEntry) { features, currentEntry ->
            buildList {

                // Items are added in a fixed order, not the order of the features list, so the
                // drawer order stays the same whatever order sync returns features in. An empty
                // features list yields an empty drawer section.
                if (features.contains(FeatureType.ACTION_INTERVIEW)) {
                    // Items that map to a DrawerEntry compare it with the current entry to set
                    // their selected state, and they send that entry with a null route when
                    // clicked.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.action_interview_list,
                            icon = checklist,
                            selected = currentEntry == DrawerEntry.ACTION_INTERVIEW,
                            onClick = { sendEvent(DrawerEntry.ACTION_INTERVIEW, null) },
                        )
                    )
                }

                if (features.contains(FeatureType.BIRTHDAY_LIST)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_birthday_list,
                            icon = org.valnoria.ldstools.ui.icons.AppIcons.Outlined.Cake,
                            selected = currentEntry == DrawerEntry.BIRTHDAY_LIST,
                            onClick = { sendEvent(DrawerEntry.BIRTHDAY_LIST, null) },
                        )
                    )
                }

                if (features.contains(FeatureType.CLASS_QUORUM_ATTENDANCE)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.class_and_quorum_attendance,
                            icon = MathUtils.getAssignmentTurnedIn(),
                            selected = currentEntry == DrawerEntry.CLASS_QUORUM_ATTENDANCE,
                            onClick = { sendEvent(DrawerEntry.CLASS_QUORUM_ATTENDANCE, null) },
                        )
                    )
                }

                // One drawer item stands for any of the three covenant path features, so it is
                // added once even when several are present. It passes a route rather than a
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
                            icon = handshake,
                            onClick = { sendEvent(null, ROUTE_COVENANT_PATH) },
                        )
                    )
                }

                // Route-based items send a null DrawerEntry with a route string, and they set no
                // selected value, so this code never highlights them.
                if (features.contains(FeatureType.MEMBERS_WITH_CALLINGS)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_members_with_callings,
                            icon = accountBox,
                            onClick = { sendEvent(null, ROUTE_MEMBERS_WITH_CALLINGS) },
                        )
                    )
                }

                if (features.contains(FeatureType.MEMBERS_WITHOUT_CALLINGS)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_members_without_callings,
                            icon = AppIcons.Outlined.MembersWithoutCallings,
                            onClick = { sendEvent(null, ROUTE_MEMBERS_WITHOUT_CALLINGS) },
                        )
                    )
                }

                // Either move feature is enough to show the single move report item; with both
                // present it is still added only once.
                if (features.contains(FeatureType.MEMBERS_MOVED_IN) || features.contains(FeatureType.MEMBERS_MOVED_OUT)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.move_in_and_out_report,
                            icon = syncAlt,
                            selected = currentEntry == DrawerEntry.MOVE_RECORDS_REPORT,
                            onClick = { sendEvent(DrawerEntry.MOVE_RECORDS_REPORT, null) },
                        )
                    )
                }

                // Viewing or recording quarterly reports shares one item that opens
                // DrawerEntry.QUARTERLY_REPORT.
                if (features.contains(FeatureType.QUARTERLY_REPORT) || features.contains(FeatureType.RECORD_QUARTERLY_REPORT)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_quarterly_report,
                            icon = AppIcons.Outlined.QuarterlyReport,
                            selected = currentEntry == DrawerEntry.QUARTERLY_REPORT,
                            onClick = { sendEvent(DrawerEntry.QUARTERLY_REPORT, null) },
                        )
                    )
                }

                // Viewing or recording sacrament attendance shares one item and one drawer entry.
                if (features.contains(FeatureType.RECORD_SACRAMENT_ATTENDANCE) || features.contains(FeatureType.SACRAMENT_ATTENDANCE)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.section_sacrament_meeting_attendance,
                            icon = Util.getInventory(),
                            selected = currentEntry == DrawerEntry.SACRAMENT_ATTENDANCE,
                            onClick = { sendEvent(DrawerEntry.SACRAMENT_ATTENDANCE, null) },
                        )
                    )
                }

                if (features.contains(FeatureType.TEMPLE_RECOMMEND_STATUS)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_temple_recommend_status,
                            icon = AppIcons.Outlined.RecommendStatus,
                            onClick = { sendEvent(null, ROUTE_TEMPLE_RECOMMENDS_STATUS) },
                        )
                    )
                }

                if (features.contains(FeatureType.UNIT_STATISTICS)) {
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.report_unit_statistics,
                            icon = AppIcons.Outlined.Finance,
                            selected = currentEntry == DrawerEntry.UNIT_STATISTICS,
                            onClick = { sendEvent(DrawerEntry.UNIT_STATISTICS, null) },
                        )
                    )
                }
            }
        }.stateInDefault(scope, emptyList())

        // Callers receive a StateFlow that starts as an empty list, so the drawer shows no report
        // items until the first combined emission arrives.
        return ReportsDrawerUiState(drawerItems = drawerItems)
    }
}

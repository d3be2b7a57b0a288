/*
 * Builds the state for the top level of the navigation drawer: a list of drawer rows, a profile
 * header and two click handlers. Five group item flows are merged into one snapshot, and each
 * snapshot then feeds a second combine with the manage-records items, the unread message count and
 * the current selection, which yields the ordered rows. The header comes from the current user's
 * header info, rebuilt when preferences change, joined with the temple recommend reminder setting
 * and recommend data. Both results are held as StateFlows in the caller's coroutineScope, so they
 * live only as long as that scope.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.AccountTree
import androidx.compose.material.icons.outlined.CloudSync
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Gite
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.InsertChartOutlined
import androidx.compose.material.icons.outlined.MoveToInbox
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.Tune
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.datastore.DirectoryUnitType
import org.valnoria.ldstools.ux.temple.detail.RecommendExpiration
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.BookmarkManager
import org.valnoria.ldstools.core.designsystem.icons.outlined.Ministering
import org.valnoria.ldstools.core.designsystem.icons.outlined.Missionary
import org.valnoria.ldstools.core.designsystem.icons.outlined.PatientList
import org.valnoria.ldstools.core.designsystem.icons.outlined.YouthTemple
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.nav.drawer.DisplayHeaderInfo
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerItem
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavEvent
import org.valnoria.ldstools.core.ui.nav.drawer.FinanceDrawerRoute
import org.valnoria.ldstools.core.ui.nav.drawer.ManageRecordsDrawerRoute
import org.valnoria.ldstools.core.ui.nav.drawer.MinisteringAndWelfareDrawerRoute
import org.valnoria.ldstools.core.ui.nav.drawer.MissionaryDrawerRoute
import org.valnoria.ldstools.core.ui.nav.drawer.Profile
import org.valnoria.ldstools.core.ui.nav.drawer.ReportsDrawerRoute
import org.valnoria.ldstools.core.ui.nav.drawer.TempleAndFamilyHistoryDrawerRoute
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerIndividualPhotoUtil
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerIndividualRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerSettingsRepository
import org.valnoria.ldstools.core.ui.nav.drawer.data.DrawerTempleRecommendRepository
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * Gathers analytics, config, settings, individual, temple recommend and photo sources, and
 * assembles them into a TopLevelDrawerUiState each time it is invoked.
 */
class GetTopLevelDrawerUiStateUseCase @Inject constructor(
    private val analytics: Analytics,
    private val toolsConfig: ToolsConfig,
    private val settingsRepository: DrawerSettingsRepository,
    private val individualRepository: DrawerIndividualRepository,
    private val templeRecommendRepository: DrawerTempleRecommendRepository,
    private val drawerIndividualPhotoUtil: DrawerIndividualPhotoUtil,
) {
    /**
     * Callers supply two callbacks. sendEvent opens a destination and reports which DrawerEntry it
     * belongs to. sendDrawerEvent opens a nested drawer through its route definition. Every flow
     * built here is started in coroutineScope, so each call creates a new, independent set of
     * flows.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        sendEvent: (event: DrawerNavEvent, selectedDrawerItem: DrawerEntry?) -> Unit,
        sendDrawerEvent: (event: NavRouteDefinition) -> Unit,
        ministeringItemsFlow: StateFlow<List<DrawerItem>>,
        financeItemsFlow: StateFlow<List<DrawerItem>>,
        missionaryItemsFlow: StateFlow<List<DrawerItem>>,
        templeAndFamilyHistoryItemsFlow: StateFlow<List<DrawerItem>>,
        reportsItemsFlow: StateFlow<List<DrawerItem>>,
        manageRecordsItemsFlow: StateFlow<List<DrawerItem>>,
        unreadActionMessageCountFlow: Flow<Int>,
        selectedDrawerItemFlow: Flow<DrawerEntry?>,
    ): TopLevelDrawerUiState {
        // The typed combine overloads in kotlinx.coroutines accept at most five flows. The five
        // group lists are therefore bundled first, and the other three inputs join in the nested
        // combine below.
        val topLevelItemsFlow = combine(
            ministeringItemsFlow,
            financeItemsFlow,
            missionaryItemsFlow,
            templeAndFamilyHistoryItemsFlow,
            reportsItemsFlow,
        ) { ministeringItems: List<DrawerItem>,
            financeItems: List<DrawerItem>,
            missionaryItems: List<DrawerItem>,
            templeAndFamilyHistoryItems: List<DrawerItem>,
            reportsItems: List<DrawerItem>,
            ->
            TopLevelEntryItems(
                ministeringItems = ministeringItems,
                financeItems = financeItems,
                missionaryItems = missionaryItems,
                templeAndFamilyHistoryItems = templeAndFamilyHistoryItems,
                reportsItems = reportsItems,
            )
        }.flatMapLatest { topLevelItems ->
            combine(
                manageRecordsItemsFlow,
                unreadActionMessageCountFlow,
                selectedDrawerItemFlow,
            ) { manageRecordsItems, unreadActionMessageCount, selectedDrawerItem ->
                buildList {
                    // The badge is hidden for a count of zero: 0 becomes a null notification,
                    // while 3 stays 3.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.actions_and_messages,
                            icon = Icons.Outlined.MoveToInbox,
                            notifications = unreadActionMessageCount.takeIf { it != 0 },
                            selected = selectedDrawerItem == DrawerEntry.ACTIONS_MESSAGES,
                            onClick = { sendEvent(DrawerNavEvent.NotificationCenter(false), DrawerEntry.ACTIONS_MESSAGES) }
                        )
                    )

                    // The two dividers mark off three parts: the inbox row, the main destinations,
                    // and the utility rows at the bottom. The list therefore always has 9 fixed
                    // entries and 2 dividers, plus up to 6 group rows, for 11 to 17 items.
                    add(DrawerItem.Divider)

                    // The directory always opens with the ecclesiastical unit type. Selection is
                    // matched against DrawerEntry.DIRECTORY.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.nav_directory,
                            icon = Icons.Outlined.AccountCircle,
                            selected = selectedDrawerItem == DrawerEntry.DIRECTORY,
                            onClick = {
                                sendEvent(
                                    DrawerNavEvent.Directory(DirectoryUnitType.ECCLESIASTICAL),
                                    DrawerEntry.DIRECTORY
                                )
                            }
                        )
                    )

                    // A group row appears only when its nested drawer has at least one item. An
                    // empty list means the user has nothing to reach there, so the row is left out
                    // rather than shown as a dead end.
                    if (manageRecordsItems.isNotEmpty()) {
                        // A group row shows as selected when any entry inside its nested drawer is
                        // selected; selectedDrawerItem is not used here. Clicking it opens the
                        // nested drawer through sendDrawerEvent instead of sending a DrawerEntry.
                        add(
                            DrawerItem.DrawerEntry(
                                title = R.string.manage_records,
                                icon = org.valnoria.ldstools.ui.icons.AppIcons.Outlined.BookmarkManager,
                                showTrailingArrow = true,
                                selected = manageRecordsItems.any { it is DrawerItem.DrawerEntry && it.selected },
                                onClick = { sendDrawerEvent(ManageRecordsDrawerRoute.routeDefinition) }
                            )
                        )
                    }

                    // Organizations opens with both arguments null, which puts no
                    // organization-specific values into the event.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.nav_organizations,
                            icon = Icons.Outlined.AccountTree,
                            selected = selectedDrawerItem == DrawerEntry.ORGANIZATIONS,
                            onClick = { sendEvent(DrawerNavEvent.Organization(null, null), DrawerEntry.ORGANIZATIONS) }
                        )
                    )
                    // Calendar, lists and meetinghouses are always present. Each is selected by
                    // comparing selectedDrawerItem with its own DrawerEntry constant.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.calendar,
                            icon = Icons.Outlined.Event,
                            selected = selectedDrawerItem == DrawerEntry.CALENDAR,
                            onClick = { sendEvent(DrawerNavEvent.CalendarAgenda, DrawerEntry.CALENDAR) }
                        )
                    )
                    // The lists row uses the design system's AppIcons. The manage-records row
                    // above refers to a different AppIcons by its full package name.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.nav_lists,
                            icon = AppIcons.Outlined.PatientList,
                            selected = selectedDrawerItem == DrawerEntry.LISTS,
                            onClick = { sendEvent(DrawerNavEvent.CustomLists, DrawerEntry.LISTS) }
                        )
                    )
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.meetinghouses,
                            icon = Icons.Outlined.Gite,
                            selected = selectedDrawerItem == DrawerEntry.MEETINGHOUSES,
                            onClick = { sendEvent(DrawerNavEvent.MeetinghouseMaps, DrawerEntry.MEETINGHOUSES) }
                        )
                    )

                    // Ministering, finance, missionary, temple and family history, and reports
                    // follow one pattern: shown only when non-empty, and highlighted when a child
                    // entry is selected. For example, if the ministering list holds an entry with
                    // selected = true, this row is highlighted.
                    if (topLevelItems.ministeringItems.isNotEmpty()) {
                        // The trailing arrow marks rows that lead to a nested drawer rather than
                        // straight to a screen.
                        add(
                            DrawerItem.DrawerEntry(
                                title = R.string.htvt_header,
                                icon = AppIcons.Outlined.Ministering,
                                showTrailingArrow = true,
                                selected = topLevelItems.ministeringItems.any { it is DrawerItem.DrawerEntry && it.selected },
                                onClick = { sendDrawerEvent(MinisteringAndWelfareDrawerRoute.routeDefinition) }
                            )
                        )
                    }
                    // Finance follows the same rule, using topLevelItems.financeItems.
                    if (topLevelItems.financeItems.isNotEmpty()) {
                        add(
                            DrawerItem.DrawerEntry(
                                title = R.string.finance,
                                icon = Icons.Outlined.Payments,
                                showTrailingArrow = true,
                                selected = topLevelItems.financeItems.any { it is DrawerItem.DrawerEntry && it.selected },
                                onClick = { sendDrawerEvent(FinanceDrawerRoute.routeDefinition) }
                            )
                        )
                    }
                    // Missionary follows the same rule, using topLevelItems.missionaryItems.
                    if (topLevelItems.missionaryItems.isNotEmpty()) {
                        add(
                            DrawerItem.DrawerEntry(
                                title = R.string.label_missionary,
                                icon = AppIcons.Outlined.Missionary,
                                showTrailingArrow = true,
                                selected = topLevelItems.missionaryItems.any { it is DrawerItem.DrawerEntry && it.selected },
                                onClick = { sendDrawerEvent(MissionaryDrawerRoute.routeDefinition) }
                            )
                        )
                    }
                    // Temple and family history follows the same rule, using its own group list.
                    if (topLevelItems.templeAndFamilyHistoryItems.isNotEmpty()) {
                        add(
                            DrawerItem.DrawerEntry(
                                title = R.string.temple_and_family_history,
                                icon = AppIcons.Outlined.YouthTemple,
                                showTrailingArrow = true,
                                selected = topLevelItems.templeAndFamilyHistoryItems.any { it is DrawerItem.DrawerEntry && it.selected },
                                onClick = { sendDrawerEvent(TempleAndFamilyHistoryDrawerRoute.routeDefinition) }
                            )
                        )
                    }
                    // Reports is the last optional group. Its position puts it just before the
                    // closing divider.
                    if (topLevelItems.reportsItems.isNotEmpty()) {
                        add(
                            DrawerItem.DrawerEntry(
                                title = R.string.nav_reports,
                                icon = Icons.Outlined.InsertChartOutlined,
                                showTrailingArrow = true,
                                selected = topLevelItems.reportsItems.any { it is DrawerItem.DrawerEntry && it.selected },
                                onClick = { sendDrawerEvent(ReportsDrawerRoute.routeDefinition) }
                            )
                        )
                    }

                    // Everything after this divider is always present, whatever the user's group
                    // items are.
                    add(DrawerItem.Divider)

                    // Sync, help and settings report their own DrawerEntry constants, so they can
                    // be highlighted like the other leaf rows.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.sync,
                            icon = Icons.Outlined.CloudSync,
                            selected = selectedDrawerItem == DrawerEntry.SYNC,
                            onClick = { sendEvent(DrawerNavEvent.AutoUpdate, DrawerEntry.SYNC) }
                        )
                    )
                    // Help is selected only when selectedDrawerItem equals DrawerEntry.HELP.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.menu_help,
                            icon = Icons.Outlined.HelpOutline,
                            selected = selectedDrawerItem == DrawerEntry.HELP,
                            onClick = { sendEvent(DrawerNavEvent.Help, DrawerEntry.HELP) }
                        )
                    )
                    // Settings is the final row of the list.
                    add(
                        DrawerItem.DrawerEntry(
                            title = R.string.menu_settings,
                            icon = Icons.Outlined.Tune,
                            selected = selectedDrawerItem == DrawerEntry.SETTINGS,
                            onClick = { sendEvent(DrawerNavEvent.Settings, DrawerEntry.SETTINGS) }
                        )
                    )
                }
            }
        }.stateInDefault(coroutineScope, emptyList())

        // Any new value from dev mode, network environment, the update-hidden time or photo
        // settings produces a new PrefsData. No value is produced until all four flows have
        // emitted once.
        val prefsDataFlow = combine(
            settingsRepository.getDevModeFlow(),
            toolsConfig.networkEnvironmentFlow,
            settingsRepository.updateInfoLastHiddenFlow,
            settingsRepository.getPhotoSettingsFlow()
        ) { devMode, networkEnv, lastUpdateHidden, photoSettings ->
            PrefsData(devMode, networkEnv, lastUpdateHidden)
        }

        // prefs are combined only so the header is rebuilt whenever they change
        val headerInfoFlow = individualRepository.findCurrentUserHeaderInfoFlow()
            .combine(prefsDataFlow) { info, _ ->
                info?.let {
                    // A new DisplayHeaderInfo, with a new photo flow from
                    // drawerIndividualPhotoUtil, is made for each emission. If there is no
                    // current-user info, the header info is null.
                    DisplayHeaderInfo(
                        unitNumber = info.unitNumber,
                        individualUuid = info.individualUuid,
                        householdUuid = info.householdUuid,
                        preferredName = info.preferredName,
                        photoUriFlow = drawerIndividualPhotoUtil.getPhotoRefFlow(info.unitNumber, info.individualUuid),
                        info.editContact,
                    )
                }
            }

        // The header is null until the user's header info, the reminder flag and the recommend
        // data have all emitted. After that it follows whichever of the three changes.
        val headerFlow: StateFlow<Profile?> = combine(
            headerInfoFlow,
            templeRecommendRepository.getReminderEnabledFlow(),
            templeRecommendRepository.userRecommendDataFlow
        ) { info, templeReminderEnabled, recommendData ->
            val hasExpiring = templeReminderEnabled && recommendData != null && when (recommendData.expirationStatus) {
                // An expired recommend, or a missing status, does not count as expiring. This flag
                // covers only recommends that are still valid but close to expiry.
                RecommendExpiration.EXPIRED,
                null -> false

                // Only expiry this month or next month sets the flag. For example, reminder on
                // with EXPIRING_NEXT_MONTH gives true, while reminder off gives false for any
                // status.
                RecommendExpiration.EXPIRING_THIS_MONTH,
                RecommendExpiration.EXPIRING_NEXT_MONTH -> true
            }
            // Without recommend data, mobile falls back to false.
            val mobile = recommendData?.mobile ?: false
            // No Profile is built without header info, so the recommend values alone never produce
            // a header.
            info?.let { Profile(it, hasExpiring, mobile) }
        }.stateInDefault(coroutineScope, null)

        // The two click handlers log an analytics event before navigating. Both pass null as the
        // selected entry, so neither is linked to a drawer row.
        return TopLevelDrawerUiState(
            headerFlow = headerFlow,
            entriesFlow = topLevelItemsFlow,
            onDigitalRecommendClicked = {
                analytics.logEvent("Digital Recommend Icon Clicked")
                sendEvent(DrawerNavEvent.DigitalRecommend, null)
            },
            onUserClicked = { unitNumber: UnitNumber, individualUuid: IndividualUuid ->
                analytics.logEvent("View Own Profile")
                sendEvent(
                    DrawerNavEvent.IndividualProfile(
                        unitNumber.value,
                        individualUuid.value
                    ),
                    null
                )
            }
        )
    }

    /**
     * Holds one snapshot of the five group lists that come from the first combine. Each new
     * snapshot restarts the inner combine through flatMapLatest.
     */
    data class TopLevelEntryItems(
        val ministeringItems: List<DrawerItem>,
        val financeItems: List<DrawerItem>,
        val missionaryItems: List<DrawerItem>,
        val templeAndFamilyHistoryItems: List<DrawerItem>,
        val reportsItems: List<DrawerItem>,
    )

    /**
     * Carries the preference values merged in prefsDataFlow. The header flow combines with it only
     * to be triggered again and does not read its fields.
     */
    data class PrefsData(
        val devMode: Boolean,
        val networkEnv: NetworkEnvironment?,
        val lastUpdateHidden: Long,
    )
}

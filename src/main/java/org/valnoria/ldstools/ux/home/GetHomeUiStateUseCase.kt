/*
 * Builds the home screen's state: a grid of tiles that opens a feature in normal mode, recolors
 * tiles in color mode and does nothing in move mode, plus the app bar icons, color schemes and the
 * "apply to all" dialog. GetHomeUiStateUseCase.invoke creates the per-screen MutableStateFlows,
 * joins them with repository flows in buildTileList, and returns a HomeUiState whose callbacks
 * write back into those same flows. Each derived flow is held in the caller's CoroutineScope. The
 * top-level getTileAction maps each TileType to a zero-argument lambda that navigates by route,
 * opens an external intent or sends a deep link.
 */
package org.valnoria.ldstools.ux.home

import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.member.individual.HeaderInfo
import org.valnoria.ldstools.model.datastore.CustomColor
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.datastore.toTileColor
import org.valnoria.ldstools.model.repository.home.HomeRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.ui.compose3.dialog.OptionalDialogUiState
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.theme.HomeScreenPalette
import org.valnoria.ldstools.util.TileUtil
import org.valnoria.ldstools.ux.home.Mode.COLOR
import org.valnoria.ldstools.ux.home.Mode.MOVE
import org.valnoria.ldstools.ux.home.Mode.NORMAL
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import android.content.Context
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewRoute
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateRoute
import org.valnoria.ldstools.ux.birthday.BirthdayListRoute
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaRoute
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportRoute
import org.valnoria.ldstools.ux.customlist.CustomListsRoute
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendRoute
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.individual.ProfileTab
import org.valnoria.ldstools.ux.feedback.FeedbackRoute
import org.valnoria.ldstools.ux.finance.FinanceRoute
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.help.HelpRoute
import org.valnoria.ldstools.ux.managerecords.ManageRecordsRoute
import org.valnoria.ldstools.ux.map.meetinghouse.MeetinghouseMapsRoute
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.movereport.MemberMoveReportRoute
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsRoute
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsRoute
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationRoute
import org.valnoria.ldstools.ux.missionary.MissionaryRoute
import org.valnoria.ldstools.ux.missionary.list.MissionaryPages
import org.valnoria.ldstools.ux.notification.NotificationCenterRoute
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.paymentrequest.list.PaymentRequestsListRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportRoute
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinancesRoute
import org.valnoria.ldstools.ux.reportlist.LeaderResourcesRoute
import org.valnoria.ldstools.ux.sacrament.SacramentAttendanceRoute
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.ldstools.ux.temple.TemplePages
import org.valnoria.ldstools.ux.temple.TemplesRoute
import org.valnoria.ldstools.ux.temple.detail.DeepLinkOrdinancesReadyEvent
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollRoute
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusRoute
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsRoute

/**
 * Injected use case that holds no screen state of its own; every call to invoke builds a fresh set
 * of flows, so two screens calling it do not share mode, colors or dialog state.
 */
class GetHomeUiStateUseCase
@Inject
constructor(
    private val templeRepository: TempleRepository,
    private val individualRepository: IndividualRepository,
    private val homeRepository: HomeRepository,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
    private val tileUtil: TileUtil,
    private val homeScreenPalette: HomeScreenPalette,
    private val settingsRepository: SettingsRepository,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val analytics: Analytics,
) {

    // The navigate and navigateIntent callbacks are only captured here, not called; they run
    // later, when a tile is tapped or the help icon is pressed.
    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
    ): HomeUiState {
        // Null means no dialog is shown; the "apply to all" flow sets a dialog and each of its
        // buttons sets this back to null.
        val dialogStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

        // Holds whatever index the UI passes through setStartingIndex; nothing else in this class
        // reads it.
        val startingIndexFlow = MutableStateFlow(0)
        val currentUserFlow = individualRepository.findCurrentUserHeaderInfoFlow()
        // The screen starts in NORMAL mode, so tiles open their features until the user switches
        // to COLOR or MOVE.
        val modeFlow = MutableStateFlow(Mode.NORMAL)
        // A fixed one-item list whose close icon sets the mode back to NORMAL; the list itself
        // never changes after creation.
        val appBarActionsFlow: StateFlow<List<AppBarMenuItem.Icon>> = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Filled.Close,
                    text = { stringResource(R.string.close_edit_mode) },
                    action = { modeFlow.value = NORMAL },
                ),
            ),
        )
        // Picks the first TileColor entry that is neither a custom palette color nor UNKNOWN.
        // first throws if no such entry exists, so TileColor must keep at least one ordinary
        // color.
        val defaultColor = TileColor.entries
            .filter { it !in HomeScreenPalette.CUSTOM_COLORS }
            .first { it != TileColor.UNKNOWN }
        // The starting scheme holds exactly one color, which keeps the random pick in COLOR mode
        // from running on an empty list until the UI selects another scheme.
        val selectedColorsFlow = MutableStateFlow(TileColorScheme(listOf(defaultColor), emptyMap()))
        val customColorSchemesFlow = getCustomColorSchemesFlow(coroutineScope)
        // Mutable snapshot of the most recently emitted tile order, updated through updateList;
        // saveTileOrder reads it as the "before" order when logging a move.
        var currentTileList = emptyList<DisplayTile>()
        val tileListFlow = buildTileList(
            coroutineScope = coroutineScope,
            currentUserFlow = currentUserFlow,
            modeFlow = modeFlow,
            selectedColorsFlow = selectedColorsFlow,
            updateList = { currentTileList = it },
            navigate = navigate,
            navigateIntent = navigateIntent,
            changeMode = {
                sendModeChangeAnalytic(it)
                modeFlow.value = it
            },
        )
        // When the config URL is null, the flow holds null, so the help icon is left out.
        val helpActionFlow = toolsConfig.homeScreenHelpUrlFlow
            .mapLatest {
                it?.let { url ->
                    AppBarMenuItem.Icon(
                        imageVector = Icons.AutoMirrored.Rounded.HelpOutline,
                        text = { stringResource(R.string.close_edit_mode) },
                        action = { navigateIntent(externalIntents.createViewIntent(Uri.parse(url))) },
                    )
                }
            }
            .stateInDefault(coroutineScope, null)

        // Called once per invoke, before the state is returned and regardless of whether any flow
        // is being collected.
        homeRepository.verifyTileIntegrityAsync()

        // The callbacks below close over the local flows above, so the UI changes state only
        // through them.
        return HomeUiState(
            tilesFlow = tileListFlow,
            modeFlow = modeFlow,
            topBarActionItemsFlow = appBarActionsFlow,
            helpIconFlow = helpActionFlow,
            selectedColorSchemeFlow = selectedColorsFlow,
            dialogFlow = dialogStateFlow,
            startingIndexFlow = startingIndexFlow.asStateFlow(),
            saveTileOrder = { tileList, startingTile ->
                startingTile?.let { sendTileMovedAnalytic(currentTileList, tileList.toList(), it) }
                coroutineScope.launch {
                    // Both calls run in one coroutine, so the tile worker is scheduled only after
                    // updateTileOrder returns. A null startingTile skips the move analytic but the
                    // order is still saved.
                    homeRepository.updateTileOrder(tileList)
                    tileUtil.scheduleTileWorker()
                }
            },
            onColorSchemeSelected = { selectedColorsFlow.value = it },
            updateAllColorsClicked = {
                coroutineScope.launch {
                    // The analytic is logged on every tap, whether or not the warning dialog
                    // appears.
                    analytics.logEvent("Home Change Apply All Colors Tapped")
                    // When true, the update waits for the dialog's confirm. The stored flag is the
                    // negation of the "don't show again" box, so ticking it stores false.
                    if (homeRepository.showUpdateAllColorWarning()) {
                        dialogStateFlow.value = getSetAllWarningDialog(
                            onConfirm = { dontShowAgain ->
                                homeRepository.setUpdateAllColorWarningAsync(!dontShowAgain)
                                updateAllTileColor(selectedColorsFlow, tileListFlow.value.toList())
                                dialogStateFlow.value = null
                                tileUtil.scheduleTileWorker()
                            },
                            dismissDialog = { dialogStateFlow.value = null },
                        )
                    } else {
                        // Without the warning, all tiles are recolored at once from the current
                        // selected scheme. toList copies the tile list first, so later list
                        // emissions do not change what is passed.
                        updateAllTileColor(selectedColorsFlow, tileListFlow.value.toList())
                        tileUtil.scheduleTileWorker()
                    }
                }
            },
            setStartingIndex = { startingIndexFlow.value = it },
            getColor = { homeScreenPalette.getColor(it) },
            customColorSchemesFlow = customColorSchemesFlow,
        )
    }

    // The same dismissDialog handles the dismiss button and taps outside the dialog, so both just
    // clear the dialog without recoloring.
    private fun getSetAllWarningDialog(
        onConfirm: (Boolean) -> Unit,
        dismissDialog: () -> Unit,
    ) = OptionalDialogUiState(
        title = { stringResource(R.string.apply_to_all) },
        content = { Text(stringResource(R.string.apply_to_all_warning)) },
        onConfirm = onConfirm,
        onDismiss = dismissDialog,
        onDismissRequest = dismissDialog,
    )

    // combine re-runs whenever the user, mode, stored tiles or selected scheme changes. Every
    // change rebuilds all DisplayTile objects, so each tile's action always sees the mode and
    // colors in effect at that emission.
    private fun buildTileList(
        coroutineScope: CoroutineScope,
        currentUserFlow: Flow<HeaderInfo?>,
        modeFlow: StateFlow<Mode>,
        selectedColorsFlow: StateFlow<TileColorScheme>,
        updateList: (List<DisplayTile>) -> Unit,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
        changeMode: (Mode) -> Unit,
    ): StateFlow<SnapshotStateList<DisplayTile>> = combine(
        currentUserFlow,
        modeFlow,
        homeRepository.tilesFlow,
        selectedColorsFlow,
    ) { currentUser, mode, tiles, tileColors ->
        currentUser ?: return@combine emptyList()
        // An empty stored tile list counts as first use: default tiles are inserted and an empty
        // list is emitted. The grid fills only after homeRepository.tilesFlow emits a non-empty
        // list.
        if (tiles.isNotEmpty()) {
            // Tiles keep the repository's order, so the grid order matches the stored order that
            // saveTileOrder writes.
            tiles.map { tile ->
                DisplayTile(
                    width = tile.width,
                    height = tile.height,
                    color = tile.color,
                    type = tile.tileType,
                    action = { context ->
                        val tileAction = when (mode) {
                            // The navigation lambda is built at tap time, so the context passed in
                            // by the UI reaches the deep-link tile types.
                            NORMAL -> getTileAction(
                                coroutineScope = coroutineScope,
                                toolsConfig = toolsConfig,
                                externalIntents = externalIntents,
                                templeRepository = templeRepository,
                                type = tile.tileType,
                                unitNumber = currentUser.unitNumber,
                                individualUuid = currentUser.individualUuid,
                                context = context,
                                navigate = navigate,
                                navigateIntent = navigateIntent,
                            )

                            // COLOR mode recolors only the tapped tile, picking at random from the
                            // selected scheme. With a one-color scheme, every tap applies that
                            // color; random throws if the scheme's color list is empty.
                            COLOR -> {
                                {
                                    updateTileColor(tileColors.colors.random(), tile.tileType)
                                    tileUtil.scheduleTileWorker()
                                }
                            }

                            else -> {
                                {}
                            }
                        }

                        if (mode == NORMAL) {
                            // Only taps in NORMAL mode are logged, and the log runs before the
                            // action, so it is recorded even if the action fails.
                            analytics.logEvent(
                                "Home Tile Tapped",
                                Analytics.Home.getTileTappedParams(tile.tileType),
                            )
                        }
                        tileAction()
                    },
                    changeMode = changeMode,
                    getColor = { homeScreenPalette.getColor(it) },
                )
            }
        } else {
            // Returns right after the insert call and emits an empty list for now.
            homeRepository.insertDefaultTiles()
            emptyList()
        }
    }.mapLatest {
        // Records the list before it is wrapped, so currentTileList and the UI list hold the same
        // order.
        updateList(it)
        // Each emission becomes a new SnapshotStateList, so local reordering in the UI works on
        // its own copy until saveTileOrder stores it.
        it.toMutableStateList()
    }.stateInDefault(coroutineScope, mutableStateListOf<DisplayTile>())

    // Thin wrapper so the COLOR tap path reads as a single call; the returned value is ignored by
    // its caller.
    private fun updateTileColor(color: TileColor, tileType: TileType) =
        homeRepository.updateTileColorAsync(color, tileType)

    // Reads the selected scheme at call time, not when the dialog was created, so a scheme chosen
    // while the dialog is open is the one applied.
    private fun updateAllTileColor(
        selectedColorsFlow: StateFlow<TileColorScheme>,
        displayTiles: List<DisplayTile>,
    ) = homeRepository.updateAllTileColorsAsync(
        colorScheme = selectedColorsFlow.value,
        tiles = displayTiles,
    )

    // Outside dev mode both scheme lists are empty. Each dev-mode change re-reads the stored
    // custom colors, and mapLatest cancels a read that is still running.
    private fun getCustomColorSchemesFlow(coroutineScope: CoroutineScope): StateFlow<CustomColorScheme> {
        return settingsRepository.devModeFlow.mapLatest { isDevMode ->
            val lightSchemes = mutableListOf<TileColorScheme>()
            val darkSchemes = mutableListOf<TileColorScheme>()
            if (isDevMode) {
                val (lightColors, darkColors) = getActiveCustomColors()
                if (lightColors.isNotEmpty()) {
                    for (color in lightColors) {
                        lightSchemes += TileColorScheme(listOf(color), emptyMap())
                    }
                    // The combined scheme needs at least two colors to differ from the
                    // single-color schemes added above.
                    if (lightColors.size > 1) {
                        lightSchemes += TileColorScheme(lightColors.toList(), emptyMap())
                    }
                }
                // Dark schemes are built the same way, independently of the light ones, so the two
                // lists can have different lengths.
                if (darkColors.isNotEmpty()) {
                    for (color in darkColors) {
                        darkSchemes += TileColorScheme(listOf(color), emptyMap())
                    }
                    if (darkColors.size > 1) {
                        darkSchemes += TileColorScheme(darkColors.toList(), emptyMap())
                    }
                }
            }
            CustomColorScheme(
                lightColorSchemes = lightSchemes,
                darkColorSchemes = darkSchemes,
            )
        }.stateInDefault(
            scope = coroutineScope,
            initialValue = CustomColorScheme(
                lightColorSchemes = emptyList(),
                darkColorSchemes = emptyList(),
            ),
        )
    }

    // Checks each CustomColor entry's light and dark keys separately. An entry with both set
    // appears in both lists, and the lists keep the order of CustomColor.entries.
    private suspend fun getActiveCustomColors(): Pair<List<TileColor>, List<TileColor>> {
        val light = mutableListOf<TileColor>()
        val dark = mutableListOf<TileColor>()

        for (c in CustomColor.entries) {
            // A stored value counts as active whatever it holds; only a null result leaves the
            // color out.
            if (userPreferenceDataSource.getCustomColor(c.lightKey) != null) {
                light += c.toTileColor()
            }
            if (userPreferenceDataSource.getCustomColor(c.darkKey) != null) {
                dark += c.toTileColor()
            }
        }

        return light to dark
    }

    // Only entering COLOR or MOVE is logged; returning to NORMAL or SEARCH_SCREEN logs nothing.
    private fun sendModeChangeAnalytic(mode: Mode) {
        when (mode) {
            COLOR -> {
                analytics.logEvent("Home Change Tile Color Tapped")
            }

            MOVE -> {
                analytics.logEvent("Home Change Move Tiles Tapped")
            }

            NORMAL, Mode.SEARCH_SCREEN -> {}
        }
    }

    // Tiles are matched by type, not by identity, because the lists hold different DisplayTile
    // objects.
    private fun sendTileMovedAnalytic(
        startingList: List<DisplayTile>,
        updatedList: List<DisplayTile>,
        movedTile: DisplayTile,
    ) {
        // Positions are logged one-based. A tile moved from index 2 to index 0 logs 3 and 1. A
        // type missing from a list gives -1 from indexOfFirst and is logged as 0.
        val previousPosition = startingList.indexOfFirst { it.type == movedTile.type }
        val newPosition = updatedList.indexOfFirst { it.type == movedTile.type }
        analytics.logEvent(
            "Home Tile Moved",
            Analytics.Home.getTileMovedParams(
                movedTile.type,
                previousPosition + 1,
                newPosition + 1,
            ),
        )
    }
}

/**
 * Returns the action without running it. Only ORDINANCES_READY, GOSPEL_LIVING and JUST_SERVE use
 * context; only PRAYER_ROLL uses coroutineScope and templeRepository; only PROFILE and
 * MINISTERING_ASSIGNMENT use the unit number and individual id.
 */
fun getTileAction(
    coroutineScope: CoroutineScope,
    toolsConfig: ToolsConfig,
    externalIntents: ExternalIntents,
    templeRepository: TempleRepository,
    type: TileType,
    unitNumber: Long,
    individualUuid: String,
    context: Context,
    navigate: (NavRoute) -> Unit,
    navigateIntent: (Intent) -> Unit,
): () -> Unit = when (type) {
    // UNKNOWN tiles get a no-op, so tapping an unrecognized tile does nothing.
    TileType.UNKNOWN -> {
        {}
    }

    TileType.DIRECTORY -> {
        { navigate(DirectoryListRoute.createRoute(DirectoryUnitType.ECCLESIASTICAL)) }
    }

    TileType.MESSAGES -> {
        { navigate(NotificationCenterRoute.createRoute()) }
    }

    // Both null arguments are passed as is, leaving the route without a specific organization.
    TileType.ORGANIZATIONS -> {
        { navigate(OrganizationRoute.createRoute(null, null)) }
    }

    TileType.REPORTS -> {
        { navigate(LeaderResourcesRoute.createRoute()) }
    }

    TileType.MANAGE_RECORDS -> {
        { navigate(ManageRecordsRoute.createRoute()) }
    }

    TileType.CALENDAR -> {
        { navigate(CalendarAgendaRoute.createRoute()) }
    }

    TileType.GROUPS -> {
        { navigate(CustomListsRoute.createRoute()) }
    }

    TileType.TEMPLES -> {
        { navigate(TemplesRoute.createNavRoute()) }
    }

    TileType.MEETINGHOUSES -> {
        { navigate(MeetinghouseMapsRoute.createRoute()) }
    }

    TileType.MISSIONARY -> {
        { navigate(MissionaryRoute.createRoute()) }
    }

    TileType.FINANCE -> {
        { navigate(FinanceRoute.createRoute()) }
    }

    TileType.UPDATE -> {
        { navigate(AutoUpdateRoute.createRoute()) }
    }

    TileType.SETTINGS -> {
        { navigate(SettingsRoute.createRoute()) }
    }

    TileType.HELP -> {
        { navigate(HelpRoute.createRoute()) }
    }

    // PROFILE and MINISTERING_ASSIGNMENT open the same profile route for the current user; the
    // latter also selects the Ministering tab.
    TileType.PROFILE -> {
        { navigate(IndividualProfileRoute.createRoute(unitNumber, individualUuid)) }
    }

    // The temple lookup runs inside a coroutine launched on the given scope, so navigation happens
    // after the lookup finishes, not during the tap. If that scope is cancelled first, no
    // navigation occurs.
    TileType.PRAYER_ROLL -> {
        // Falls back to a fixed temple id when no temple is assigned
        { coroutineScope.launch { navigate(PrayerRollRoute.createRoute(templeRepository.getFirstAssignedTemple() ?: 790834L)) } }
    }

    TileType.TEMPLE_RECOMMEND -> {
        { navigate(DigitalRecommendRoute.createRoute()) }
    }

    TileType.MINISTERING_ASSIGNMENT -> {
        { navigate(IndividualProfileRoute.createRoute(unitNumber, individualUuid, ProfileTab.Ministering)) }
    }

    // REFERRAL and ASSIGNED_MISSIONARIES reuse the missionary route and differ only in the page
    // they open.
    TileType.REFERRAL -> {
        { navigate(MissionaryRoute.createRoute(MissionaryPages.REFERRALS)) }
    }

    TileType.PAYMENT_REQUEST -> {
        { navigate(PaymentRequestsListRoute.createRoute()) }
    }

    TileType.CLASS_QUORUM_ATTENDANCE -> {
        { navigate(ClassQuorumAttendanceRoute.createRoute()) }
    }

    // Both ministering tiles share one route and differ only in the MinisteringType they pass.
    TileType.MINISTERING_BROTHERS -> {
        { navigate(MinisteringOrganizationRoute.createRoute(MinisteringType.BROTHERS)) }
    }

    TileType.MINISTERING_SISTERS -> {
        { navigate(MinisteringOrganizationRoute.createRoute(MinisteringType.SISTERS)) }
    }

    TileType.COVENANT_PATH_PROGRESS -> {
        { navigate(CovenantPathReportRoute.createRoute()) }
    }

    TileType.UNIT_STATISTICS -> {
        { navigate(UnitStatisticsRoute.createRoute()) }
    }

    TileType.BIRTHDAY_LIST -> {
        { navigate(BirthdayListRoute.createRoute()) }
    }

    TileType.TEMPLE_RECOMMEND_STATUS -> {
        { navigate(TempleRecommendStatusRoute.createRoute()) }
    }

    TileType.ACTION_INTERVIEW -> {
        { navigate(ActionInterviewRoute.createRoute()) }
    }

    TileType.MEMBERS_WITHOUT_CALLINGS -> {
        { navigate(MembersWithoutCallingsRoute.createRoute()) }
    }

    TileType.MEMBERS_WITH_CALLINGS -> {
        { navigate(MembersWithCallingsRoute.createRoute()) }
    }

    TileType.MOVE_RECORDS_REPORT -> {
        { navigate(MemberMoveReportRoute.createRoute()) }
    }

    TileType.QUARTERLY_REPORT -> {
        { navigate(QuarterlyReportRoute.createRoute()) }
    }

    TileType.SACRAMENT_ATTENDANCE -> {
        { navigate(SacramentAttendanceRoute.createRoute()) }
    }

    TileType.HANDBOOK_CALLINGS -> {
        {
            // The URL is read from config when the tile is tapped, not when the action is built,
            // so a config change takes effect on the next tap.
            val intent = externalIntents.createViewIntent(Uri.parse(toolsConfig.handbooksAndCallingsUrl))
            navigateIntent(intent)
        }
    }

    // These deep-link tiles act through the tap-time context rather than the navigate callbacks.
    TileType.ORDINANCES_READY -> {
        { DeepLinkOrdinancesReadyEvent(externalIntents).deepLink(context) }
    }

    TileType.COME_FOLLOW_ME -> {
        {
            // Same pattern as HANDBOOK_CALLINGS: parse the configured URL, wrap it in a view
            // intent and hand it to navigateIntent.
            val intent = externalIntents.createViewIntent(Uri.parse(toolsConfig.comeFollowMeUrl))
            navigateIntent(intent)
        }
    }

    TileType.GOSPEL_LIVING -> {
        { DeepLinkGospelLivingEvent(externalIntents).deepLink(context) }
    }

    TileType.JUST_SERVE -> {
        { DeepLinkJustServeEvent(externalIntents).deepLink(context) }
    }

    TileType.FEEDBACK -> {
        { navigate(FeedbackRoute.createRoute()) }
    }

    // ALL_TEMPLES opens the temples route on its ALL page, while TEMPLES uses the route's default
    // page.
    TileType.ALL_TEMPLES -> {
        { navigate(TemplesRoute.createNavRoute(TemplePages.ALL)) }
    }

    TileType.ASSIGNED_MISSIONARIES -> {
        { navigate(MissionaryRoute.createRoute(MissionaryPages.MISSIONARIES)) }
    }

    TileType.MOVE_RECORDS -> {
        { navigate(MoveMemberRoute.createRoute()) }
    }

    TileType.RECORD_ORDINANCES -> {
        { navigate(RecordOrdinancesRoute.createRoute()) }
    }

    TileType.EXPENSES -> {
        { navigate(ExpensesRoute.createRoute()) }
    }
}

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

    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
    ): HomeUiState {
        val dialogStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

        val startingIndexFlow = MutableStateFlow(0)
        val currentUserFlow = individualRepository.findCurrentUserHeaderInfoFlow()
        // Every screen starts in normal mode; edit modes are entered only through changeMode.
        val modeFlow = MutableStateFlow(Mode.NORMAL)
        // The close action is always shown as given here and only resets the mode to normal,
        // without logging a mode change.
        val appBarActionsFlow: StateFlow<List<AppBarMenuItem.Icon>> = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    icon = Icons.Filled.Close,
                    title = { stringResource(R.string.close_edit_mode) },
                    onClick = { modeFlow.value = NORMAL },
                ),
            ),
        )
        // The default is the first TileColor entry that is neither a custom palette color nor
        // UNKNOWN; first throws if no such entry exists.
        val defaultColor = TileColor.entries
            .filter { it !in HomeScreenPalette.CUSTOM_COLORS }
            .first { it != TileColor.UNKNOWN }
        val selectedColorsFlow = MutableStateFlow(TileColorScheme(listOf(defaultColor), emptyMap()))
        val customColorSchemesFlow = getCustomColorSchemesFlow(coroutineScope)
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
        val helpActionFlow = toolsConfig.homeScreenHelpUrlFlow
            .mapLatest {
                // A null help URL yields no help action, so the menu item is hidden.
                it?.let { url ->
                    AppBarMenuItem.Icon(
                        icon = Icons.AutoMirrored.Rounded.HelpOutline,
                        title = { stringResource(R.string.close_edit_mode) },
                        onClick = { navigateIntent(externalIntents.createViewIntent(Uri.parse(url))) },
                    )
                }
            }
            .stateInDefault(coroutineScope, null)

        // Started without waiting, so the home state is returned before the check finishes.
        homeRepository.verifyTileIntegrityAsync()

        return HomeUiState(
            displayTiles = tileListFlow,
            mode = modeFlow,
            appBarActions = appBarActionsFlow,
            appBarHelpAction = helpActionFlow,
            tileColorScheme = selectedColorsFlow,
            dialogState = dialogStateFlow,
            startingIndexFlow.asStateFlow(),
            onMoveTiles = { tileList, startingTile ->
                sendTileMovedAnalytic(currentTileList, tileList.toList(), startingTile)
                coroutineScope.launch {
                    // The tile worker is scheduled only after the new order is written, so it
                    // reads the updated order.
                    homeRepository.updateTileOrder(tileList)
                    tileUtil.scheduleTileWorker()
                }
            },
            onChangeTileColor = { selectedColorsFlow.value = it },
            onUpdateAllTileColor = {
                coroutineScope.launch {
                    analytics.logEvent("Home Change Apply All Colors Tapped")
                    // When the warning is enabled, colors change only after the dialog is
                    // confirmed; otherwise they change at once.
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
                        updateAllTileColor(selectedColorsFlow, tileListFlow.value.toList())
                        tileUtil.scheduleTileWorker()
                    }
                }
            },
            { startingIndexFlow.value = it },
            getPaletteColor = { homeScreenPalette.getColor(it) },
            customColorScheme = customColorSchemesFlow,
        )
    }

    private fun getSetAllWarningDialog(
        onConfirm: (Boolean) -> Unit,
        dismissDialog: () -> Unit,
    ) = OptionalDialogUiState(
        title = { stringResource(R.string.apply_to_all) },
        text = { Text(stringResource(R.string.apply_to_all_warning)) },
        onConfirm = onConfirm,
        onDismiss = dismissDialog,
        onDismissOption = dismissDialog,
    )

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
        homeRepository.getTilesFlow(),
        selectedColorsFlow,
    ) { currentUser, mode, tiles, tileColors ->
        currentUser ?: return@combine emptyList()
        if (tiles.isNotEmpty()) {
            tiles.map { tile ->
                DisplayTile(
                    width = tile.width,
                    height = tile.height,
                    color = tile.color,
                    type = tile.tileType,
                    onClick = { context ->
                        val tileAction = when (mode) {
                            NORMAL -> getTileAction(
                                coroutineScope = coroutineScope,
                                toolsConfig = toolsConfig,
                                externalIntents = externalIntents,
                                templeRepository = templeRepository,
                                tile = tile.tileType,
                                unitNumber = currentUser.unitNumber,
                                individualUuid = currentUser.individualUuid,
                                context = context,
                                navigate = navigate,
                                navigateIntent = navigateIntent,
                            )

                            COLOR -> {
                                {
                                    // One color is picked at random from the selected scheme on
                                    // every tap, so a scheme with one color always gives that
                                    // color and a multi-color scheme varies per tap.
                                    updateTileColor(tileColors.colors.random(), tile.tileType)
                                    tileUtil.scheduleTileWorker()
                                }
                            }

                            else -> {
                                {}
                            }
                        }

                        if (mode == NORMAL) {
                            analytics.logEvent(
                                eventName = "Home Tile Tapped",
                                eventParams = Analytics.Home.getTileTappedParams(tile.tileType),
                            )
                        }
                        tileAction()
                    },
                    onActionEvent = changeMode,
                    getPaletteColor = { homeScreenPalette.getColor(it) },
                )
            }
        } else {
            // An empty tile table is seeded here and the list stays empty for now; the insert is
            // expected to make getTilesFlow emit again with the new tiles.
            homeRepository.insertDefaultTiles()
            emptyList()
        }
    }.mapLatest {
        // Keeps currentTileList in step with the emitted list so onMoveTiles can compare the order
        // before the move against the new order.
        updateList(it)
        // The list is copied into a snapshot state list so drag-to-reorder can mutate it in place
        // without touching the repository until onMoveTiles runs.
        it.toMutableStateList()
    }.stateInDefault(coroutineScope, mutableStateListOf<DisplayTile>())

    private fun updateTileColor(color: TileColor, tileType: TileType) =
        homeRepository.updateTileColorAsync(color, tileType)

    private fun updateAllTileColor(
        selectedColorsFlow: StateFlow<TileColorScheme>,
        displayTiles: List<DisplayTile>,
    ) = homeRepository.updateAllTileColorsAsync(
        colorScheme = selectedColorsFlow.value,
        tiles = displayTiles,
    )

    // Custom color schemes are offered only in dev mode; outside it both lists are empty.
    private fun getCustomColorSchemesFlow(coroutineScope: CoroutineScope): StateFlow<CustomColorScheme> {
        return settingsRepository.getDevModeFlow().mapLatest { isDevMode ->
            val lightSchemes = mutableListOf<TileColorScheme>()
            val darkSchemes = mutableListOf<TileColorScheme>()
            if (isDevMode) {
                val (lightColors, darkColors) = getActiveCustomColors()
                // Each active custom color gets its own single-color scheme, and when there are
                // two or more a combined scheme is added last; for example, colors A and B give
                // [A], [B], [A, B].
                if (lightColors.isNotEmpty()) {
                    for (color in lightColors) {
                        lightSchemes += TileColorScheme(listOf(color), emptyMap())
                    }
                    if (lightColors.size > 1) {
                        lightSchemes += TileColorScheme(lightColors.toList(), emptyMap())
                    }
                }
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
                lightSchemes = lightSchemes,
                darkSchemes = darkSchemes,
            )
        }.stateInDefault(
            coroutineScope = coroutineScope,
            initialValue = CustomColorScheme(
                lightSchemes = emptyList(),
                darkSchemes = emptyList(),
            ),
        )
    }

    // A custom color counts as active for a theme only when a value is stored under that theme's
    // key, so a color may appear in the light list, the dark list, both or neither.
    private suspend fun getActiveCustomColors(): Pair<List<TileColor>, List<TileColor>> {
        val light = mutableListOf<TileColor>()
        val dark = mutableListOf<TileColor>()

        for (c in CustomColor.entries) {
            if (userPreferenceDataSource.getCustomColor(c.lightKey) != null) {
                light += c.toTileColor()
            }
            if (userPreferenceDataSource.getCustomColor(c.darkKey) != null) {
                dark += c.toTileColor()
            }
        }

        return light to dark
    }

    private fun sendModeChangeAnalytic(mode: Mode) {
        when (mode) {
            COLOR -> {
                analytics.logEvent("Home Change Tile Color Tapped")
            }

            MOVE -> {
                analytics.logEvent("Home Change Move Tiles Tapped")
            }

            // Returning to normal mode is not logged.
            NORMAL -> {}
        }
    }

    private fun sendTileMovedAnalytic(
        startingList: List<DisplayTile>,
        updatedList: List<DisplayTile>,
        movedTile: DisplayTile,
    ) {
        // Positions are found by tile type, which assumes each type appears at most once in a
        // list.
        val previousPosition = startingList.indexOfFirst { it.type == movedTile.type }
        val newPosition = updatedList.indexOfFirst { it.type == movedTile.type }
        analytics.logEvent(
            eventName = "Home Tile Moved",
            eventParams = Analytics.Home.getTileMovedParams(
                movedTile.type,
                previousPosition + 1,
                newPosition + 1,
            ),
        )
    }
}

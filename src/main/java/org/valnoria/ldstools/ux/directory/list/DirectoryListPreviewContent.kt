/*
 * Builds the directory list screen for previews from fixed state, where the flows are
 * MutableStateFlows with constant starting values or preview paging data and each callback given
 * here does nothing. Only the display options sheet state comes from the caller, so previews can
 * vary that sheet while the rest stays the same.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.unitselection.previewUnitSelectionUiState

/**
 * The display options sheet state is the only parameter, so each preview can pass that sheet in a
 * different state into an otherwise identical screen.
 */
@Composable
fun DirectoryListPreviewContent(
    displayOptionsBottomSheetUiState: DisplayOptionsBottomSheetUiState,
) {
    // Drawer state with no selected item, no menu items and loading off, and with click handlers
    // that do nothing.
    val drawerUiState = DrawerUiState(
        selectedMenuItemFlow = MutableStateFlow(null),
        menuItemsFlow = MutableStateFlow(emptyList()),
        onMyAccountClick = {},
        onFeedbackClick = {},
        onDarkThemeClick = {},
        onWhatsNewClick = {},
        onBugReportClick = {},
        onLogoutClick = {},
        isLoadingFlow = MutableStateFlow(false),
    )

    // Screen state with an empty query, two selected filter chips where only the second is
    // dismissible, ecclesiastical empty-screen mode, and the user guide, sort sheet and filter
    // sheet hidden through visibility flows set to false.
    val uiState = DirectoryListUiState(
        queryFlow = MutableStateFlow(""),
        filterChipsFlow = MutableStateFlow(
            listOf(
                FilterChipState(
                    selected = true,
                    dismissible = false,
                    labelRes = { "" },
                    onChipClick = {},
                ),
                FilterChipState(
                    selected = true,
                    dismissible = true,
                    labelRes = { "" },
                    onChipClick = {},
                )
            )
        ),
        directoryListFlow = getPreviewPagingData(),
        emptyScreenModeFlow = MutableStateFlow(EmptyScreenMode.ECCLESIASTICAL),
        menuItemsFlow = MutableStateFlow(emptyList()),
        selectedMenuItemFlow = MutableStateFlow(null),
        userGuideUiModel = UserGuideUiModel(
            visibleStateFlow = MutableStateFlow(false),
            onGotItClick = {}
        ),
        directorySortBottomSheetUiState = DirectorySortBottomSheetUiState(
            visibleStateFlow = MutableStateFlow(false),
            directorySortOptionsFlow = MutableStateFlow(emptyList()),
            showAddress = {},
            sortOption = {},
            onDone = {}
        ),
        directoryFilterBottomSheetUiState = DirectoryFilterBottomSheetUiState(
            visibleStateFlow = MutableStateFlow(false),
            directoryFilterOptionsFlow = MutableStateFlow(emptyList()),
            filterOption = {},
            onDone = {}
        ),
        displayOptionsBottomSheetUiState = displayOptionsBottomSheetUiState,
        unitSelectionBottomSheetUiState = {},
        navigationActions = {},
    )

    // Renders the real screen with this state at full size, with an empty bottom bar and a back
    // action that does nothing.
    DirectoryListScreen(
        uiState = uiState,
        drawerUiState = drawerUiState,
        navUnitViewModel = previewUnitSelectionUiState(),
        bottomBar = {},
        modifier = Modifier.fillMaxSize(),
        onBack = {}
    )
}

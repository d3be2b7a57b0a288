package org.valnoria.ldstools.core.ui.nav.drawer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.FinanceDrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.ManageRecordsUiState
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.MinisteringDrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.MissionaryDrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.ReportsDrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.TempleAndFamilyHistoryDrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.usecase.TopLevelDrawerUiState

/**
 * Callbacks and flows the drawer needs to render and act, passed in so the drawer holds no
 * navigation or update logic of its own.
 */
data class DrawerUiState(
    /** Provides the ability for the drawer to initiate an update flow (true: the profile was clicked) */
    val onUpdateClicked: (Boolean) -> Unit,
    /** Provides the ability for the drawer to initiate a nav to the home screen */
    val onHomeClicked: () -> Unit,
    /** Provides the ability for the drawer to initiate a search screen */
    val onSearchClicked: () -> Unit,
    /** Determines if we should show the nav notification indicator */
    val showNavNotificationFlow: StateFlow<Boolean>,
    /** Use case UI state objects that drive drawer content */
    val topLevelDrawerUiState: TopLevelDrawerUiState,
    val manageRecordsUiState: ManageRecordsUiState,
    val financeUiState: FinanceDrawerUiState,
    val missionaryUiState: MissionaryDrawerUiState,
    val templeAndFamilyHistoryUiState: TempleAndFamilyHistoryDrawerUiState,
    val reportUiState: ReportsDrawerUiState,
    val ministeringDrawerUiState: MinisteringDrawerUiState,
    /** Signals the drawer to navigate somewhere */
    val drawerNavEventFlow: EventStateFlow<DrawerNavEvent>,
) {

    /**
     * Shared constants and sample state for this UI state type.
     */
    companion object {
        /**
         * Width threshold for showing a navigation rail instead of the drawer; the unit is not
         * stated here, so check callers before changing it.
         */
        const val SHOW_NAV_RAIL_AT_WIDTH = 500

        /**
         * Preview-only instance: every flow starts empty or null and every callback does nothing,
         * so nothing navigates or updates when rendered. The nav event flow starts at null,
         * meaning no pending navigation.
         */
        internal val previewUiState =
            DrawerUiState(
                onUpdateClicked = {},
                onHomeClicked = {},
                onSearchClicked = {},
                showNavNotificationFlow = MutableStateFlow(false),
                topLevelDrawerUiState = TopLevelDrawerUiState(
                    MutableStateFlow(null),
                    MutableStateFlow(emptyList()),
                    {},
                    { _, _ -> },
                ),
                manageRecordsUiState = ManageRecordsUiState(
                    MutableStateFlow(emptyList()),
                ),
                financeUiState = FinanceDrawerUiState(
                    MutableStateFlow(emptyList()),
                ),
                missionaryUiState = MissionaryDrawerUiState(
                    MutableStateFlow(emptyList()),
                ),
                templeAndFamilyHistoryUiState = TempleAndFamilyHistoryDrawerUiState(
                    MutableStateFlow(emptyList()),
                ),
                reportUiState = ReportsDrawerUiState(
                    MutableStateFlow(emptyList()),
                ),
                ministeringDrawerUiState = MinisteringDrawerUiState(
                    MutableStateFlow(emptyList()),
                ),
                drawerNavEventFlow = MutableEventStateFlow(null),
            )
    }

}

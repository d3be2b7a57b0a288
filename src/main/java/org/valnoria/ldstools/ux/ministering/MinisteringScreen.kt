package org.valnoria.ldstools.ux.ministering

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.coerceAtMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.modifier.notifyInput
import org.valnoria.ldstools.ui.screen.ScreenType
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.Quarter
import org.valnoria.ldstools.ux.ministering.assigned.AssignedHouseholdList
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedBottomSheetUiState
import org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedUiState
import org.valnoria.ldstools.ux.ministering.district.DistrictScreen
import org.valnoria.ldstools.ux.ministering.district.MinisteringBottomSheetUiState
import org.valnoria.ldstools.ux.ministering.district.MinisteringDistrictUiState
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationList
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedBottomsSheetUiState
import org.valnoria.ldstools.ux.ministering.unassigned.MinisteringUnassignedUiState
import org.valnoria.ldstools.ux.ministering.unassigned.UnassignedHouseholdList
import org.valnoria.mobile.ui.compose.WindowSize

/**
 * Runs navigation and other one-off actions that the view model emits, using this screen's
 * controller and context.
 */
@Composable
fun HandleEvents(
    model: MinisteringViewModel,
    controller: NavController,
) {
    val scope = rememberCoroutineScope()
    // A non-null value is a pending action event; while it stays non-null it is handed to the
    // model again on each recomposition.
    val event = model.actionEventFlow.collectAsStateWithLifecycle().value
    if (event != null) {
        val context = LocalContext.current
        // The coroutine scope is remembered so that work launched while handling an event survives
        // recomposition and is cancelled when this composable leaves.
        model.processActionEvent(controller, event, context, scope)
    }
}

@Composable
fun DetailScreen(
    state: DetailState,
    quarter: Quarter,
    assignedUiState: MinisteringAssignedUiState,
    assignedBottomSheetUiState: MinisteringAssignedBottomSheetUiState,
    unassignedUiState: MinisteringUnassignedUiState,
    unassignedBottomSheetUiState: MinisteringUnassignedBottomsSheetUiState,
    districtUiState: MinisteringDistrictUiState,
    districtBottomSheetUiState: MinisteringBottomSheetUiState,
    dismissUnassignedBottomSheet: () -> Unit,
    modifier: Modifier,
) {
    // Exactly one detail pane is composed, chosen by state; the three variants cover every value.
    when (state) {
        DetailState.ASSIGNED -> AssignedHouseholdList(
            assignedUiState,
            assignedBottomSheetUiState,
            quarter,
            modifier,
        )

        DetailState.UNASSIGNED -> UnassignedHouseholdList(
            unassignedUiState,
            unassignedBottomSheetUiState,
            dismissUnassignedBottomSheet,
            modifier,
        )

        DetailState.DISTRICT -> DistrictScreen(districtUiState, districtBottomSheetUiState, quarter, modifier)
    }
}

@Composable
fun ListDetailScreen(model: MinisteringViewModel, state: DetailState) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // List takes half the available width, capped at the theme's list width
        val listWidth = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MinisteringOrganizationList(
                model.organizationUiState,
                model.unitSelectionUiState,
                model.selectedDistrictUuidFlow,
                model.detailStateFlow,
                Modifier
                    .width(listWidth)
                    .notifyInput { model.onInteractWithList() },
                true
            )

            VerticalDivider()

            DetailScreen(
                state = state,
                quarter = model.quarter,
                assignedUiState = model.assignedUiState,
                assignedBottomSheetUiState = model.assignedBottomSheetUiState,
                unassignedUiState = model.unassignedUiState,
                unassignedBottomSheetUiState = model.unassignedBottomSheetUiState,
                districtUiState = model.districtUiState,
                districtBottomSheetUiState = model.districtBottomSheetUiState,
                dismissUnassignedBottomSheet = { model.dismissUnassignedBottomSheet() },
                modifier = Modifier
                    .weight(1f)
                    .notifyInput { model.onInteractWithDetail() }
            )
        }
    }
}

/**
 * Only compact windows show one pane at a time, choosing the detail pane when showDetail is true;
 * all larger sizes show both side by side.
 */
@Composable
fun getScreenType(windowSize: WindowSize, showDetail: Boolean): ScreenType =
    when (windowSize) {
        WindowSize.COMPACT -> if (showDetail) ScreenType.DETAIL else ScreenType.LIST
        else -> ScreenType.LIST_DETAIL
    }

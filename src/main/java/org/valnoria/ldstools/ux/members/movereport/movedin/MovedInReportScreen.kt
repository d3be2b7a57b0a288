package org.valnoria.ldstools.ux.members.movereport.movedin

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ux.members.movereport.HandleMoveNavigation

object MovedInReportScreen {

    @Composable
    fun Content(
        navigate: (viewModelNavigator: ViewModelNavigator, viewModelNav: ViewModelNav) -> Unit,
        modifier: Modifier = Modifier,
        model: MovedInReportViewModel = hiltViewModel(),
    ) {
        // Called on every recomposition so navigation events from the view model reach the
        // supplied navigate callback while this screen is shown.
        model.HandleMoveNavigation(navigate)

        val membersMovedIn = model.membersMovedInFlow.collectAsState().value
        val networkConnected = model.networkConnectedFlow.collectAsState().value
        // Read alongside network state so each row can decide whether contacting the prior leader
        // is offered.
        val cdolAccess = model.cdolAccessFlow.collectAsState().value

        // A null list renders an empty Box carrying the same modifier, so layout keeps its size
        // and position until data arrives; an empty list still goes to MovedInList.
        membersMovedIn?.let { movedInList ->
            MovedInList(
                movedInList = movedInList,
                onRecordClicked = { model.onRecordClicked(it) },
                cdolAccess = cdolAccess,
                onContactPriorLeaderClicked = { model.onContactPriorLeaderClicked(it) },
                networkConnected = networkConnected,
                unitSelectionUiState = model.unitSelectionUiState,
                modifier = modifier,
            )
        } ?: Box(modifier)
    }
}

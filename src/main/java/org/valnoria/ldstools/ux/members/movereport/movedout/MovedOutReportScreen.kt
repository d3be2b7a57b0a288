package org.valnoria.ldstools.ux.members.movereport.movedout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ux.members.movereport.HandleMoveNavigation

object MovedOutReportScreen {

    @Composable
    fun Content(
        navigate: (ViewModelNavigator, ViewModelNav) -> Unit,
        modifier: Modifier = Modifier,
        model: MovedOutReportViewModel = hiltViewModel(),
    ) {
        // Called on every recomposition before any content, so navigation events are handled even
        // while the list is still loading.
        HandleMoveNavigation(model, navigate)

        // A null value means the list has not loaded yet, which is distinct from an empty list; an
        // empty list still renders MovedOutList.
        val membersMovedOut = model.membersMovedOutFlow.collectAsState().value
        if (membersMovedOut != null) {
            MovedOutList(
                membersMovedOut = membersMovedOut,
                onMemberMovedOut = { model.onMemberClicked(it) },
                cdolAccess = model.cdolAccessFlow,
                unitSelectionUiState = model.unitSelectionUiState,
                modifier = modifier,
            )
        } else {
            // Keeps the caller's modifier applied so layout size and position hold while loading.
            Box(modifier)
        }
    }
}

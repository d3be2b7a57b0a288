/*
 * Groups the state flows a custom-list view observes, plus the callback it invokes when an
 * individual is tapped.
 */
package org.valnoria.ldstools.ux.customlist.view

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Holds flows rather than snapshots, so each part can update on its own.
 */
data class CustomListViewUiState(
    val individualsFlow: StateFlow<IndividualsState>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val dialogStateFlow: StateFlow<DialogUiState<*>?>,
    val listNameFlow: StateFlow<String?>,
    val onIndividualClicked: (DisplayIndividualPhoto) -> Unit,
)

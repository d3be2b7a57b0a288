/*
 * Bundles the drawer's observable header, entries and notification state with its click callbacks
 * into one value, plus an inert instance for previews.
 */
package org.valnoria.ldstools.ux.drawer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ux.drawer.DrawerViewModel.DrawerUiModel
import org.valnoria.ldstools.ux.drawer.DrawerViewModel.Header

/**
 * The flows are typed as read-only StateFlow, so holders can observe them but not push values;
 * onEntryClicked receives the tapped MenuItem.
 */
data class DrawerUiState(
    val headerFlow: StateFlow<Header?>,
    val entriesFlow: StateFlow<List<DrawerUiModel>>,
    val onEntryClicked: (DrawerUiModel.MenuItem) -> Unit,
    val onUserClicked: () -> Unit,
    val onUpdateClicked: (Boolean) -> Unit,
    val onDigitalRecommendClicked: () -> Unit,
    val onHomeClicked: () -> Unit,
    val onSearchClicked: () -> Unit,
    val showNavNotificationFlow: StateFlow<Boolean>,
) {

    companion object {
        /**
         * Starts with a null header, no entries and a false notification flag, and every callback
         * ignores its input.
         */
        val previewUiState = DrawerUiState(
            headerFlow = MutableStateFlow(null),
            entriesFlow = MutableStateFlow(emptyList()),
            onEntryClicked = {},
            onUserClicked = {},
            onUpdateClicked = {},
            onDigitalRecommendClicked = {},
            onHomeClicked = {},
            onSearchClicked = {},
            showNavNotificationFlow = MutableStateFlow(false),
        )
    }
}

/*
 * Builds the screen for editing which custom lists an individual belongs to. Content connects a
 * Hilt view model and the activity-scoped drawer view model to a private stateless screen. That
 * screen lays out an app bar, an add button and a scrolling column of checkable list rows. All
 * data arrives as flows on CustomListSelectionUiState, and every user action is a callback on that
 * same state. The composables keep nothing of their own except scroll position, and the preview
 * drives the same screen with provider states and a stub drawer.
 */
package org.valnoria.ldstools.ux.customlist.selection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object CustomListSelectionScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CustomListSelectionViewModel = hiltViewModel(),
        // the drawer view model is scoped to the hosting activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Lets the view model drive navigation and dialogs. The stateless screen below only
        // renders its state and forwards clicks.
        HandleNavigation(viewModel, navController)
        viewModel.uiState.dialogStateFlow.HandleDialogUiState()

        // The drawer handler is passed as a composable lambda, so the scaffold decides where it is
        // composed.
        CustomListSelectionScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = {
                HandleDrawerNavigation(drawerViewModel, navController)
            },
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

@Composable
private fun CustomListSelectionScreen(
    uiState: CustomListSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The close icon calls onDiscardChanges. The menu items are collected here, so the bar updates
    // whenever the flow emits a new menu.
    NavigationScaffold(drawerUiState, handleDrawerNavigation, modifier, topBar = {
        ToolsAppBar(
            title = stringResource(id = R.string.edit_lists),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = { NavCloseIcon(uiState.onDiscardChanges) },
            actions = { AppBarMenu(uiState.menuItemsFlow.collectAsStateWithLifecycle().value) },
        )
    }, floatingActionButton = {
        FloatingActionButton(onClick = uiState.onCreateNewListClicked) {
            // With a null contentDescription, accessibility services treat the icon as decorative.
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }, content = { paddingValues ->
        CustomListSelection(uiState, Modifier.sizeForLarge().padding(paddingValues))
    })
}

@Composable
private fun CustomListSelection(uiState: CustomListSelectionUiState, modifier: Modifier = Modifier) {
    // A null individual only skips the header row and its divider. The list rows below still
    // render.
    val individualListItem = uiState.individualFlow.collectAsStateWithLifecycle().value
    // Held as a State and read inside the Column, so a changed selection recomposes the column's
    // content.
    val listSelectionsUiState = uiState.listSelectionsFlow.collectAsStateWithLifecycle()
    // Column with verticalScroll composes every row at once, unlike a lazy list, and lets a long
    // set of lists scroll.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (individualListItem != null) {
            ListItem(headlineContent = { Text(individualListItem.displayName) })
            HorizontalDivider()
        }
        // One row per list. If there are no items, only the individual's header is shown.
        listSelectionsUiState.value.items.forEach { listSelectionItemUiState ->
            ListItem(
                headlineContent = { Text(listSelectionItemUiState.item.name) },
                modifier = Modifier.toggleable(listSelectionItemUiState.selected) {
                    uiState.onItemClicked(listSelectionItemUiState.item)
                },
                trailingContent = { Checkbox(checked = listSelectionItemUiState.selected, onCheckedChange = null) },
            )
        }
    }
}

/**
 * Renders the screen once for each state supplied by the provider, on every device configuration
 * that PreviewAllDevices lists.
 */
@PreviewAllDevices
@Composable
fun CustomListSelectionPreview(
    @PreviewParameter(CustomListSelectionUiStatePreviewProvider::class) customListSelectionUiState: CustomListSelectionUiState,
) {
    // Stub drawer state with a null value, an empty list, six no-op callbacks and a false flag. It
    // is enough for the scaffold to draw.
    val drawerUiState = DrawerUiState(
        MutableStateFlow(null),
        MutableStateFlow(emptyList()),
        {},
        {},
        {},
        {},
        {},
        {},
        MutableStateFlow(false),
    )

    // Theme and Surface give the preview the same colours and typography as the running app.
    AppTheme {
        Surface {
            CustomListSelectionScreen(
                uiState = customListSelectionUiState,
                drawerUiState = drawerUiState,
                handleDrawerNavigation = {},
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

}

/*
 * Draws the screen for picking items from a list, driven by flows on the view model's uiState.
 * Content wires up navigation, runs each one-off Action emitted on actionEventFlow, and passes the
 * state down to ActionableItemSelection. ActionableItemSelection wraps the drawer scaffold and app
 * bar around ItemSelection. ItemSelection turns the list of UI models into sticky headers and
 * checkbox rows. Clicks go back through uiState.onItemClick, and selection changes reach the
 * screen only as new flow values.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object ActionableItemSelectionScreen {

    /**
     * viewModel uses hiltViewModel's default scope, while drawerViewModel is scoped to the
     * activity through requireActivity, so the drawer state outlives this destination.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ActionableItemSelectionViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {

        HandleNavigation(viewModel, navController)

        val uiState = viewModel.uiState
        val action by uiState.actionEventFlow.collectAsStateWithLifecycle()
        // Run the pending action once, then clear the event
        action?.let {
            it.perform(LocalContext.current, navController)
            // Clearing after perform matters because the collected value stays non-null otherwise,
            // and the same action would run again on every recomposition.
            uiState.actionEventFlow.reset(it)
        }

        ActionableItemSelection(
            uiState = uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            onNavClose = { navController.popBackStack() },
        )
    }
}

@Composable
internal fun ActionableItemSelection(
    uiState: ActionableItemSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: (@Composable () -> Unit),
    modifier: Modifier = Modifier,
    onNavClose: () -> Unit,
) {
    // The subtitle and menu flows are collected inside the top bar lambdas, so their updates
    // recompose only the app bar and not the list.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            val subtitle by uiState.subtitleFlow.collectAsStateWithLifecycle()
            ToolsAppBar(
                title = stringResource(R.string.select_individuals_title),
                navigationIcon = {
                    NavCloseIcon(onClick = onNavClose)
                },
                subtitle = subtitle,
                actions = {
                    val menuActions by uiState.menuActionsFlow.collectAsStateWithLifecycle()
                    AppBarMenu(menuItems = menuActions)
                },
                modifier = Modifier.fillMaxWidth()
            )
        },
    ) { paddingValues ->
        ItemSelection(uiState = uiState, modifier = Modifier.sizeForLarge().padding(paddingValues))
    }
}

/**
 * The opt-in is needed for stickyHeader, which is experimental in foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemSelection(uiState: ActionableItemSelectionUiState, modifier: Modifier) {
    // Nothing is shown until the list has been loaded
    val uiModels = uiState.listItemsFlow.collectAsStateWithLifecycle().value ?: return
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // An empty list differs from the null not-yet-loaded state: it shows a centred message
        // instead of nothing.
        if (uiModels.isEmpty()) {
            Text(
                text = stringResource(R.string.list_is_empty),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
            )
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Models that are neither Header nor SelectableActionableItem are skipped. Each
                // header stays pinned until the next header pushes it away.
                uiModels.forEach { uiModel ->
                    if (uiModel is ActionableItemSelectionUiModel.Header) {
                        stickyHeader { Header(header = uiModel, modifier = Modifier.fillMaxWidth()) }
                    } else if (uiModel is ActionableItemSelectionUiModel.SelectableActionableItem) {
                        // The shared contentType lets LazyColumn reuse compositions between item
                        // rows, kept apart from the headers.
                        item(contentType = "ListItem") {
                            // clickable is disabled for unselectable items, so their taps never
                            // reach onItemClick. The row, not the checkbox, takes the input.
                            SelectableItem(
                                item = uiModel,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(enabled = uiModel.selectable) {
                                        uiState.onItemClick(uiModel)
                                    },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun Header(header: ActionableItemSelectionUiModel.Header, modifier: Modifier) {
    // The opaque surface background stops rows that scroll under the sticky header from showing
    // through.
    Row(
        modifier = modifier.background(MaterialTheme.colorScheme.surface),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(
            onClick = header.onButtonClick,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(header.buttonText())
        }
        // The weighted spacer pushes the header text to the end of the row and leaves the button
        // at the start.
        Spacer(Modifier.weight(1f))
        Text(
            text = header.text(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

@Composable
internal fun SelectableItem(item: ActionableItemSelectionUiModel.SelectableActionableItem, modifier: Modifier = Modifier) {
    // Both values are turned into plain strings with toString before display. additionalInfo stays
    // null when absent.
    val headline = item.actionableItem.displayName.toString()
    val supportingText = item.actionableItem.additionalInfo?.toString()
    // With no additional info, supportingContent is null, so ListItem shows only the headline.
    // Because onCheckedChange is null, the checkbox only shows the state. Unselectable items get a
    // headline dimmed to 0.3 alpha.
    ListItem(
        headlineContent = { Text(headline) },
        modifier = modifier,
        supportingContent = supportingText?.let { { Text(it) } },
        leadingContent = { Checkbox(checked = item.selected, onCheckedChange = null, enabled = item.selectable) },
        colors = ListItemDefaults.colors(
            headlineColor = MaterialTheme.colorScheme.onSurface.copy(alpha = if (item.selectable) 1f else 0.3f)
        ),
    )
}

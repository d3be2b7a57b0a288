/*
 * Draws the finance screen in Compose. Content takes the finance view model and the activity-wide
 * drawer view model from Hilt and passes their state to the stateless FinanceScreen. FinanceScreen
 * lays out a drawer scaffold with a back arrow in the app bar and a pull-to-refresh area. Inside
 * that area, the nullable maintenance flag chooses between a maintenance message and the entry
 * list. Each list row sends its click back through the UI state's callback.
 */
package org.valnoria.ldstools.ux.finance

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CashAccount
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object FinanceScreen {
    /**
     * Both view models have defaults, so a caller normally passes only the controller; tests or
     * previews can pass their own instances.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: FinanceViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        // Runs on every composition of Content, before the screen is drawn, with the same view
        // model and controller the screen uses.
        HandleNavigation(viewModel, navController)

        // The drawer handler is passed as a composable lambda, so NavigationScaffold decides where
        // it is composed. Back navigation calls navigateUp on the same controller.
        FinanceScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateUp = { navController.navigateUp() },
        )
    }
}

@Composable
fun FinanceScreen(
    uiState: FinanceUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    navigateUp: () -> Unit,
) {

    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED, and
    // each new value recomposes this function.
    val maintenanceMode by uiState.maintenanceModeFlow.collectAsStateWithLifecycle()
    val refreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // A pull gesture calls uiState.onRefresh. The indicator keeps spinning until refreshingFlow
    // emits false again.
    val refreshState = rememberPullRefreshState(refreshing, uiState.onRefresh)

    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.finance),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(refreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // The flag is Boolean?, so there are three cases. true shows the maintenance view,
            // false shows the menu, and null draws nothing, which leaves only the refresh
            // indicator.
            when (maintenanceMode) {
                true -> FinanceMaintenance(modifier = Modifier.fillMaxSize())
                false -> FinanceMenu(uiState = uiState, modifier = Modifier.fillMaxSize())
                else -> {}
            }

            // It is declared after the content, so the Box draws it on top at the top center.
            PullRefreshIndicator(refreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
private fun FinanceMenu(
    uiState: FinanceUiState,
    modifier: Modifier = Modifier,
) {
    // The entries are read inside FinanceMenu, so a list change recomposes only the menu and not
    // the whole scaffold.
    val entries by uiState.entriesFlow.collectAsStateWithLifecycle()

    LazyColumn(
        modifier = modifier,
    ) {
        // Entries are laid out by position. Each model draws itself through the FinanceListItem
        // extension and gets the shared click callback.
        items(entries) {
            it.FinanceListItem(onEntryClick = uiState.onEntryClick)
        }
    }
}

/**
 * A header draws its text as a section header; a list entry draws its label as a row that reports
 * the click.
 */
@Composable
private fun FinanceViewModel.UiModel.FinanceListItem(onEntryClick: (FinanceViewModel.UiModel.ListEntry) -> Unit) {
    // A ListEntry passes itself to onEntryClick, so the callback receives the clicked model and
    // not an index.
    when (this) {
        is FinanceViewModel.UiModel.Header -> TextHeader(text = stringResource(text))
        is FinanceViewModel.UiModel.ListEntry -> ListItem(
            headlineContent = { Text(text = stringResource(entry.text)) },
            modifier = Modifier.clickable { onEntryClick(this) },
        )
    }
}

@Composable
private fun FinanceMaintenance(modifier: Modifier = Modifier) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The child's align(Center) overrides the Box's TopStart alignment, so the icon and
        // message sit centered in the full-size box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tint and the text color below both use onSurfaceVariant, so the icon and message
            // match in any color scheme.
            Image(
                imageVector = AppIcons.Filled.CashAccount,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .size(128.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant)
            )
            // Padding is 24dp on each side with centered text, so long translations wrap within
            // the screen width.
            Text(
                text = stringResource(R.string.finance_maintenance_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium,
            )
        }

    }
}

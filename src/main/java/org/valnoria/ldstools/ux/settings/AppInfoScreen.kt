/*
 * Builds the app info screen. Content wraps a navigation drawer scaffold with an app bar whose up
 * icon pops the back stack, and passes the view model's statsFlow to AppInfo. AppInfo collects
 * that flow and draws each model as one row of a lazy list, so any new list pushed into the flow
 * redraws the rows without further calls.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

/**
 * Holds the screen's entry point and keeps no state of its own.
 */
object AppInfoScreen {

    /**
     * Both view models default to Hilt lookups, so callers normally pass only the NavController.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: AppInfoViewModel = hiltViewModel(),
        // The drawer view model is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity() as ViewModelStoreOwner),
    ) {
        // The drawer state and navigation handler come from the activity-scoped drawer view model.
        // The body gets the scaffold's padding so it clears the app bar.
        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.app_info),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                )
            },
        ) { paddingValues ->
            AppInfo(
                statsFlow = viewModel.statsFlow,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }
}

/**
 * The app info rows in list order: a statistic shows its title over its value, a button its text.
 */
@Composable
fun AppInfo(statsFlow: StateFlow<List<UiModel>>, modifier: Modifier = Modifier) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest list.
    val stats by statsFlow.collectAsStateWithLifecycle()
    LazyColumn(modifier = modifier) {
        // Rows are keyed by adapterId, so each model in the list needs a distinct value because
        // LazyColumn throws on duplicate keys.
        items(stats, key = { it.adapterId }) { model ->
            when (model) {
                is UiModel.Statistics -> ListItem(
                    headlineContent = { Text(model.title) },
                    supportingContent = { Text(model.value) },
                )
                is UiModel.Button -> TextButton(onClick = model.onClick) { Text(model.text) }
            }
        }
    }
}

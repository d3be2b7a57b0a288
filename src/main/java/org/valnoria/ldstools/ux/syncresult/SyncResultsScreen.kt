/*
 * Shows the outcome of a data sync as a scrollable screen inside the app's drawer scaffold.
 * Content gets the screen's view model and the activity-scoped drawer view model, hooks navigation
 * up to the NavController, and passes only state objects and lambdas to SyncResultScreen. Because
 * SyncResultScreen needs no Hilt, the preview at the end can drive it too. SyncResultScreen draws
 * an app bar with an up button and leaves the body to SyncDataState. SyncDataState collects the
 * sync data flow and draws up to three cards through FeatureSetCard, one for each non-empty
 * feature group.
 */
package org.valnoria.ldstools.ux.syncresult

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object SyncResultsScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: SyncResultsViewModel = hiltViewModel(),
        // The drawer view model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // The view model delegates ViewModelNav, so passing it here along with the controller lets
        // navigation that the view model asks for be carried out on this screen.
        HandleNavigation(viewModel, navController)

        // From here down only state holders and lambdas are passed, so the screen below never
        // touches a view model or the NavController directly. Drawer navigation is wrapped in a
        // composable lambda so the scaffold decides where it runs.
        SyncResultScreen(
            uiState = viewModel.uiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateUp = { navController.navigateUp() }
        )
    }
}

/**
 * Stateless screen body. The scaffold supplies the drawer, and the top bar's up button calls
 * navigateUp. The content area gets the scaffold's padding values so it is not drawn under the app
 * bar.
 */
@Composable
fun SyncResultScreen(
    uiState: SyncResultUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    navigateUp: () -> Unit,
) {
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.sync_results),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        SyncDataState(
            uiState = uiState,
            modifier = Modifier.sizeForLarge().padding(paddingValues),
        )
    }
}

/**
 * Draws the three feature groups of the current sync data as stacked cards.
 */
@Composable
private fun SyncDataState(
    uiState: SyncResultUiState,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn, not even an empty column, until the flow holds a non-null value.
    // Collection follows the lifecycle, so it pauses while the screen is not at least started.
    val syncDataState = uiState.syncDataStateFlow.collectAsStateWithLifecycle().value ?: return

    // The scroll modifier is added after the size and padding modifiers, so the cards scroll
    // inside the padded area.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        // The cards always come in this order: unavailable, then out of date, then available. An
        // empty group gives no card at all. For example, two available features and nothing else
        // show only the available card.
        if (syncDataState.unavailable.isNotEmpty()) {
            FeatureSetCard(
                features = syncDataState.unavailable,
                title = stringResource(R.string.unavailable_data),
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                },
            )
        }

        if (syncDataState.outOfDate.isNotEmpty()) {
            FeatureSetCard(
                features = syncDataState.outOfDate,
                title = stringResource(R.string.out_of_date_data),
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                },
            )
        }

        // This is the only group that uses a green check icon. The other two share the info icon
        // in the primary colour.
        if (syncDataState.available.isNotEmpty()) {
            FeatureSetCard(
                features = syncDataState.available,
                title = stringResource(R.string.available_data),
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.CheckCircle,
                        contentDescription = null,
                        tint = Color.Green,
                    )
                },
            )
        }
    }
}

/**
 * One elevated card with a header, followed by one list item for each feature that has a title.
 */
@Composable
private fun FeatureSetCard(
    features: List<Feature>,
    title: String,
    leadingIcon: @Composable () -> Unit,
) {
    ElevatedCard(
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        CardHeader(title = title, leadingIcon = leadingIcon)

        // A feature whose title is null is skipped, even if it has subtitles. A card whose
        // features all lack titles shows only its header.
        features.forEach { feature ->
            if (feature.title != null) {
                // Subtitles are joined with newlines, so ["a", "b"] shows as two lines. With no
                // subtitles an empty lambda is passed instead of text.
                ListItem(
                    headlineContent = { Text(text = stringResource(feature.title)) },
                    supportingContent = if (feature.subTitles.isNotEmpty()) {
                        { Text(text = feature.subTitles.joinToString("\n")) }
                    } else {
                        {}
                    },
                )
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun SyncResultsPreview(
    @PreviewParameter(PreviewSyncResultUiStatePreviewProvider::class)
    syncResultUiState: SyncResultUiState,
) {
    // The drawer state is built from fixed flows and no-op callbacks, so the screen renders
    // without a real drawer view model.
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
    AppTheme {
        Surface {
            SyncResultScreen(
                uiState = syncResultUiState,
                drawerUiState = drawerUiState,
                handleDrawerNavigation = {},
                navigateUp = {},
            )
        }
    }
}

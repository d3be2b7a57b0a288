/*
 * Shows the ordinance submission flow as an adaptive list, detail and extra pane layout inside the
 * app's drawer scaffold. The view model supplies every piece of state: pane navigation state,
 * detail and extra state flows, and the list state with its snackbar flow. Content collects these
 * flows and passes the values into the three panes. It wires the snackbar and back handling around
 * the panes.
 */
package org.valnoria.ldstools.ux.record.ordinances.submit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.core.ui.adaptive.HandlePaneNav
import org.valnoria.ldstools.core.ui.adaptive.isDetailPaneVisible
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinanceDetailScreen
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinanceExtraScreen
import org.valnoria.ldstools.ux.record.ordinances.candidate.CandidateListScreen

object SubmitOrdinationScreen {

    @Composable
    fun Content(
        controller: NavController,
        model: SubmitOrdinationViewModel = hiltViewModel(),
        // The drawer view model is shared across the whole activity
        drawerModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // This is read directly rather than collected; it goes to HandlePaneNav, and its
        // onNavigateBack drives the app bar's up icon.
        val paneNavUiState = model.paneNavUiState

        // Collected with lifecycle awareness, so collection stops while the screen is below
        // STARTED; the detail and extra panes receive the current values.
        val detailUiStateFlow by model.detailUiStateFlow.collectAsStateWithLifecycle()
        val extraUiStateFlow by model.extraUiStateFlow.collectAsStateWithLifecycle()

        // The directive comes from the current window size, so on medium-width windows two panes
        // sit side by side.
        val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
            scaffoldDirective = calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth(currentWindowAdaptiveInfo())
        )

        // A null value means there is no message; otherwise it is a string resource id, resolved
        // here because stringResource cannot be called inside LaunchedEffect.
        val snackbarMessage by model.listUiState.snackbarFlow.collectAsStateWithLifecycle()
        val snackbarText = snackbarMessage?.let { stringResource(it) }
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on the resolved text, so each new message restarts the effect; showSnackbar
        // suspends until the snackbar is dismissed or its short duration ends, and only then is
        // the message cleared.
        LaunchedEffect(snackbarText) {
            snackbarText?.let {
                snackbarHostState.showSnackbar(message = it, duration = SnackbarDuration.Short)
                model.listUiState.dismissSnackbar()
            }
        }

        // Remembered per controller so the lambda stays the same across recompositions; the
        // trailing Unit discards popBackStack's Boolean so the lambda matches a () -> Unit
        // parameter.
        val onBack = remember(controller) {
            {
                controller.popBackStack()
                Unit
            }
        }

        // The navigator, pane state and back callback are handed over together so pane navigation
        // can fall back to leaving the screen.
        HandlePaneNav(navigator = navigator, paneNavUiState = paneNavUiState, onBack = onBack)
        model.HandleNavigation(controller = controller)

        NavigationScaffold(
            drawerUiStateFlow = drawerModel.drawerUiState,
            drawerNavigator = controller.defaultDrawerNavigator(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(model.title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = paneNavUiState.onNavigateBack) },
                )
            },
            snackbarHost = {
                SnackbarHost(
                    snackbarHostState,
                    snackbar = { data -> Snackbar(data) }
                )
            },
        ) { padding ->
            ListDetailPaneScaffold(
                directive = navigator.scaffoldDirective,
                value = navigator.scaffoldValue,
                listPane = {
                    AnimatedPane(modifier = Modifier.fillMaxSize()) {
                        // The list is told whether the detail pane is currently showing.
                        CandidateListScreen(model.listUiState, navigator.isDetailPaneVisible, Modifier.fillMaxSize())
                    }
                },
                detailPane = {
                    AnimatedPane(modifier = Modifier.fillMaxSize()) {
                        // Remembered per navigator and pane state; it moves the scaffold to the
                        // extra pane.
                        val onShowExtra = remember(navigator, paneNavUiState) {
                            { navigator.navigateTo(ListDetailPaneScaffoldRole.Extra) }
                        }
                        RecordOrdinanceDetailScreen(detailUiStateFlow, {}, onShowExtra, Modifier.fillMaxSize())
                    }
                },
                modifier = Modifier.fillMaxSize().padding(padding),
                extraPane = {
                    AnimatedPane(modifier = Modifier.fillMaxSize()) {
                        // The extra pane renders the collected extra state.
                        RecordOrdinanceExtraScreen(extraUiStateFlow, Modifier.fillMaxSize())
                    }
                },
            )
        }
    }

}

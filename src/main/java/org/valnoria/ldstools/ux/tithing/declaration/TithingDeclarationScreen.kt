/*
 * Builds the tithing declaration screen as an adaptive list, detail and contact pane layout inside
 * the navigation drawer scaffold. Content takes flows and callbacks from the Hilt view model,
 * composes handlers for contact events, map location, device location, dialogs and navigation,
 * then passes everything to the stateless TithingDeclarationScreen. That function drives the panes
 * through HandlePaneNav and paneNavUiState, shows snackbar messages and clears each one after it
 * is shown, and replaces the whole layout with the info screen whenever info state is present. The
 * preview calls the same function with empty flows and stub drawer values.
 */
package org.valnoria.ldstools.ux.tithing.declaration

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactScreen
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import org.valnoria.ldstools.core.ui.nav.HandleViewModelNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.ui.adaptive.HandlePaneNav
import org.valnoria.ldstools.core.ui.adaptive.PaneNavUiState
import org.valnoria.ldstools.core.ui.adaptive.isDetailPaneVisible
import org.valnoria.ldstools.core.ui.adaptive.isExtraPaneVisible
import org.valnoria.ldstools.core.ui.adaptive.isListPaneVisible
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerNavigator
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.core.ui.nav.drawer.PreviewDrawerNavigator
import org.valnoria.ldstools.ux.directory.profile.contact.IndividualContactUiState
import org.valnoria.ldstools.ux.directory.profile.contact.ProfileContactWithScaffold
import org.valnoria.ldstools.ux.tithing.declaration.detail.TithingDeclarationDetailScreen
import org.valnoria.ldstools.ux.tithing.declaration.detail.TithingDeclarationDetailUiState
import org.valnoria.ldstools.ux.tithing.declaration.info.TithingDeclarationInfoScreen
import org.valnoria.ldstools.ux.tithing.declaration.info.TithingDeclarationInfoUiState
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationListScreen
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationListUiState

/**
 * Holds the entry point that is bound to the view model; the top-level function below takes plain
 * state, so the preview can call it without a view model.
 */
object TithingDeclarationScreen {

    @OptIn(ExperimentalMaterial3AdaptiveApi::class)
    @Composable
    fun Content(
        navController: NavController,
        model: TithingDeclarationViewModel = hiltViewModel(),
        // The drawer state is shared across screens, so it is scoped to the activity
        drawerModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {

        // These handlers are composed before the layout, so they are connected to the view model's
        // event, map, dialog and navigation flows for as long as this screen is in composition.
        HandleContactEvents(model.eventsFlow, model.viewModelScope, navController)
        IndividualContactScreen.HandleGetLocation(model.getLocationOnMapFlow, model::onMapResult)
        IndividualContactScreen.HandleDeviceLatLng(model.deviceLatLngRequestFlow)
        model.dialogFlow.HandleDialogUiState()
        HandleViewModelNavigation(model, navController)

        // Only the extra pane state is collected here. The info, detail and snackbar flows are
        // passed down as flows and collected further in.
        TithingDeclarationScreen(
            infoUiStateFlow = model.infoUiStateFlow,
            listUiState = model.listUiState,
            detailUiStateFlow = model.detailUiState,
            extraUiState = model.extraUiStateFlow.collectAsStateWithLifecycle().value,
            paneNavUiState = model.paneNavUiState,
            drawerUiState = drawerModel.drawerUiState,
            drawerNavigator = navController.defaultDrawerNavigator(),
            snackbarFlow = model.snackbarFlow,
            dismissSnackbar = model::dismissSnackbar,
            navigateUp = { navController.popBackStack() },
        )
    }

}

@Composable
@ExperimentalMaterial3AdaptiveApi
fun TithingDeclarationScreen(
    infoUiStateFlow: StateFlow<TithingDeclarationInfoUiState?>,
    listUiState: TithingDeclarationListUiState,
    detailUiStateFlow: StateFlow<TithingDeclarationDetailUiState?>,
    extraUiState: IndividualContactUiState?,
    paneNavUiState: PaneNavUiState,
    drawerUiState: DrawerUiState,
    drawerNavigator: DrawerNavigator,
    snackbarFlow: StateFlow<String?>,
    dismissSnackbar: () -> Unit,
    navigateUp: () -> Unit,
) {
    // The directive is recomputed from the current window info, so list and detail can sit side by
    // side at medium width and above, while narrower windows show one pane at a time.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth(currentWindowAdaptiveInfo()),
    )

    // Connects the view model's pane navigation state and the navigateUp callback to this
    // navigator.
    HandlePaneNav(navigator, paneNavUiState, navigateUp)

    val snackMessageId = snackbarFlow.collectAsStateWithLifecycle().value
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect is keyed on the message, so a new message cancels the running effect and starts
    // another. showSnackbar suspends until the snackbar times out or is dismissed, and
    // dismissSnackbar runs only after that, so a message that gets replaced never reaches the
    // dismissSnackbar call.
    LaunchedEffect(snackMessageId) {
        // A null message means there is nothing to show, so dismissSnackbar is not called for it.
        if (snackMessageId == null) return@LaunchedEffect
        snackbarHostState.showSnackbar(snackMessageId, duration = SnackbarDuration.Short)
        dismissSnackbar()
    }

    // While info is available it replaces the whole scaffold
    val infoUiState = infoUiStateFlow.collectAsStateWithLifecycle().value
    // The navigator and snackbar state are created above this check, so they stay remembered while
    // the info screen shows and are not reset when info returns to null.
    if (infoUiState != null) {
        TithingDeclarationInfoScreen(infoUiState)
        // An early return is allowed in a composable; on this pass nothing below is composed.
        return
    }

    // The drawer scaffold hosts the snackbar state created above, and its inner padding is applied
    // to the pane scaffold's modifier.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        drawerNavigator = drawerNavigator,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        ListDetailPaneScaffold(
            directive = navigator.scaffoldDirective,
            value = navigator.scaffoldValue,
            listPane = {
                TithingDeclarationListScreen(
                    uiState = listUiState,
                    modifier = Modifier.fillMaxSize(),
                )
            },
            detailPane = {
                AnimatedPane(modifier = Modifier.fillMaxSize()) {
                    // isCompact receives whether the list pane is visible, and isExpanded receives
                    // whether the extra pane is visible. Back from the detail pane goes through
                    // paneNavUiState.onNavigateBack, not through the navigator directly.
                    TithingDeclarationDetailScreen(
                        uiStateFlow = detailUiStateFlow,
                        isCompact = navigator.isListPaneVisible(),
                        isExpanded = navigator.isExtraPaneVisible(),
                        modifier = Modifier.fillMaxSize(),
                        navigateUp = paneNavUiState.onNavigateBack,
                    )
                }
            },
            extraPane = {
                AnimatedPane(modifier = Modifier.fillMaxSize()) {
                    // When there is no contact state, the animated pane stays empty.
                    extraUiState?.let {
                        // Closing the contact pane goes back on the navigator.
                        val onClose: () -> Unit = remember(navigator) { { navigator.navigateBack() } }
                        // onClose is remembered per navigator, so this call gets the same lambda
                        // instance on every recomposition.
                        ProfileContactWithScaffold(
                            uiState = extraUiState,
                            modifier = Modifier.fillMaxSize(),
                            onClose = onClose,
                        )
                    }
                }
            },
            modifier = Modifier.fillMaxSize().padding(innerPadding),
        )
    }
}

/**
 * Preview that passes null info, detail, contact and snackbar state, so the info screen is skipped
 * and only the list and pane navigation state come from the caller.
 */
@Suppress("unused")
@Composable
@ExperimentalMaterial3AdaptiveApi
fun TithingDeclarationPreview(
    listUiState: TithingDeclarationListUiState,
    paneNavUiState: PaneNavUiState,
) {
    Surface {
        // The empty callbacks are remembered so that they stay the same instances across
        // recompositions.
        TithingDeclarationScreen(
            infoUiStateFlow = MutableStateFlow(null),
            listUiState = listUiState,
            detailUiStateFlow = MutableStateFlow(null),
            extraUiState = null,
            paneNavUiState = paneNavUiState,
            drawerUiState = DrawerUiState.previewUiState,
            drawerNavigator = PreviewDrawerNavigator,
            snackbarFlow = MutableStateFlow(null),
            dismissSnackbar = remember { {} },
            navigateUp = remember { {} },
        )
    }
}

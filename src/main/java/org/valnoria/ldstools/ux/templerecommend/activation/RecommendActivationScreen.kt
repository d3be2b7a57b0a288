/*
 * Builds the temple recommend activation screen, with its list of activations beside or in place
 * of a detail pane. `Content` takes state from a Hilt view model and an activity-scoped drawer
 * view model and passes it to the stateless `RecommendActivationScreen`. User actions go back
 * through lambdas held on the UI state objects. `Content` also shows snackbar events one at a time
 * and hands cropped photos and photo and contact events on to the detail state. Cropped photos
 * come back through the back stack entry's saved state and are cleared there once delivered.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import org.valnoria.ldstools.core.common.coroutine.collectEventAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.nav.HandleViewModelNavigation
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import org.valnoria.ldstools.ux.photo.compose.HandlePhotoEvents
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffold
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.adaptive.HandlePaneNav
import org.valnoria.ldstools.core.ui.adaptive.PaneNavUiState
import org.valnoria.ldstools.core.ui.adaptive.isDetailPaneVisible
import org.valnoria.ldstools.core.ui.adaptive.isListPaneVisible
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerUiState
import org.valnoria.ldstools.ui.nav.DrawerNavigatorImpl
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendActivationListUiState.RecommendActivationListUiState
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendActivationListUiState.WardActivationListUiState
import org.valnoria.ldstools.ux.templerecommend.activation.details.RecommendActionScreen
import org.valnoria.ldstools.ux.templerecommend.activation.list.RecommendActivationList
import org.valnoria.ldstools.ux.templerecommend.activation.list.WardActivationList

/**
 * Holds the screen's entry point together with its photo-result handling, so navigation code can
 * reach both through one name.
 */
object RecommendActivationScreen {
    @Composable
    fun Content(
        controller: NavController,
        model: RecommendActivationViewModel = hiltViewModel(),
        // drawer state is shared across screens, so it is scoped to the activity
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleViewModelNavigation(model, controller)

        // The collected value may be null, and the inner screen then leaves the list pane empty.
        val listUiState by model.listUiStateFlow.collectAsStateWithLifecycle()

        val snackbar by model.snackbarFlow.collectEventAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // The effect is keyed on the current event, so a new event cancels the running coroutine
        // and the snackbar still on screen is dismissed before the next one is shown.
        LaunchedEffect(snackbar) {
            snackbar?.apply {
                // `showSnackbar` suspends until the snackbar is dismissed or its action is
                // pressed, so the lines after it run only once the user or the timeout has
                // finished with it.
                val snackbarResult = snackbarHostState.showSnackbar(
                    message = message(),
                    actionLabel = action(),
                    duration = duration,
                )
                if (snackbarResult == SnackbarResult.ActionPerformed) {
                    onAction()
                }
                // The event is removed whether or not the action ran, so a dismissed snackbar is
                // handled the same way as an acted-on one.
                model.snackbarFlow.remove(this)
            }
        }

        // The Box lets the snackbar host sit on top of the scaffold, aligned to the bottom centre,
        // rather than taking part in its layout.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            RecommendActivationScreen(
                paneNavUiState = model.paneNavUiState,
                activationListUiState = listUiState,
                activationDetailUiState = model.activationDetailUiState,
                drawerUiState = drawerViewModel.drawerUiState,
                drawerNavigator = defaultDrawerNavigator(controller),
                onNavUp = { controller.navigateUp() },
            )
            SnackbarHost(
                modifier = Modifier.align(Alignment.BottomCenter),
                hostState = snackbarHostState,
            )
        }

        // The route definition names the back stack entry whose saved state receives the crop
        // result. It must be this screen's own route.
        HandleCroppedPhotos(
            navController = controller,
            onPhotoReceived = model.activationDetailUiState.onPhotoReceived,
            key = RecommendActivationRoute.routeDefinition.value,
        )

        HandlePhotoEvents(model.activationDetailUiState.photoEventFlow)
        HandleContactEvents(model.activationDetailUiState.contactEventFlow, model.viewModelScope, controller)
    }

    // Hands cropped photo data stored on the back stack entry to the receiver, then clears it
    @Composable
    fun HandleCroppedPhotos(navController: NavController, onPhotoReceived: (CropPhotoData) -> Unit, key: String) {
        // `getBackStackEntry` throws if no entry with this route is on the back stack. The handle
        // is remembered per controller only, so a different key passed later would not be looked
        // up again.
        val savedStateHandle = remember(navController) { navController.getBackStackEntry(key).savedStateHandle }
        // This starts as null, so nothing is delivered until a crop result is written under the
        // same key.
        val photoData by savedStateHandle.getStateFlow("SAVE_PHOTO_DATA", null as CropPhotoData?).collectAsStateWithLifecycle()

        // This runs during composition. Setting the key to null makes the flow emit null, so on
        // the next recomposition `photoData` is null and the same photo is not delivered twice.
        photoData?.also { data ->
            onPhotoReceived(data)
            savedStateHandle["SAVE_PHOTO_DATA"] = null
        }
    }
}

/**
 * This stateless version takes every input as a parameter, which lets it be driven without view
 * models.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
internal fun RecommendActivationScreen(
    paneNavUiState: PaneNavUiState,
    activationListUiState: TempleRecommendActivationListUiState?,
    activationDetailUiState: RecommendActionUiState,
    drawerUiState: DrawerUiState,
    drawerNavigator: DrawerNavigatorImpl,
    onNavUp: () -> Unit,
) {
    // On compact widths the navigator shows one pane at a time. From medium width it shows the
    // list and detail panes side by side.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth(currentWindowAdaptiveInfo()),
    )

    HandlePaneNav(navigator, paneNavUiState, onNavUp)

    // Both flows are collected here because the list pane and the detail pane each need them.
    val showIssueRecommend by activationDetailUiState.showIssueRecommendFlow.collectAsStateWithLifecycle()
    val detailLoading by activationDetailUiState.loadingFlow.collectAsStateWithLifecycle()

    NavigationScaffold(
        drawerUiState = drawerUiState,
        drawerNavigator = drawerNavigator,
        floatingActionButton = {
            if (navigator.isListPaneVisible() && activationListUiState is RecommendActivationListUiState) {
                // Only the recommend list offers this button, and only while its pane is visible.
                // The ward list and a null state show no button.
                ExtendedFloatingActionButton(
                    text = { Text(stringResource(R.string.enter_actions)) },
                    icon = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
                    onClick = activationListUiState.onFabClicked,
                )
            }
        },
        content = { paddingValues ->
            ListDetailPaneScaffold(
                directive = navigator.scaffoldDirective,
                value = navigator.scaffoldValue,
                listPane = {
                    // A null list state shows an empty list pane
                    if (activationListUiState is RecommendActivationListUiState) {
                        // `navigateBack` returns false when the scaffold has no pane history left.
                        // Only in that case does up leave the screen through `onNavUp`.
                        RecommendActivationList(
                            uiState = activationListUiState,
                            detailVisible = navigator.isDetailPaneVisible(),
                            modifier = Modifier.fillMaxSize(),
                            hideIssueNewRecommendDetails = { activationDetailUiState.setShowIssueRecommend(false) },
                            navigateUp = {
                                if (!navigator.navigateBack()) {
                                    onNavUp()
                                }
                            }
                        )
                    } else if (activationListUiState is WardActivationListUiState) {
                        // Unlike the recommend list, the ward list receives the detail loading
                        // flag and a back flag. The back flag is true only while the list pane is
                        // visible and the issue details are shown.
                        WardActivationList(
                            uiState = activationListUiState,
                            detailVisible = navigator.isDetailPaneVisible(),
                            // Back closes the issue details while they are shown and nothing loads
                            canGoBack = navigator.isListPaneVisible() && showIssueRecommend,
                            isLoading = detailLoading,
                            modifier = Modifier.fillMaxSize(),
                            hideIssueNewRecommendDetails = { activationDetailUiState.setShowIssueRecommend(false) },
                        )
                    }
                },
                detailPane = {
                    AnimatedPane(modifier = Modifier.fillMaxSize()) {
                        // The detail pane shares its show-issue flag with the ward list, so hiding
                        // the details from either side updates both.
                        RecommendActionScreen(
                            uiState = activationDetailUiState,
                            showIssueNewRecommendDetails = showIssueRecommend,
                            modifier = Modifier.fillMaxSize(),
                            setShowIssueNewRecommendDetails = { activationDetailUiState.setShowIssueRecommend(it) },
                        )
                    }
                },
                modifier = Modifier.fillMaxSize().padding(paddingValues),
            )
        },
    )
}

/**
 * Shows only the detail screen inside the app theme, with the issue details hidden and a no-op
 * toggle.
 */
@Composable
private fun RecommendActivationPreview(uiState: RecommendActionUiState) {
    MaterialTheme {
        Surface {
            // The toggle lambda is remembered so it keeps the same instance across recompositions.
            RecommendActionScreen(
                uiState = uiState,
                showIssueNewRecommendDetails = false,
                modifier = Modifier.fillMaxSize(),
                setShowIssueNewRecommendDetails = remember { {} },
            )
        }
    }
}

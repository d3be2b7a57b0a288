package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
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
 * Opt-in is needed because the adaptive navigator and scaffold APIs used below are experimental.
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
    // With this directive a medium-width window already shows list and detail side by side;
    // narrower windows show one pane at a time, which is why the list composables are told which
    // panes are visible.
    val navigator = rememberListDetailPaneScaffoldNavigator<Any>(
        scaffoldDirective = calculatePaneScaffoldDirectiveWithTwoPanesOnMediumWidth(currentWindowAdaptiveInfo()),
    )

    // Registered before the scaffold so that pane navigation requests from paneNavUiState reach
    // this navigator, and back handling that leaves the pane stack ends in onNavUp.
    HandlePaneNav(navigator, paneNavUiState, onNavUp)

    // Collected once here and passed down to both panes, so the ward list and the detail pane
    // always read the same value; collection pauses while the lifecycle is below started.
    val showIssueRecommend by activationDetailUiState.showIssueRecommendFlow.collectAsStateWithLifecycle()

    NavigationScaffold(
        uiState = drawerUiState,
        drawerNavigator = drawerNavigator,
        floatingActionButton = {
            if (navigator.isListPaneVisible() && activationListUiState is RecommendActivationListUiState) {
                // Shown only for the recommend list while its pane is visible; a ward list or a
                // null list state gets no button, and a hidden list pane in single-pane layout
                // hides it too.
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
                        // Clearing the detail pane resets the shared issue-recommend flag, which
                        // the detail pane and ward list also read.
                        RecommendActivationList(
                            uiState = activationListUiState,
                            detailPaneVisible = navigator.isDetailPaneVisible(),
                            modifier = Modifier.fillMaxSize(),
                            clearDetailPane = { activationDetailUiState.setShowIssueRecommend(false) },
                            onBack = {
                                if (!navigator.navigateBack()) {
                                    // Runs only when the navigator has no earlier pane destination
                                    // to pop, so leaving the screen is handed to the caller
                                    // instead of doing nothing.
                                    onNavUp()
                                }
                            }
                        )
                    } else if (activationListUiState is WardActivationListUiState) {
                        // Unlike the recommend list, this list gets no back handler and also needs
                        // the list-pane visibility and the shared flag.
                        WardActivationList(
                            uiState = activationListUiState,
                            detailPaneVisible = navigator.isDetailPaneVisible(),
                            listPaneVisible = navigator.isListPaneVisible(),
                            showIssueRecommend = showIssueRecommend,
                            modifier = Modifier.fillMaxSize(),
                            clearDetailPane = { activationDetailUiState.setShowIssueRecommend(false) },
                        )
                    }
                },
                detailPane = {
                    AnimatedPane(modifier = Modifier.fillMaxSize()) {
                        // Always composed whatever the list state is; setting the flag from here
                        // changes what the ward list receives on the next recomposition.
                        RecommendActionScreen(
                            uiState = activationDetailUiState,
                            showIssueRecommend = showIssueRecommend,
                            modifier = Modifier.fillMaxSize(),
                            relatedActionsRequested = { activationDetailUiState.setShowIssueRecommend(it) },
                        )
                    }
                },
                modifier = Modifier.fillMaxSize().padding(paddingValues),
            )
        },
    )
}

/**
 * Renders only the detail screen with the flag off, outside the navigation scaffold and drawer.
 */
@Composable
private fun RecommendActivationPreview(uiState: RecommendActionUiState) {
    MaterialTheme {
        Surface {
            RecommendActionScreen(
                uiState = uiState,
                showIssueRecommend = false,
                modifier = Modifier.fillMaxSize(),
                relatedActionsRequested = remember { {} },
            )
        }
    }
}

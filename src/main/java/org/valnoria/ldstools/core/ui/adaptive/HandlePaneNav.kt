/*
 * Drives a three-pane scaffold navigator from one-shot navigation events and the system back
 * button. The list pane maps to the Secondary role, detail to Primary and extra to Tertiary.
 * HandlePaneNav reads the current event from the shared EventsStateFlow and performs the matching
 * navigation. Each handled branch then removes its event from the flow, so an event is acted on
 * once. A back event that the navigator cannot absorb falls through to onNavUp. The extension
 * functions report whether a role's pane is currently expanded.
 */
@file:OptIn(ExperimentalMaterial3AdaptiveApi::class)

package org.valnoria.ldstools.core.ui.adaptive

import androidx.activity.compose.BackHandler
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.Composable

import co.touchlab.kermit.Logger

import org.valnoria.ldstools.core.common.coroutine.collectEventAsStateWithLifecycle

@Composable
fun HandlePaneNav(
    navigator: ThreePaneScaffoldNavigator<*>,
    paneNavUiState: PaneNavUiState,
    onNavUp: () -> Unit,
) {
    // This is recomputed on every recomposition, so back is only intercepted while a pane step
    // remains; otherwise the host receives it.
    val canNavigateBack = navigator.canNavigateBack()
    BackHandler(enabled = canNavigateBack) {
        navigator.navigateBack()
    }

    val event = paneNavUiState.paneNavEventFlow.collectEventAsStateWithLifecycle().value

    when (event) {
        PaneNavEvent.NavigateBack -> {
            if (navigator.canNavigateBack()) {
                navigator.navigateBack()
            } else {
                onNavUp()
            }
            paneNavUiState.paneNavEventFlow.remove(event)
        }

        is PaneNavEvent.NavigateToList -> {
            Logger.i("NavigateList")
            if (event.clearStack) {
                // With clearStack, pops every entry first, so the list pane is opened with nothing
                // left to go back to.
                while (navigator.canNavigateBack()) {
                    navigator.navigateBack()
                }
            }
            navigator.navigateTo(ThreePaneScaffoldRole.Secondary)
            paneNavUiState.paneNavEventFlow.remove(event)
        }

        PaneNavEvent.NavigateToDetail -> {
            Logger.i("NavigateDetail")
            navigator.navigateTo(ThreePaneScaffoldRole.Primary)
            paneNavUiState.paneNavEventFlow.remove(event)
        }

        PaneNavEvent.NavigateToExtra -> {
            Logger.i("NavigateExtra")
            // coming from the list pane, pass through the detail pane before the extra pane
            val topScreen = navigator.currentDestination?.pane
            if (topScreen == ThreePaneScaffoldRole.Secondary) {
                navigator.navigateTo(ThreePaneScaffoldRole.Primary)
            }
            navigator.navigateTo(ThreePaneScaffoldRole.Tertiary)
            paneNavUiState.paneNavEventFlow.remove(event)
        }

        null -> {}
    }
}

/**
 * True only for Expanded; any other adapted value, such as Hidden, gives false.
 */
fun ThreePaneScaffoldNavigator<*>.isDetailPaneVisible(): Boolean =
    scaffoldValue[ThreePaneScaffoldRole.Primary] == PaneAdaptedValue.Expanded

fun ThreePaneScaffoldNavigator<*>.isExtraPaneVisible(): Boolean =
    scaffoldValue[ThreePaneScaffoldRole.Tertiary] == PaneAdaptedValue.Expanded

fun ThreePaneScaffoldNavigator<*>.isListPaneVisible(): Boolean =
    scaffoldValue[ThreePaneScaffoldRole.Secondary] == PaneAdaptedValue.Expanded

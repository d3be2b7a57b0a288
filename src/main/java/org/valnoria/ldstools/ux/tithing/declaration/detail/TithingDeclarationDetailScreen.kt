/*
 * Shows the tithing declaration detail pane by collecting the UI state flow and branching on its
 * kind. A null state gives a centered no-selection message, and the two state kinds go to the
 * household screen or the graph screen, each getting the shared modifier and navigateUp.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R

@Composable
internal fun TithingDeclarationDetailScreen(
    uiStateFlow: StateFlow<TithingDeclarationDetailUiState?>,
    isCompact: Boolean,
    isExpanded: Boolean,
    modifier: Modifier,
    navigateUp: () -> Unit,
) {
    // Collection is lifecycle-aware and stops while the lifecycle is below started, so the state
    // is only read while the pane is visible.
    val uiState = uiStateFlow.collectAsStateWithLifecycle().value

    // Covers null plus both kinds of the sealed interface, so a new state kind needs its own
    // branch here.
    when (uiState) {
        null -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.no_selection))
            }
        }

        is TithingDeclarationDetailUiState.HouseholdDetailUiState -> {
            TithingDeclarationHouseholdDetailScreen(uiState, isCompact, isExpanded, modifier, navigateUp)
        }

        is TithingDeclarationDetailUiState.GraphDetail -> {
            // The graph screen takes modifier before isExpanded and gets no isCompact.
            TithingDeclarationGraphDetailScreen(uiState, modifier, isExpanded, navigateUp)
        }
    }

}

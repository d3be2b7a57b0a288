/*
 * Renders a pull-to-refresh list of individuals without an assignment, driven entirely by
 * WithoutAssignmentUiState. The screen reads the row list and the refreshing flag from state
 * flows. It sends search text changes, refresh requests and row clicks back through that state's
 * callbacks, so it keeps no data of its own. Selection is passed in from outside and is only used
 * to highlight the matching row.
 */
package org.valnoria.ldstools.ux.ministering.withoutassignment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.core.ui.text.TextHeader
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ux.ministering.Selection

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WithoutAssignmentList(
    uiState: WithoutAssignmentUiState,
    showSelection: Boolean,
    selectedIndividual: Selection.WithoutAssignment?,
    modifier: Modifier,
) {
    // Collection runs only while the lifecycle is at least STARTED, so any change to the list
    // recomposes the whole column.
    val unassignedHousehold by uiState.withoutAssignmentFlow.collectAsStateWithLifecycle()
    val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
    // The controller is read here during composition because the click lambda below is not
    // composable and cannot read composition locals itself.
    val keyboardController = LocalSoftwareKeyboardController.current

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = uiState.refreshData,
        modifier = modifier,
    ) {
        // The search bar sits outside the scrolling column, so it stays visible while the rows
        // scroll.
        Column {
            ToolsSearchBar(
                searchTextFlow = uiState.searchTextFlow,
                onSearchTextChanged = uiState.onSearchTextChanged,
            )
            // verticalScroll composes every row at once rather than lazily, so the cost grows with
            // the list length.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                unassignedHousehold.forEach { individualWithoutAssignment ->
                    when (individualWithoutAssignment) {

                        is IndividualWithoutAssignment.Header -> {
                            TextHeader(individualWithoutAssignment.headerText)
                        }

                        is IndividualWithoutAssignment.Record -> {
                            // Rows are matched by individualUuid rather than object equality, so a
                            // row stays highlighted after a refresh rebuilds the Record objects.
                            val isSelected = selectedIndividual?.individualUuid == individualWithoutAssignment.withoutAssignment.individualUuid

                            ListItem(
                                headlineContent = { Text(individualWithoutAssignment.withoutAssignment.displayName) },
                                modifier = Modifier.clickable {
                                    // The keyboard controller is passed along with the row so the
                                    // state can act on the keyboard, for example to hide it after
                                    // a search.
                                    uiState.selectIndividual(keyboardController, individualWithoutAssignment)
                                },
                                leadingContent = {
                                    PersonPhoto(
                                        individualWithoutAssignment.withoutAssignment.thumbnailFlow,
                                        null,
                                        Modifier.size(40.dp),
                                    )
                                },
                                colors = ListItemDefaults.colors(
                                    containerColor = if (isSelected && showSelection) {
                                        // Highlight colours apply only when the row matches the
                                        // selection and showSelection is true, so passing false
                                        // turns highlighting off even when a selection exists.
                                        MaterialTheme.colorScheme.surfaceVariant
                                    } else {
                                        MaterialTheme.colorScheme.surface
                                    },
                                    headlineColor = if (isSelected && showSelection) {
                                        MaterialTheme.colorScheme.onSurfaceVariant
                                    } else {
                                        MaterialTheme.colorScheme.onSurface
                                    },
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun MinisteringUnassignedPreview(uiState: WithoutAssignmentUiState) {
    // This preview passes false and null for the selection, so no row is ever highlighted here.
    Surface {
        WithoutAssignmentList(uiState, false, null, Modifier)
    }
}

/*
 * Shows the individuals of an action interview detail state as a scrolling list, with rows taken
 * from a state flow held by the ui state. Each row model is a month header, a name header or an
 * individual. Individual rows show a thumbnail, the name with the last name highlighted and extra
 * info, and a tap passes that individual back to the ui state's click callback.
 */
package org.valnoria.ldstools.ux.actioninterview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.util.DateUtil

@Composable
fun ActionInterviewDetailScreen(
    uiState: ActionInterviewUiState.Detail,
    dateUtil: DateUtil,
    modifier: Modifier = Modifier,
) {
    // Collected only while the lifecycle is active, and the list recomposes each time the flow
    // emits a new row list.
    val individuals by uiState.displayIndividualFlow.collectAsStateWithLifecycle()

    LazyColumn(modifier = modifier) {
        // A date header whose month cannot be formatted (formatMonth returns null) draws nothing,
        // and any model type not matched below also draws nothing.
        items(individuals) { item ->
            when (item) {
                is DisplayIndividualsUiModel.Header.Date -> dateUtil.formatMonth(item.value)?.let { month ->
                    TextHeader(text = month)
                }
                is DisplayIndividualsUiModel.Header.Name -> TextHeader(text = item.value)
                is DisplayIndividualsUiModel.Individual -> {
                    val individual = item.value
                    // The full width of the row takes the tap, and the photo is fixed at 40 dp
                    // with no content description.
                    ListItem(
                        headlineContent = {
                            Text(text = StringUtil.getHighlightedLastNameCompose(individual.displayName))
                        },
                        modifier = Modifier.fillMaxWidth().clickable { uiState.onIndividualClicked(individual) },
                        supportingContent = {
                            Text(text = individual.getAdditionalInfo(LocalContext.current))
                        },
                        leadingContent = {
                            PersonPhoto(individual.thumbnail, null, modifier = Modifier.size(40.dp))
                        }
                    )
                }
                else -> {}
            }
        }
    }
}

/*
 * Renders a paged list of potential friends: the UI state's paging flow is collected into lazy
 * items and shown below a unit chip and search bar as header rows and clickable friend rows. Typed
 * text goes out through onSearchTextChanged, and a tapped row calls onIndividualClicked with that
 * friend. The unit selection bottom sheet is composed after the column, outside its layout.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * The people of the selected unit who may be added as friends of a covenant path record: a unit
 * chip, a search field and the list grouped under unit headers.
 */
@Composable
fun AddFriendScreen(
    uiState: FriendsInsideStakeUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // Collected here, so the item count and the items refresh as pages load or the flow emits new
    // paging data.
    val friends = uiState.potentialFriendsFlow.collectAsLazyPagingItems()
    Column(modifier) {
        UnitSelectionChip(unitSelectionUiState.chipStateFlow)
        ToolsSearchBar(
            searchTextFlow = uiState.searchTextFlow,
            onSearchTextChanged = uiState.onSearchTextChanged,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
        )
        LazyColumn {
            // Reading friends[index] also reports the visible position to paging, so scrolling
            // near the end loads the next page.
            items(friends.itemCount) { index ->
                when (val item = friends[index]) {
                    is UiModel.Header -> TextHeader(item.text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                    is UiModel.Friend -> ListItem(
                        headlineContent = { Text(item.friend.displayName) },
                        modifier = Modifier.clickable { uiState.onIndividualClicked(item.friend) },
                    )
                    // A null item is a placeholder not loaded yet, so nothing is drawn for it.
                    null -> Unit
                }
            }
        }
    }
    // Placed outside the Column, so the sheet does not take part in the column's vertical layout.
    UnitSelectionBottomSheet(unitSelectionUiState)
}

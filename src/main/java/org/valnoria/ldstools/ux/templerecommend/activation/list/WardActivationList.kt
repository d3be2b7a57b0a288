/*
 * Renders a member-picker screen for activating temple recommends. It stacks an app bar with a
 * close icon, a search bar, a unit-selection chip row, a paged list of section headers and member
 * entries, and the unit-selection bottom sheet. Data comes in through the ui state's flows for the
 * paged members, the search text and the current selection. Actions go out through its callbacks,
 * and tapping an entry calls hideIssueNewRecommendDetails before reporting the chosen member.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendSelection
import org.valnoria.ldstools.ux.templerecommend.activation.TempleRecommendActivationListUiState
import org.valnoria.ldstools.ux.templerecommend.activation.WardActivationListUiModel
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip

@Composable
internal fun WardActivationList(
    uiState: TempleRecommendActivationListUiState.WardActivationListUiState,
    detailVisible: Boolean,
    canGoBack: Boolean,
    isLoading: Boolean,
    modifier: Modifier,
    hideIssueNewRecommendDetails: () -> Unit,
) {
    // Paged items can be null at an index whose page has not loaded yet. The list below handles
    // that case separately.
    val individualList = uiState.individualListFlow.collectAsLazyPagingItems()

    val searchText by uiState.searchTextFlow.collectAsStateWithLifecycle()
    // The selection is read once here, so every row in this composition compares against the same
    // snapshot.
    val selectedRecommend = uiState.selectedRecommendFlow.collectAsStateWithLifecycle().value

    val lazyListState = rememberLazyListState()

    // The handler is active only when nothing is loading and going back is allowed. Otherwise the
    // back press falls through to the next registered handler.
    BackHandler(enabled = !isLoading && canGoBack) {
        hideIssueNewRecommendDetails()
    }

    Column(modifier = modifier) {
        ToolsAppBar(
            title = stringResource(R.string.select_member),
            navigationIcon = {
                NavCloseIcon(onClick = uiState.onNavigateUp)
            },
        )

        ToolsSearchBar(searchText, uiState.onSearchTextChanged)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp)
        ) {
            UnitSelectionChip(uiState.unitSelectionUiState.chipStateFlow)
        }

        LazyColumn(
            state = lazyListState,
            modifier = modifier,
        ) {
            // One lazy item is registered per index. peek(i) reads an item without asking the
            // pager to load more. Indexing with individualList[i] inside the item content does
            // trigger loading once that row is composed.
            for (i in 0..<individualList.itemCount) {
                when (val item = individualList.peek(i)) {
                    is WardActivationListUiModel.Header -> stickyHeader(key = item.adapterId + "_" + i, contentType = "Header") {
                        TextHeader(
                            text = (individualList[i] as WardActivationListUiModel.Header).text,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    is WardActivationListUiModel.Entry -> item(key = item.adapterId, contentType = "ListItem") {
                        val listItem = individualList[i] as WardActivationListUiModel.Entry

                        // A row is highlighted only when the detail pane is visible and the
                        // selection is a SelectedIndividual with a non-null uuid equal to this
                        // entry's. Other selection types never highlight a row.
                        val itemIsSelected = detailVisible && selectedRecommend?.individualUuid != null && listItem.individualUuid == selectedRecommend?.individualUuid
                                && selectedRecommend is RecommendSelection.SelectedIndividual

                        ListItem(
                            colors = ListItemDefaults.colors(containerColor = if (itemIsSelected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface),
                            headlineContent = { Text(listItem.displayName) },
                            supportingContent = {
                                if (listItem.age == null) {
                                    // Without an age, only the sex label is shown. With an age,
                                    // the sex label and age are formatted together through
                                    // sex_age_hyphen.
                                    Text(stringResource(listItem.sex.stringId()))
                                } else {
                                    Text(
                                        stringResource(
                                            R.string.sex_age_hyphen,
                                            stringResource(listItem.sex.stringId()),
                                            listItem.age
                                        )
                                    )
                                }
                            },
                            leadingContent = {
                                PersonPhoto(
                                    listItem.photoUriFlow,
                                    null,
                                    modifier = Modifier.size(40.dp)
                                )
                            },
                            modifier = Modifier.clickable {
                                // Hiding the details happens before the new selection is reported,
                                // so the click handler runs against a closed detail pane.
                                hideIssueNewRecommendDetails()
                                uiState.onIndividualClicked(RecommendSelection.SelectedIndividual(listItem.individualUuid, listItem.unitNumber))
                            },
                        )
                    }

                    // An index that is not loaded yet gets no lazy item in this pass. It appears
                    // when the paging data changes and this block recomposes.
                    null -> {}
                }
            }
        }

        // The sheet shares unitSelectionUiState with the chip above, so both work from the same
        // unit-selection state.
        UnitSelectionBottomSheet(uiState.unitSelectionUiState, modifier = sizeBottomSheetForLarge())

    }
}

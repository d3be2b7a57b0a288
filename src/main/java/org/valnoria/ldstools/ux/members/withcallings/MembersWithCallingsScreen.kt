/*
 * Renders a filterable list of members and their callings with Jetpack Compose. IndividualsList
 * collects the individuals and filter chips from MembersWithCallingsUiState and lays out a
 * horizontally scrolling chip row, then either the IndividualsColumn or a no-matches message, with
 * the unit selection bottom sheet emitted after that column. IndividualsColumn renders each
 * UiModel lazily by index through IndividualsItemContent, which draws headers as text and members
 * as clickable list items. Clicking a member passes its MemberWithCallingUiModel back to the
 * state's click callback. Preview builds a fixed state from MutableStateFlows and shows only the
 * column.
 */
package org.valnoria.ldstools.ux.members.withcallings

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

/**
 * Only IndividualsColumn is rendered, so the filter chips and selected filter button built into
 * the state never appear in this preview.
 */
@PreviewAllDevices
@Composable
fun Preview() {
    // The other chips are copies that change only selected and text, so all four share the same
    // no-op click handler.
    val filterChip = FilterChipState(
        false,
        true,
        { "Name" },
        onClick = {},
    )
    val model = MemberWithCallingUiModel(
        "Kilo Ren",
        "Supreme Leader",
        "",
        "",
        0L,
        null,
        "3 months",
        false,
        "First Order",
    )
    // Arguments are, in order, the filter chip flow, the selected filter button flow, the
    // individuals flow and the click callback; the sample list holds only Member rows, so header
    // rendering is not shown here.
    val uiState = MembersWithCallingsUiState(
        MutableStateFlow(
            listOf(
                filterChip,
                filterChip.copy(selected = false, text = { "Calling" }),
                filterChip.copy(selected = false, text = { "Organization" }),
                filterChip.copy(selected = false, text = { "Duration" }),
            )
        ),
        MutableStateFlow(MembersWithCallingsUseCase.FilterButton.NAME),
        MutableStateFlow(
            listOf(
                UiModel.Member(model, "First Order"),
                UiModel.Member(model.copy(displayName = "Darth Vader", positionName = "Sith Lord", setApart = true), "Empire"),
                UiModel.Member(
                    model.copy(displayName = "Frank", positionName = "Janitor", timeInCalling = "10 years", setApart = true),
                    "First Order"
                ),
            )
        ),
        {},
    )
    Surface {
        AppTheme {
            val individuals by uiState.individualsFlow.collectAsState()
            IndividualsColumn(
                individuals = individuals,
                onIndividualClicked = uiState.onIndividualClicked,
            )
        }
    }
}

@Composable
fun IndividualsList(
    uiState: MembersWithCallingsUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // With the default minimum state of STARTED, collection pauses while the lifecycle is below it
    // and resumes with the latest value.
    val individuals by uiState.individualsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Horizontal scrolling lets the unit chip and any number of filter chips run past the
        // screen width instead of being squeezed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            UnitSelectionChip(chipStateFlow = unitSelectionUiState.chipStateFlow)
            // Unlike the individuals, the chips are collected with plain collectAsState, so this
            // collection is not tied to the lifecycle.
            val filterChips by uiState.filterChipsFlow.collectAsState()
            filterChips.forEach {
                ToolsFilterChip(state = it)
            }
        }

        // An empty list, for example when every member is filtered out, shows the no_matches text
        // rather than a blank LazyColumn.
        if (individuals.isNotEmpty()) {
            IndividualsColumn(
                individuals = individuals,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 8.dp),
                onIndividualClicked = { uiState.onIndividualClicked(it) },
            )
        } else {
            Text(
                text = stringResource(R.string.no_matches),
                modifier = Modifier.padding(16.dp),
                style = AppTheme.typography.bodySmall,
            )
        }
    }

    // The sheet is emitted outside the Column, so it is placed by the caller's layout rather than
    // stacked under the list.
    UnitSelectionBottomSheet(
        uiState = unitSelectionUiState,
        modifier = Modifier.sizeBottomSheetForLarge()
    )
}

@Composable
fun IndividualsColumn(
    individuals: List<UiModel>,
    modifier: Modifier = Modifier,
    onIndividualClicked: (MemberWithCallingUiModel) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // Rows are addressed by position with no key, so any per-row state follows the index
        // rather than the member.
        items(individuals.size) { index ->
            individuals.IndividualsItemContent(
                onIndividualClicked = onIndividualClicked,
                index = index
            )
        }
    }
}

/**
 * A header row shows its value; a member row shows photo, name, calling and time in calling.
 */
@Composable
private fun List<UiModel>.IndividualsItemContent(
    onIndividualClicked: (MemberWithCallingUiModel) -> Unit,
    index: Int,
) {
    // Header rows show only their value, while member rows put the calling and time in calling on
    // two lines joined by a newline.
    when (val item = this[index]) {
        is UiModel.Header -> TextHeader(item.value, Modifier.fillMaxWidth())
        is UiModel.Member -> ListItem(
            headlineContent = { Text(item.value.displayName) },
            supportingContent = { Text(item.value.positionName + "\n" + item.value.timeInCalling) },
            leadingContent = { PersonPhoto(item.value.thumbnail, null, Modifier.size(40.dp)) },
            modifier = Modifier.clickable { onIndividualClicked(item.value) },
        )
    }
}

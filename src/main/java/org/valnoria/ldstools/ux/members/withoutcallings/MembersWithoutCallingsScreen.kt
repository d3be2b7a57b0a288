/*
 * Renders the members-without-callings screen: a horizontally scrolling row of unit and filter
 * chips that overlays a grouped list of individuals, plus the unit selection bottom sheet.
 * IndividualsList collects the filter, selection and individual flows from the UI state and hands
 * the individuals to IndividualsColumn, which draws header and member rows. Two float states, the
 * measured chip-bar height and its current offset, link the chip bar, the list position and the
 * nested scroll handling, so the bar slides out of view as the list scrolls. The preview builds a
 * sample state to show the layout.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.unitselection.previewUnitSelectionUiState

/**
 * Only reports list scrolling through the nested scroll connection and never consumes it, so the
 * list still scrolls by the full amount while the chip bar moves alongside it.
 */
@Composable
fun IndividualsList(
    uiState: MembersWithoutCallingsUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    // Measured height of the chip bar in pixels, written by onSizeChanged; it stays 0 until the
    // first layout pass.
    var scrollGroupHeightPx by remember { mutableFloatStateOf(0f) }
    // Vertical offset of the chip bar, kept between -scrollGroupHeightPx (fully hidden) and 0
    // (fully shown).
    var scrollGroupOffsetHeightPx by remember { mutableFloatStateOf(0f) }
    val selectedFilters by uiState.selectedFiltersFlow.collectAsStateWithLifecycle()
    // Keyed on selectedFilters so the connection is rebuilt with the current selection whenever it
    // changes, rather than holding the first value it captured.
    val nestedScrollConnection = remember(selectedFilters) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // The bar collapses only while no filter is selected. With a 120px bar, a 50px
                // upward drag (available.y = -50) moves the offset from 0 to -50, and a further
                // -100 is clamped to -120. With any filter selected, the offset is reset to 0 on
                // each pre-scroll, so the bar stays visible.
                scrollGroupOffsetHeightPx = if (selectedFilters.isEmpty()) {
                    (scrollGroupOffsetHeightPx + available.y).coerceIn(-scrollGroupHeightPx, 0f)
                } else {
                    0f
                }
                // Returning zero leaves the whole scroll delta for the list.
                return Offset.Zero
            }
        }
    }

    val density = LocalDensity.current
    // Converts the bar height to dp for the list's bottom padding, and recomputes when the height
    // or the density changes.
    val scrollGroupHeightDp = remember(scrollGroupHeightPx, density) {
        with(density) { scrollGroupHeightPx.toDp() }
    }

    val individuals by uiState.individualsFlow.collectAsStateWithLifecycle()

    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection),
        contentAlignment = Alignment.TopStart
    ) {

        //Content behind scrollable filters
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { translationY = scrollGroupHeightPx + scrollGroupOffsetHeightPx },
            contentAlignment = Alignment.TopStart,
        ) {
            // An empty list shows the no-matches text in place of the column.
            if (individuals.isNotEmpty()) {
                IndividualsColumn(
                    individuals = individuals,
                    scrollGroupHeightDp = scrollGroupHeightDp,
                    modifier = Modifier.fillMaxSize(),
                    onIndividualClicked = { uiState.onIndividualClicked(it) },
                )
            } else {
                Text(
                    stringResource(R.string.no_matches),
                    modifier = Modifier.padding(16.dp),
                    style = AppTheme.typography.bodySmall
                )
            }
        }

        //Scrollable filters
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { scrollGroupHeightPx = it.height.toFloat() }
                .graphicsLayer { translationY = scrollGroupOffsetHeightPx },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Filters
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The unit chip always comes first, followed by one chip per entry in
                // filterChipsFlow, in list order.
                UnitSelectionChip(unitSelectionUiState.chipStateFlow)
                val filterChips by uiState.filterChipsFlow.collectAsState()
                for (chipState in filterChips) {
                    ToolsFilterChip(chipState)
                }
            }
        }
    }

    // Placed outside the overlay Box so the sheet is not moved by the scroll translations; its
    // visibility comes from unitSelectionUiState.
    UnitSelectionBottomSheet(unitSelectionUiState, Modifier.sizeBottomSheetForLarge())
}

/**
 * Draws the flat list of headers and members in the given order, with no grouping of its own. The
 * click lambda receives the member model of the tapped row.
 */
@Composable
fun IndividualsColumn(
    individuals: List<UiModel>,
    scrollGroupHeightDp: Dp,
    modifier: Modifier = Modifier,
    onIndividualClicked: (MemberWithoutCallingUiModel) -> Unit
) {
    // The content Box is shifted down by the bar height, so its lower part lies past the parent's
    // bottom edge. Bottom padding of the same height lets the last rows scroll back into view.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = scrollGroupHeightDp)
    ) {
        // Rows are created by index with no stable keys, so they are matched by position when the
        // list changes.
        items(individuals.count()) { index ->
            when (val uiModel = individuals[index]) {

                is UiModel.Header -> {
                    // A header carries a string resource id that is resolved here.
                    TextHeader(stringResource(uiModel.value))
                }

                is UiModel.Member -> {
                    val individual = uiModel.value
                    // Each member row shows the display name with its last name highlighted and a
                    // 40dp photo, and the whole row is clickable.
                    ListItem(
                        headlineContent = { Text(StringUtil.getHighlightedLastNameCompose(individual.displayName)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onIndividualClicked(individual) },
                        leadingContent = {
                            PersonPhoto(
                                individual.thumbnail,
                                null,
                                Modifier.size(40.dp)
                            )
                        },
                    )
                }
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun MembersWithoutCallingPreview() {
    // Two sample chips are created whose second flags differ, so both variants of that flag
    // appear; the click handlers do nothing.
    val filterChips = MutableStateFlow(
        listOf(
            FilterChipState(
                false,
                true,
                { stringResource(R.string.male) },
            ) { },
            FilterChipState(
                false,
                false,
                { stringResource(R.string.female) },
            ) { },
        )
    )
    // A single base member; the rows below change only the name and age group through copy.
    val member = MemberWithoutCallingUiModel(
        displayName = "Captain Rex",
        individualUuid = "",
        householdUuid = "",
        thumbnail = "",
        unitNumber = 0L,
        ageGroup = AgeGroup.ADULT,
    )
    // The sample list mixes adult and youth headers with members, so both row types are drawn.
    val uiState = MembersWithoutCallingsUiState(
        filterChips,
        MutableStateFlow(emptyList()),
        MutableStateFlow(
            listOf(
                UiModel.Header(R.string.adult),
                UiModel.Member(member),
                UiModel.Member(member.copy(displayName = "R2-D2", ageGroup = AgeGroup.UNKNOWN)),
                UiModel.Header(R.string.youth),
                UiModel.Member(member.copy(displayName = "Anakin Skywalker", ageGroup = AgeGroup.CHILD)),
            )
        ),
        onIndividualClicked = {}
    )
    Surface {
        AppTheme {
            IndividualsList(
                uiState = uiState,
                unitSelectionUiState = previewUnitSelectionUiState(),
                modifier = Modifier.sizeForLarge(),
            )
        }
    }
}

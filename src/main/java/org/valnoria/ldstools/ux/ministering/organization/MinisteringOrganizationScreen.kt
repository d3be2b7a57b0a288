/*
 * Renders a pull-to-refresh screen with an interview progress summary, a unit selection chip, one
 * card per district and a list of report rows, with a unit selection bottom sheet and a refresh
 * indicator drawn over it. All data arrives through StateFlows on MinisteringOrganizationUiState,
 * collected with lifecycle awareness, and taps go back through its callbacks. Highlighting needs
 * showSelection to be true: a district card is raised when its uuid matches the selected one and
 * the detail state is DISTRICT, and a report row is tinted when its type matches the detail state.
 * The private composables split each district card into a supervisor variant and a no-supervisor
 * variant.
 */
package org.valnoria.ldstools.ux.ministering.organization

import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.core.common.StringUtil
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.ministering.MinisteringReportType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicator
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.ministering.DetailState
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.unitselection.previewUnitSelectionUiState

/**
 * The caller's modifier goes to the scrolling column, not the Box, so the Box carries only the
 * pull-refresh gesture modifier.
 */
@Composable
fun MinisteringOrganizationList(
    uiState: MinisteringOrganizationUiState,
    unitSelectionUiState: UnitSelectionUiState,
    selectedDistrictUuidFlow: StateFlow<String?>,
    detailStateFlow: StateFlow<DetailState>,
    modifier: Modifier = Modifier,
    showSelection: Boolean = false,
) {
    // One value drives both the gesture state and the indicator, so the spinner stays until
    // isRefreshingFlow reports false; onRefresh only calls refreshData and never resets the flag
    // here.
    val isRefreshing by uiState.isRefreshingFlow.collectAsStateWithLifecycle()
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            uiState.refreshData()
        },
    )

    // Later children of the Box draw on top, so the bottom sheet and refresh indicator must come
    // after the column; the nested verticalScroll's overscroll is what reaches pullRefresh.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {

        // A plain scrolling Column composes every district and report at once rather than lazily.
        Column(modifier = modifier.verticalScroll(rememberScrollState())) {

            // The summary shows only while graphDataFlow holds a non-null value; while it is null
            // the chip row becomes the first item.
            uiState.graphDataFlow.collectAsStateWithLifecycle().value?.also { progressData ->
                ProgressIndicator(
                    percent = progressData.percent,
                    quarter = progressData.quarter,
                    actual = progressData.actual,
                    potential = progressData.potential,
                )
            }

            // The horizontal scroll lets the chip extend past the screen width; the padding comes
            // after the scroll modifier, so it applies to the scrolled content.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.horizontalScroll(rememberScrollState()))
                    .padding(horizontal = 8.dp),
            ) {
                UnitSelectionChip(unitSelectionUiState.chipStateFlow)
            }

            // detailState is collected once and shared by every card, while the selected uuid flow
            // is passed down and collected inside each card.
            val districts = uiState.districtsFlow.collectAsStateWithLifecycle()
            val detailState by detailStateFlow.collectAsStateWithLifecycle()
            districts.value.forEach { district ->
                DistrictCard(
                    district = district,
                    showSelection = showSelection,
                    detailState = detailState,
                    selectedDistrictUuidFlow = selectedDistrictUuidFlow,
                    onDistrictClicked = { uiState.onDistrictClicked(it) },
                    onSupervisorClicked = { uiState.onSupervisorClicked(it) },
                )
            }

            HorizontalDivider(modifier = Modifier.padding(top = 8.dp))

            val reports = uiState.reportsFlow.collectAsStateWithLifecycle()
            reports.value.forEach { entry ->
                val isSelected = showSelection && when (entry.reportType) {
                    MinisteringReportType.ASSIGNED -> detailState == DetailState.ASSIGNED
                    MinisteringReportType.UNASSIGNED -> detailState == DetailState.UNASSIGNED
                }
                // A selected row swaps surface and onSurface for surfaceVariant and
                // onSurfaceVariant; the whole row is the click target.
                ListItem(
                    headlineContent = { Text(stringResource(entry.reportName)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { uiState.onReportClicked(entry) },
                    colors = ListItemDefaults.colors(
                        containerColor = if (isSelected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.surface,
                        headlineColor = if (isSelected) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface
                    )
                )
            }
        }

        // The sheet is placed after the column so it covers the list; whether it shows depends on
        // unitSelectionUiState.
        UnitSelectionBottomSheet(unitSelectionUiState, modifier = Modifier.sizeBottomSheetForLarge())

        // The indicator is drawn last, so it sits above both the list and the sheet.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Builds one district card whose body click selects the district, whose photo click selects the
 * supervisor, and whose elevation marks the current selection.
 */
@Composable
private fun DistrictCard(
    district: District,
    showSelection: Boolean,
    detailState: DetailState,
    selectedDistrictUuidFlow: StateFlow<String?>,
    onDistrictClicked: (District) -> Unit,
    onSupervisorClicked: (DistrictSupervisor) -> Unit,
) {
    // The keyboard is hidden before the click callback runs, so a following screen does not open
    // with the keyboard still up.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val selectedDistrictUuid by selectedDistrictUuidFlow.collectAsStateWithLifecycle()
    ElevatedCard(
        onClick = {
            softwareKeyboardController?.hide()
            onDistrictClicked(district)
        },
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        elevation = if (selectedDistrictUuid == district.uuid && showSelection && detailState == DetailState.DISTRICT) {
            // The card gets 3dp only when all three conditions hold; a matching uuid while
            // detailState is ASSIGNED still gives 1dp.
            CardDefaults.elevatedCardElevation(defaultElevation = 3.dp)
        } else {
            CardDefaults.elevatedCardElevation(defaultElevation = 1.dp)
        },
    ) {

        TextHeader(district.name, Modifier.fillMaxWidth())

        // A null supervisor falls through the elvis to a placeholder row with no supporting text
        // and no click target.
        district.supervisor?.also {
            ListItem(
                headlineContent = {
                    DistrictSupervisorHeadline(district)
                },
                supportingContent = {
                    SupervisorSupportingText()
                },
                leadingContent = {
                    DistrictSupervisorLeading(
                        district = district,
                        onSupervisorClicked = onSupervisorClicked,
                    )
                },
            )
        } ?: ListItem(
            headlineContent = {
                NoSupervisorHeadline()
            },
            leadingContent = {
                NoSupervisorLeading()
            },
        )
    }
}

@Composable
private fun DistrictSupervisorHeadline(district: District) {
    // displayName is read through a nullable chain even though this headline is shown only for a
    // non-null supervisor.
    Text(StringUtil.getHighlightedLastNameCompose(district.supervisor?.displayName))
}

@Composable
private fun SupervisorSupportingText() {
    Text(stringResource(R.string.district_supervisor))
}

@Composable
private fun DistrictSupervisorLeading(
    district: District,
    onSupervisorClicked: (DistrictSupervisor) -> Unit,
) {
    // Returning early draws no leading content if the supervisor is null, so the click lambda
    // below can use a non-null supervisor.
    val supervisor = district.supervisor ?: return
    // The photo opens the supervisor; the rest of the card opens the district.
    PersonPhoto(
        supervisor.thumbnail,
        supervisor.displayName,
        Modifier
            .size(40.dp)
            .clickable { onSupervisorClicked(supervisor) },
    )
}

@Composable
private fun NoSupervisorHeadline() {
    Text(stringResource(R.string.no_district_supervisor))
}

@Composable
private fun NoSupervisorLeading() {
    // A null thumbnail and null name are passed, and there is no clickable modifier, so the
    // placeholder does nothing when tapped.
    PersonPhoto(null, null, Modifier.size(40.dp))
}

@Composable
private fun ProgressIndicator(percent: Int, quarter: Int, actual: Int, potential: Int) {
    ListItem(
        headlineContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.ministering_companionships_interviewed))
                SegmentedProgressIndicator(
                    percent.toFloat(),
                    numberOfSegments = 4,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    max = 100f,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(stringResource(R.string.quarter_x, quarter))
                    Text(
                        stringResource(
                            R.string.calling_hyphen,
                            stringResource(R.string.percentage, percent),
                            stringResource(R.string.character_count_format, actual, potential),
                        )
                    )
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
    // The divider belongs to the summary block, so it disappears together with it when there is no
    // graph data.
    Divider(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp))
}

@[Composable PreviewAllDevices]
/**
 * The preview feeds fixed flows and no-op lambdas, so pulling to refresh or tapping does nothing.
 * The report list is empty.
 */
fun MinisteringOrganizationPreview() {
    val list = listOf(
        District(null, "", MinisteringType.BROTHERS, 0, "Darth Vader"),
        District(null, "", MinisteringType.BROTHERS, 0, "Yoda"),
    )

    val uiState = MinisteringOrganizationUiState(
        MinisteringType.BROTHERS,
        MutableStateFlow(false),
        MutableStateFlow(list),
        MutableStateFlow(emptyList()),
        MutableStateFlow(null),
        MutableStateFlow(false),
        {},
        {},
        {},
        {},
    )

    val unitSelectionUiState = previewUnitSelectionUiState()

    AppTheme {
        Surface {
            // showSelection keeps its false default here, so no card is raised even though the
            // detail state is DISTRICT.
            MinisteringOrganizationList(uiState, unitSelectionUiState, MutableStateFlow(null), MutableStateFlow(DetailState.DISTRICT))
        }
    }
}

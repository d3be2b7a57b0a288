/*
 * Renders a sacrament attendance screen in Jetpack Compose from a SacramentAttendanceUiState whose
 * flows supply graph points, a list of quarter headers and month entries, pending edits, the
 * show-all toggle and the refresh flag. SacramentAttendanceList collects those flows and walks the
 * entries in order, keeping the first month and first header visible and animating every other
 * entry in or out with the show-all flag. Each month draws a segmented progress bar, an average
 * line and one number field per week. Typed values go out through updateAttendance and come back
 * through changesFlow, where they take precedence over stored attendance. All actions are
 * callbacks on the ui state, so these composables keep no state of their own beyond scroll and
 * pull-refresh state.
 */
package org.valnoria.ldstools.ux.sacrament

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.graph.LineGraph
import org.valnoria.ldstools.ui.graph.SegmentedProgressIndicator
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.Counter
import org.valnoria.ldstools.ui.theme.App2Theme
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.unitselection.previewUnitSelectionUiState

/**
 * Pull-to-refresh wraps the scrolling column, so dragging down at its top calls uiState.refresh.
 * The unit selection bottom sheet is emitted after the Box rather than inside it, so it does not
 * scroll with the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SacramentAttendanceList(
    uiState: SacramentAttendanceUiState,
    unitSelectionUiState: UnitSelectionUiState,
    modifier: Modifier = Modifier,
) {
    val attendanceData by uiState.attendanceDataFlow.collectAsStateWithLifecycle()
    // Entries stay null until attendanceData arrives; until then only the graph and the chips are
    // drawn.
    val monthEntries = attendanceData?.entries
    val showAllChipState by uiState.showAllChipState.collectAsStateWithLifecycle()
    val graphData by uiState.graphDataFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val showAll by uiState.showAllFlow.collectAsStateWithLifecycle()

    // The first month and first header are later matched with ==, which goes through equals, so
    // any entry equal to one of them is also always shown.
    val firstMonth = monthEntries?.filterIsInstance<Entry.Month>()?.firstOrNull()
    val firstHeader = monthEntries?.filterIsInstance<Entry.Header>()?.firstOrNull()

    val isRefreshing by uiState.refreshingFlow.collectAsStateWithLifecycle()
    // The indicator stays visible until refreshingFlow emits false again, whatever refresh itself
    // returns.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, uiState.refresh)

    Box(modifier = modifier.pullRefresh(pullRefreshState)) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {

            // The graph is skipped for an empty list or a single point, so it appears only once
            // there are at least two months of data.
            if (graphData.size > 1) {
                LineGraph(
                    modifier = Modifier
                        .sizeIn(maxHeight = 128.dp)
                        .fillMaxSize()
                        .padding(vertical = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    data = graphData,
                    getPercentageText = { value -> uiState.getPercentageText(value, context) },
                )
            }

            //Chips
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                UnitSelectionChip(unitSelectionUiState.chipStateFlow)

                // The show-all chip appears only while its state flow holds a non-null value.
                showAllChipState?.let {
                    ToolsFilterChip(it)
                }
            }

            // attendanceData!! cannot throw here, because monthEntries is non-null only when
            // attendanceData is.
            monthEntries?.forEach { entry ->
                when (entry) {
                    is Entry.Month -> Entry(entry, firstMonth, uiState, attendanceData!!, showAll)
                    is Entry.Header -> Header(entry, firstHeader, showAll)
                }
            }
        }

        // Pull refresh indicator
        PullRefreshIndicator(isRefreshing, pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }

    UnitSelectionBottomSheet(
        uiState = unitSelectionUiState,
        modifier = Modifier.sizeBottomSheetForLarge(),
    )
}

/**
 * Shows one month, always for the first month and otherwise only while showAll is true, with
 * AnimatedVisibility animating the toggle. The current week's date is passed on as the last day
 * whose attendance may be edited; a null currentWeek passes null and makes every field read-only.
 */
@Composable
private fun ColumnScope.Entry(
    entry: Entry.Month,
    firstMonth: Entry.Month?,
    uiState: SacramentAttendanceUiState,
    attendanceData: AttendanceData,
    showAll: Boolean,
) {
    if (entry == firstMonth) {
        val currentWeek = attendanceData.currentWeek
        MonthEntry(uiState, entry, currentWeek?.localDate)
    } else {
        AnimatedVisibility(showAll) {
            val currentWeek = attendanceData.currentWeek
            MonthEntry(uiState, entry, currentWeek?.localDate)
        }
    }
}

/**
 * Applies the same first-stays-visible rule as Entry, but to quarter headers.
 */
@Composable
private fun ColumnScope.Header(
    entry: Entry.Header,
    firstHeader: Entry?,
    showAll: Boolean,
) {
    if (entry == firstHeader) {
        TextHeader(stringResource(R.string.quarter_x, entry.quarter))
    } else {
        AnimatedVisibility(showAll) {
            TextHeader(stringResource(R.string.quarter_x, entry.quarter))
        }
    }
}

/**
 * Draws one month card. Month-level figures come from the entry itself, while each week's field
 * reads pending edits from the ui state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MonthEntry(
    uiState: SacramentAttendanceUiState,
    month: Entry.Month,
    currentDay: LocalDate?,
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(month.formattedMonth ?: stringResource(id = R.string.empty_string))

            // The percent is measured against a max of 100, so 75 fills three quarters of the bar,
            // and a null percent shows an empty bar.
            SegmentedProgressIndicator(
                progress = month.percent?.toFloat() ?: 0f,
                numberOfSegments = 4,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                max = 100f,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(stringResource(id = R.string.average))

                AverageValuesText(month)
            }
        }

        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        ) {

            for (weekEntry in month.weeks) {
                // A week is editable only when the month allows edits, the current day is known
                // and the week's day is on or before it. For example, with a current day of the
                // 10th, a week dated the 3rd is editable and one dated the 17th is read-only.
                val editable = month.editable && currentDay != null && (weekEntry.day.isBefore(currentDay) || weekEntry.day == currentDay)
                val attendanceChanges by uiState.changesFlow.collectAsStateWithLifecycle()
                // Pending changes are matched to this week by equality on the whole WeekEntry, not
                // only its date.
                val weekChanges = attendanceChanges.firstOrNull { it.week == weekEntry }
                // A pending value is used whenever it is non-null, even if it is an empty string,
                // so clearing a field whose stored attendance is 42 shows an empty field, not 42.
                // With no pending value, the stored number is shown, and failing that an empty
                // string.
                val attendanceValue = weekChanges?.value ?: weekEntry.attendance?.toString() ?: stringResource(id = R.string.empty_string)
                DayNightTextField(
                    value = attendanceValue,
                    onValueChange = { uiState.updateAttendance(weekEntry, it) },
                    modifier = Modifier.width(160.dp),
                    label = { Text(uiState.getFormattedDayText(weekEntry)) },
                    readOnly = !editable,
                    trailingIcon = if (month.editable && weekEntry.day == currentDay) {
                        {
                            Icon(
                                imageVector = AppIcons.Outlined.Counter,
                                contentDescription = stringResource(R.string.counter),
                                modifier = Modifier.clickable { uiState.onCounterClicked() },
                            )
                        }
                    } else null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(),
                )
            }
        }
    }
}

/**
 * Builds the month's average line from nested string resources, using 0 for any null percent,
 * average or potential, and dims the tail of that line.
 */
@Composable
private fun AverageValuesText(entry: Entry.Month) {
    val text = buildAnnotatedString {
        val string = stringResource(
            R.string.calling_hyphen,
            stringResource(R.string.percentage, entry.percent ?: 0),
            stringResource(
                id = R.string.character_count_format,
                entry.average ?: 0,
                entry.potential ?: 0,
            ),
        )

        append(string)

        // Dim the part from the hyphen on
        val indexOfHyphen = string.indexOf("-")
        // A result of 0 or -1 (a hyphen at the very start, or no hyphen at all) leaves the text
        // undimmed. Otherwise the span runs from the first hyphen to the end at half the theme's
        // onBackground alpha.
        if (indexOfHyphen > 0) {
            addStyle(SpanStyle(color = App2Theme.colors.onBackground.copy(alpha = 0.5f)), indexOfHyphen, string.length)
        }
    }

    Text(text)
}

/**
 * The preview uses fixed data. The empty graph list hides the graph, and showAll true shows both
 * months. A null currentWeek together with editable false makes every week field read-only and
 * hides the counter icon.
 */
@Preview
@Composable
fun SacramentAttendancePreview() {
    val uiState = SacramentAttendanceUiState(
        graphDataFlow = MutableStateFlow(emptyList()),
        attendanceDataFlow = MutableStateFlow(
            AttendanceData(
                entries = listOf(
                    Entry.Header(1),
                    Entry.Month(
                        month = YearMonth.now(),
                        formattedMonth = YearMonth.now().toString(),
                        percent = 100,
                        average = 50,
                        potential = 50,
                        weeks = listOf(
                            WeekEntry(0, LocalDate.now(), 50),
                            WeekEntry(0, LocalDate.now(), 50),
                        ),
                        editable = false,
                    ),
                    Entry.Month(
                        month = YearMonth.now(),
                        formattedMonth = YearMonth.now().toString(),
                        percent = 100,
                        average = 50,
                        potential = 50,
                        weeks = listOf(
                            WeekEntry(0, LocalDate.now(), 50),
                        ),
                        editable = false,
                    ),
                ),
                currentWeek = null,
            ),
        ),
        changesFlow = MutableStateFlow(emptyList()),
        showAllChipState = MutableStateFlow(
            FilterChipState(
                showDropdown = false,
                selected = false,
                text = { stringResource(R.string.show_all) },
                onClick = {},
            ),
        ),
        showAllFlow = MutableStateFlow(true),
        refreshingFlow = MutableStateFlow(false),
        refresh = {},
        getFormattedDayText = { "" },
        updateAttendance = { _, _ -> },
        getPercentageText = { _, _ -> "" },
        onCounterClicked = {},
    )
    AppTheme {
        Surface {
            SacramentAttendanceList(
                uiState = uiState,
                unitSelectionUiState = previewUnitSelectionUiState(),
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

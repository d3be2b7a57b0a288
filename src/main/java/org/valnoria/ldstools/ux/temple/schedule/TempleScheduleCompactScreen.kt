/*
 * Renders a temple's ordinance schedule for one selected day. TempleScheduleCompactScreen reads
 * StateFlows from TempleScheduleUiState and lays out filter chips, a date bar, and a
 * pull-to-refresh staggered grid of cards. The grid holds alerts, one card per non-empty ordinance
 * schedule, and fixed cards for living ordinances, group attendance and family ordinances. The
 * date picker dialog and language bottom sheet sit outside the layout and show only while their
 * flags in the UI state are true; user choices flow back through the state's callbacks. Small
 * helpers split sessions into equal-width rows and map schedule subtypes to string resources.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.ScheduleSubType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType
import org.valnoria.ldstools.model.repository.temple.TempleScheduleInfo
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.text.clickableTextField
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.date.AfterDateValidator
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.toEpochMillis

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TempleScheduleCompactScreen(
    uiState: TempleScheduleUiState,
    modifier: Modifier = Modifier,
) {
    // Collected with lifecycle awareness, so updates stop while the screen's lifecycle is below
    // started. The value is read on every recomposition.
    val schedulesFlow = uiState.schedulesFlow.collectAsStateWithLifecycle()
    val schedule = schedulesFlow.value

    val phoneNumber by uiState.phoneNumberFlow.collectAsStateWithLifecycle()

    val selectedLanguage by uiState.selectedLanguageFlow.collectAsStateWithLifecycle()

    val timeFormat = uiState.formatTime
    val partialDateFormat = uiState.formatPartialDate

    val isLoadingFlow = uiState.isLoadingFlow.collectAsStateWithLifecycle()
    val isLoading = isLoadingFlow.value
    // The refresh indicator's visibility follows isLoading from the UI state, not the gesture
    // alone. A pull only calls onRefresh, and the spinner stays until isLoadingFlow turns false.
    val pullRefreshState = rememberPullRefreshState(isLoading, { uiState.onRefresh() })
    Column(modifier = modifier) {

        // The chip row and the date bar keep their natural heights, and the grid box below takes
        // what is left.
        FilterChips(uiState.filterChipStatesFlow)

        DateSelectionTopBar(uiState)

        // weight(1f) makes this box fill the Column's remaining height. The pullRefresh modifier
        // sits on the box so the grid's nested scroll feeds pull gestures to pullRefreshState.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .pullRefresh(pullRefreshState)
        ) {

            // Adaptive(400.dp) fits as many columns of at least 400dp as the width allows. For
            // example, 900dp gives two 450dp columns, and anything under 800dp gives one.
            LazyVerticalStaggeredGrid(
                columns = StaggeredGridCells.Adaptive(400.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 8.dp),
            ) {
                // A zero-height item spanning every column, placed ahead of all cards. It adds no
                // visible space.
                item(span = StaggeredGridItemSpan.FullLine) {
                    Spacer(modifier = Modifier.height(0.dp))
                }

                // A single item that collects its flows inside the grid, so alert changes
                // recompose only that item.
                alertCards(
                    hasScheduleFlow = uiState.hasScheduleFlow,
                    scheduleInfoFlow = uiState.scheduleInfoFlow,
                )

                // A date is shown beside each endowment time only when a language is selected.
                // That also drops the endowment layout from three sessions per row to two.
                scheduleCard(
                    schedule.endowments,
                    timeFormat,
                    partialDateFormat,
                    showDate = selectedLanguage != null
                )
                // Each call adds nothing for an empty list. Otherwise its key comes from the first
                // entry's ordinance type, so each list should hold only one type.
                scheduleCard(schedule.baptisms, timeFormat, partialDateFormat)
                scheduleCard(schedule.initiatories, timeFormat, partialDateFormat)
                scheduleCard(schedule.sealings, timeFormat, partialDateFormat)
                // The lambda captures the phoneNumber read in this composition, and it is rebuilt
                // on recomposition, so a tap dials the latest value.
                livingOrdinanceCard(onClick = { uiState.callTemple(phoneNumber) })
                groupAttendanceCard(onClick = { uiState.callTemple(phoneNumber) })
                familyOrdinanceCard()

            }

            // Declared after the grid inside the Box, so it draws on top of the cards at the top
            // centre.
            PullRefreshIndicator(
                isLoading,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
            )
        }
    }

    // Declared outside the Column so the dialog and sheet do not take layout space. Each one
    // renders only while its show flag is true.
    DateDialog(
        currentDayFlow = uiState.currentDayFlow,
        showDatePickerFlow = uiState.showDatePickerFlow,
        onDateSelected = uiState.onDateSelected,
        dismissDialog = uiState.dismissDatePickerDialog,
    )

    LanguageBottomSheet(
        offeredLanguagesFlow = uiState.offeredLanguagesFlow,
        selectedLanguageFlow = uiState.selectedLanguageFlow,
        showBottomSheetFlow = uiState.showLanguageBottomSheetFlow,
        onDismiss = uiState.dismissLanguageBottomSheet,
        onLanguageSelected = uiState.onLanguageSelected,
        modifier = Modifier.sizeBottomSheetForLarge()
    )
}

@Composable
private fun DateSelectionTopBar(
    uiState: TempleScheduleUiState,
) {
    // Both flows are collected here, so only this bar recomposes when the day or the back-button
    // rule changes.
    val currentDayFlow = uiState.currentDayFlow.collectAsStateWithLifecycle()
    val dateBackButtonEnabledFlow = uiState.dateBackButtonEnabledFlow.collectAsStateWithLifecycle()

    val currentDay = currentDayFlow.value
    val backButtonEnabled = dateBackButtonEnabledFlow.value

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The back arrow is disabled when dateBackButtonEnabledFlow is false. The forward arrow
        // below has no such limit.
        IconButton(
            onClick = { uiState.decreaseDate() },
            enabled = backButtonEnabled
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowLeft,
                contentDescription = stringResource(R.string.decrease_date),
                modifier = if (backButtonEnabled) Modifier else Modifier.alpha(0.38f)
            )
        }

        // A read-only field that displays the formatted day. Tapping it opens the picker through
        // showDatePickerDialog, and onValueChange ignores input because the text never changes by
        // typing.
        DayNightTextField(
            value = uiState.formatDate(currentDay),
            onValueChange = {},
            modifier = Modifier.clickableTextField(onClick = { uiState.showDatePickerDialog() }),
            readOnly = true,
            leadingIcon = {},
        )

        IconButton(
            onClick = { uiState.increaseDate() }
        ) {
            Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateDialog(
    currentDayFlow: StateFlow<LocalDate>,
    showDatePickerFlow: StateFlow<Boolean>,
    onDateSelected: (Long?) -> Unit,
    dismissDialog: () -> Unit,
) {
    val showDatePicker = showDatePickerFlow.collectAsStateWithLifecycle().value

    // The picker state is remembered inside this branch, so it leaves composition when the dialog
    // closes. Each reopening then starts again from the current day.
    if (showDatePicker) {
        val currentDay = currentDayFlow.collectAsStateWithLifecycle().value

        // Kept for as long as the dialog stays open. Its yearRange and isValid together limit
        // which dates the picker offers.
        val afterDateValidator = remember { AfterDateValidator() }
        // The current LocalDate is converted to epoch millis because the Material3 picker works in
        // UTC milliseconds.
        val dateState = rememberDatePickerState(
            initialSelectedDateMillis = currentDay.toEpochMillis(),
            yearRange = afterDateValidator.yearRange,
            selectableDates = object : SelectableDates {
                // Called by the picker for each day it draws. Days the validator rejects appear
                // disabled and cannot be picked.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    return afterDateValidator.isValid(utcTimeMillis)
                }
            }
        )

        DatePickerDialog(
            onDismissRequest = dismissDialog,
            confirmButton = {
                val onConfirmClick = remember(onDateSelected, dateState, dismissDialog) {
                    {
                        // selectedDateMillis can be null when no day is selected, and it is passed
                        // on as is. The dialog is then dismissed only after the selection is
                        // delivered.
                        onDateSelected(dateState.selectedDateMillis)
                        dismissDialog()
                    }
                }

                TextButton(onClick = onConfirmClick) {}
            },
            dismissButton = {
                TextButton(onClick = dismissDialog) {}
            }
        ) {
            // The picker writes the user's choice into dateState, and confirm reads it from there.
            DatePicker(
                state = dateState
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun LanguageBottomSheet(
    offeredLanguagesFlow: StateFlow<List<LDSLanguage>>,
    selectedLanguageFlow: StateFlow<LDSLanguage?>,
    showBottomSheetFlow: StateFlow<Boolean>,
    onDismiss: () -> Unit,
    onLanguageSelected: (LDSLanguage?) -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    val offeredLanguages = offeredLanguagesFlow.collectAsStateWithLifecycle()
    val selectedLanguage = selectedLanguageFlow.collectAsStateWithLifecycle()
    val showSheet = showBottomSheetFlow.collectAsStateWithLifecycle().value

    // The sheet stays until showBottomSheetFlow turns false. Dismiss requests only call onDismiss,
    // which must clear that flag.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            modifier = modifier,
        ) {
            // The list scrolls vertically, so a long language list fits on short screens. The
            // inset padding stays even while the navigation bars are hidden, keeping the last
            // entries clear of them.
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
            ) {
                // The leading entry reports null to the callback, clearing the language choice,
                // and then closes the sheet.
                ListItem(
                    headlineContent = { },
                    modifier = Modifier.clickable {
                        onLanguageSelected(null)
                        onDismiss()
                    }
                )

                // One entry per offered language, in list order. The entry equal to the selected
                // language gets the surfaceVariant background as its highlight.
                offeredLanguages.value.forEach { language ->
                    val containerColor =
                        if (language == selectedLanguage.value) {
                            MaterialTheme.colorScheme.surfaceVariant
                        } else {
                            MaterialTheme.colorScheme.surface
                        }
                    ListItem(
                        headlineContent = { },
                        modifier = Modifier.clickable {
                            // The selection is reported before the dismiss, so the new language is
                            // set before the sheet's flag is cleared.
                            onLanguageSelected(language)
                            onDismiss()
                        },
                        colors = ListItemDefaults.colors(
                            containerColor = containerColor
                        )
                    )
                }
            }
        }
    }
}

@Composable
fun FilterChips(
    filterChipsFlow: StateFlow<List<FilterChipState>>,
) {
    // Chips that overflow the width scroll sideways instead of wrapping. The row recomposes with
    // each new list from filterChipsFlow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        filterChipsFlow.collectAsStateWithLifecycle().value.forEach { filterChipState ->
            ToolsFilterChip(filterChipState)
        }
    }
}

fun LazyStaggeredGridScope.scheduleCard(
    schedule: List<TempleOrdinanceSchedule>,
    formatTime: (TempleOrdinanceSchedule) -> String,
    formatDate: (PartialDate) -> String,
    showDate: Boolean = false,
) {
    if (schedule.isNotEmpty()) {
        // The card's title, key and layout all come from the first entry's ordinanceType.
        val type = schedule.first().ordinanceType

        // Produces keys such as "ENDOWMENT_SCHEDULE". Items keep their identity across updates,
        // and two calls with the same type would repeat the key.
        item(key = type.name + "_SCHEDULE", contentType = type.name + "_SCHEDULE") {
            // groupBy keeps the order in which languages first appear. Sessions without a language
            // fall into a null group that shows no heading.
            val groupedSchedule = schedule.groupBy { it.language }

            // The number of sessions per row. Endowments without dates use 3, so 7 sessions give
            // rows of 3, 3 and 1. With dates they use 2, as do all other types.
            val spansPerColumn = when (type) {
                TempleOrdinanceScheduleType.ENDOWMENT -> {
                    if (showDate) 2 else 3
                }

                else -> 2
            }

            ElevatedCard(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                ScheduleCardContent(
                    title = stringResource(type.label),
                    schedule = groupedSchedule,
                    spansPerColumn = spansPerColumn,
                    formatTime = formatTime,
                    showDate = showDate,
                    formatDate = formatDate,
                )
            }
        }
    }
}

/**
 * The card title, then each language group (its name when it has one) with the sessions laid out
 * spansPerColumn to a row; a session shows its time, its date when showDate is set, and its
 * appointment rule when it has one.
 */
@Composable
private fun ScheduleCardContent(
    title: String,
    schedule: Map<LDSLanguage?, List<TempleOrdinanceSchedule>>,
    spansPerColumn: Int,
    formatTime: (TempleOrdinanceSchedule) -> String,
    showDate: Boolean,
    formatDate: (PartialDate) -> String,
) {
    CardHeader(title = title)
    schedule.forEach { (language, sessions) ->
        if (language != null) {
            Text(
                text = stringResource(language.languageCodeStringRes),
                style = AppTheme.typography.titleSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
        }
        // chunked splits each language's sessions into rows of spansPerColumn. For example, 5
        // sessions at 2 per row give rows of 2, 2 and 1, and the last row then gets one spacer.
        sessions.chunked(spansPerColumn).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                row.forEach { session ->
                    Column(modifier = Modifier.weight(1f)) {
                        // With showDate set, the text is the formatted partial date followed by
                        // the time, separated by a space.
                        Text(text = if (showDate) "${formatDate(session.date)} ${formatTime(session)}" else formatTime(session))
                        // The subtype line is added only for sessions that have a subtype, so a
                        // row's cells can differ in height.
                        session.subType?.let {
                            Text(text = stringResource(it.label()), style = AppTheme.typography.bodySmall)
                        }
                    }
                }
                // Empty cells keep the last row's columns aligned with the rows above it.
                repeat(spansPerColumn - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every ScheduleSubType value to compile, and each
 * value maps to exactly one string.
 */
@StringRes
fun ScheduleSubType.label(): Int = when (this) {
    ScheduleSubType.APPOINTMENTS_PREFERRED -> R.string.temples_schedule_appointments_preferred
    ScheduleSubType.NO_APPOINTMENTS_NEEDED -> R.string.temples_schedule_no_appointments_needed
    ScheduleSubType.APPOINTMENTS_REQUIRED -> R.string.temples_schedule_appointments_required
}

fun LazyStaggeredGridScope.alertCards(
    hasScheduleFlow: StateFlow<Boolean>,
    scheduleInfoFlow: StateFlow<TempleScheduleInfo?>,
) {
    // This item is always added, even when neither card below shows, in which case it takes no
    // height.
    item(key = "ALERTS", contentType = "ALERTS") {
        // The first card shows whenever hasScheduleFlow is false.
        val hasScheduleFlowValue = hasScheduleFlow.collectAsStateWithLifecycle().value
        if (!hasScheduleFlowValue) {

            Card(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            ) {

            }
        }

        val scheduleInfo = scheduleInfoFlow.collectAsStateWithLifecycle().value
        // The second card waits until schedule info has loaded, not null, and shows only when that
        // info reports no schedule. Both cards can show at once.
        if (scheduleInfo != null && !scheduleInfo.hasSchedule) {

            Card(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            ) {

            }
        }
    }
}

fun LazyStaggeredGridScope.familyOrdinanceCard() {
    // A fixed-key card added on every composition, with no click action.
    item(key = "FAMILY_ORDINANCE", contentType = "FAMILY_ORDINANCE") {
        Card(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        ) {

        }
    }
}

/**
 * Tapping the whole card runs onClick. The screen passes a lambda that calls the temple.
 */
fun LazyStaggeredGridScope.livingOrdinanceCard(onClick: () -> Unit) {
    item(key = "LIVING_ORDINANCE", contentType = "LIVING_ORDINANCE") {
        ElevatedCard(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        ) {

        }
    }
}

/**
 * Works like livingOrdinanceCard: a fixed key, and the whole card is clickable.
 */
fun LazyStaggeredGridScope.groupAttendanceCard(onClick: () -> Unit) {
    item(key = "GROUP_ATTENDANCE", contentType = "GROUP_ATTENDANCE") {
        ElevatedCard(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        ) {

        }
    }
}

/**
 * Lays items out in rows of a fixed column count, without lazy loading, so every item is composed
 * at once. columns must be above zero, because zero throws ArithmeticException in the division.
 */
@Composable
fun <T> Grid(
    items: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    Column(modifier = modifier) {
        // One extra row for a partially filled last row
        val rowCount = items.size / columns + if (items.size.mod(columns) > 0) 1 else 0
        // For example, 7 items in 3 columns give 2 full rows plus 1, so 3 rows; row 2 starts at
        // index 6.
        for (row in 0 until rowCount) {
            val startIndex = row * columns
            Row(modifier = Modifier.padding(vertical = 8.dp)) {
                for (column in 0 until columns) {
                    val index = startIndex + column
                    // Every cell takes weight 1f, so all columns are equal width. Cells past the
                    // last item stay empty but still take their share, keeping the last row
                    // aligned.
                    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        if (index < items.size) {
                            content(items[index])
                        }
                    }
                }
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun TempleScheduleCompactPreview(
    @PreviewParameter(TempleScheduleUiStatePreviewProvider::class) templeScheduleUiState: TempleScheduleUiState,
) {
    // The preview gets its state from TempleScheduleUiStatePreviewProvider. AppTheme and Surface
    // supply the theme colours and background that the screen's cards expect.
    AppTheme {
        Surface {
            TempleScheduleCompactScreen(templeScheduleUiState)
        }
    }
}

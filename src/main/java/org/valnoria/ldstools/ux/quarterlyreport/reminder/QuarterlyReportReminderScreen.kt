/*
 * Draws the quarterly report reminder screen in Compose: a top bar with a close button, a row of
 * filter chips above a lazy list of unit headers and people, a bottom bar with the selection count
 * and send buttons, and a modal bottom sheet for choosing a status. Content gets the view model
 * from Hilt, connects its navigation to the NavController and passes its uiState down. Each part
 * reads its data from StateFlows collected with lifecycle awareness and reports taps only through
 * callbacks in that state. The only state the composables keep themselves is tooltip visibility
 * and the sheet state.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Message
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.tooltip.Tooltip
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil

/**
 * Entry point for navigation. It keeps the Hilt view model lookup apart from the stateless screen
 * below, which the preview calls directly with a hand-built state.
 */
internal object QuarterlyReportReminderScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: QuarterlyReportReminderViewModel = hiltViewModel(),
    ) {
        // Connects the view model's navigation handling to this NavController. The close button
        // below bypasses the view model and calls navigateUp directly.
        HandleNavigation(viewModel, navController)

        QuarterlyReportReminderScreen(
            uiState = viewModel.uiState,
            onCloseClick = { navController.navigateUp() },
            modifier = Modifier
                .fillMaxSize(),
        )
    }
}

/**
 * Stateless screen: everything it shows comes from uiState, and the close tap goes to
 * onCloseClick. Nothing here reads or writes the view model.
 */
@Composable
fun QuarterlyReportReminderScreen(
    uiState: QuarterlyReportReminderUiState,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's padding values go to the list, so the filters and rows sit between the top
    // bar and the bottom bar instead of underneath them.
    Scaffold(
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.select_people_to_remind),
                navigationIcon = {
                    TextButton(onClick = onCloseClick) {
                        Text("Close")
                    }
                },
            )
        },
        bottomBar = {
            BottomBar(
                state = uiState.bottomBarUiState,
            )
        },
    ) { paddingValues ->
        QuarterlyReportReminder(
            state = uiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(paddingValues),
        )
    }

    // Placed outside the Scaffold. It composes nothing while the sheet flow holds null; when the
    // flow holds a sheet, ModalBottomSheet draws above the whole screen, bars included.
    BottomSheet(
        state = uiState.bottomSheetUiState,
        modifier = Modifier.sizeBottomSheetForLarge()
    )
}

/**
 * Shows the "selected of total" text at the start and the two send buttons at the end. Both
 * buttons read the same enabled flag, so they are always enabled or disabled together.
 */
@Composable
private fun BottomBar(
    state: QuarterlyReportReminderBottomBarUiState,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected on its own, so a change in any one of the three recomposes the bar.
    val selected by state.selectedFlow.collectAsStateWithLifecycle()
    val total by state.totalFlow.collectAsStateWithLifecycle()
    val enabled by state.enabledFlow.collectAsStateWithLifecycle()

    // The divider is aligned to the top edge of the Box and the row is drawn over it, which gives
    // a rule along the top of the bar.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HorizontalDivider(modifier = Modifier.align(Alignment.TopCenter))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The format string receives selected first and total second; the preview passes 1 and
            // 5.
            Text(
                text = stringResource(R.string.character_count_format, selected, total),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically)
            )

            // The weighted spacer takes all leftover width, which pushes both buttons to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Email is placed before text, so the send-text button ends up rightmost.
            TextButton(
                onClick = state.sendEmailClick,
                enabled = enabled,
            ) {
                Text(stringResource(R.string.send_email))
            }

            TextButton(
                onClick = state.sendTextClick,
                enabled = enabled,
            ) {
                Text(stringResource(R.string.send_text))
            }
        }
    }
}

/**
 * Filter chips above the reminder list. The list is flat, with unit headers and people interleaved
 * in whatever order reminderListFlow gives them. A person therefore shows up under a unit only
 * because of where it sits in that list, not because of any field.
 */
@Composable
private fun QuarterlyReportReminder(
    state: QuarterlyReportReminderUiState,
    modifier: Modifier = Modifier,
) {
    // Only these two flows are read here. Person taps go straight to state.onPersonClick without
    // passing through this composable's own state.
    val reminderList by state.reminderListFlow.collectAsStateWithLifecycle()
    val filters by state.filtersFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The chip Row does not scroll, so all chips share the width of a single line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each FilterChipState carries its own selection and click handling; this screen
            // passes nothing else to the chip.
            filters.forEach { ToolsFilterChip(state = it) }
        }

        // The list fills the space left below the chip row, inside the Scaffold padding.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The key ties each row's remembered state, such as the tooltip flags in
            // ReminderPerson, to its item when the list changes, and LazyColumn throws if two
            // items share a key. The content type lets Compose reuse header rows and person rows
            // separately.
            items(
                items = reminderList,
                key = ReminderItemKey,
                contentType = ReminderItemContentType,
            ) { item ->
                when (item) {
                    is UnitReminder -> UnitReminderHeader(unitReminder = item)
                    is UnitPersonnel -> ReminderPerson(personnel = item, onClick = state.onPersonClick)
                }
            }
        }

    }

}

/**
 * Header row for one unit, showing the unit name. A divider is drawn above it when showDivider is
 * set, and a "reminder sent" line appears only when lastReminderDate is not null. In the preview,
 * the first unit has showDivider false, so no rule appears at the top of the list. The second unit
 * has no date, so its header has no second line.
 */
@Composable
internal fun UnitReminderHeader(
    unitReminder: UnitReminder,
    modifier: Modifier = Modifier,
) {
    // With run, the UnitReminder's fields can be read by bare name inside this block.
    unitReminder.run {
        if (showDivider) {
            HorizontalDivider()
        }
        // supportingContent is nullable. Passing null instead of an empty lambda lets ListItem lay
        // the header out as a one-line item.
        ListItem(
            modifier = modifier,
            headlineContent = {
                Text(unitName)
            },
            supportingContent = if (lastReminderDate != null) {
                {
                    // DateUtil formats the date using the current context, and the result fills
                    // the placeholder in reminder_sent.
                    Text(
                        text = stringResource(
                            R.string.reminder_sent,
                            DateUtil.formatDayEventDate(LocalContext.current, lastReminderDate)
                        )
                    )
                }
            } else null,
        )
    }
}

/**
 * One selectable person row. The whole row toggles through onClick, but only when hasContactInfo
 * is true. The callback receives the UnitPersonnel itself, not a new checked value, so the caller
 * decides what a toggle means and returns the updated checked state through the list flow.
 */
@Composable
internal fun ReminderPerson(
    personnel: UnitPersonnel,
    onClick: (UnitPersonnel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Inside run, this refers to the UnitPersonnel, which is why onClick(this) below passes the
    // person.
    personnel.run {
        // Each row remembers its own two tooltip flags, so opening one person's tooltip leaves the
        // others alone.
        var showEmailTooltip by remember { mutableStateOf(false) }
        var showPhoneTooltip by remember { mutableStateOf(false) }

        // toggleable turns the whole row into one accessible switch. With enabled false it ignores
        // taps, so a person without contact info cannot be selected.
        val rowModifier = modifier
            .toggleable(
                value = checked,
                enabled = hasContactInfo,
                onValueChange = { onClick(this) }
            )

        // People without contact info are shown dimmed
        val colors = if (hasContactInfo) ListItemDefaults.colors() else {
            // The headline fades to 0.30 alpha and the icons to 0.38. The supporting position text
            // keeps its default color.
            ListItemDefaults.colors(
                headlineColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.30f),
                leadingIconColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                trailingIconColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            )
        }

        // The list item takes the row modifier, so the toggle covers the headline, the position
        // and the icons.
        ListItem(
            headlineContent = {
                Text(name)
            },
            modifier = rowModifier,
            supportingContent = {
                Text(position, modifier = Modifier.padding(bottom = 8.dp))
            },
            leadingContent = {
                if (hasContactInfo) {
                    // The check icon is drawn only for selectable people, so a row without contact
                    // info has no leading icon at all.
                    Icon(
                        if (checked) Icons.Filled.CheckCircle else Icons.Outlined.Circle,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            },
            trailingContent = {
                Row {
                    // The icon's clickable takes the tap, so it opens the tooltip without toggling
                    // the row.
                    if (hasEmail) {
                        Icon(
                            Icons.Filled.Email,
                            contentDescription = stringResource(R.string.member_has_email),
                            modifier = Modifier
                                .clickable { showEmailTooltip = true }
                                .padding(horizontal = 4.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        // Dismissing the tooltip clears its flag, so the next tap on the icon can
                        // open it again.
                        Tooltip(
                            expanded = showEmailTooltip,
                            onDismissRequest = { showEmailTooltip = false },
                            content = { Text(stringResource(R.string.member_has_email)) }
                        )
                    }
                    // The phone icon works like the email icon, with its own flag and its own
                    // tooltip.
                    if (hasPhone) {
                        Icon(
                            Icons.AutoMirrored.Rounded.Message,
                            contentDescription = stringResource(R.string.member_has_phone_number),
                            modifier = Modifier
                                .clickable { showPhoneTooltip = true }
                                .padding(horizontal = 4.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Tooltip(
                            expanded = showPhoneTooltip,
                            onDismissRequest = { showPhoneTooltip = false },
                            content = { Text(stringResource(R.string.member_has_phone_number)) }
                        )
                    }
                    // Keeps the email icon lined up with rows that also show a phone icon
                    if (hasEmail && !hasPhone) {
                        // 32.dp equals a 24.dp icon plus 4.dp of padding on each side.
                        Spacer(Modifier.size(32.dp))
                    }
                }
            },
            colors = colors,
        )
    }
}


/**
 * Shows a modal sheet only while bottomSheetFlow holds a value, and picks its content by sheet
 * type. skipPartiallyExpanded opens the sheet straight to full height. A swipe or a tap outside
 * calls bottomSheetHidden, and the sheet stays composed until the flow goes back to null.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun BottomSheet(
    state: QuarterlyReportReminderBottomSheetUiState,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // A null value skips the whole let block, so no ModalBottomSheet is composed.
    state.bottomSheetFlow.collectAsStateWithLifecycle().value?.let { bottomSheet ->
        ModalBottomSheet(
            onDismissRequest = state.bottomSheetHidden,
            modifier = modifier,
            sheetState = sheetState,
        ) {
            // navigationBarsIgnoringVisibility reserves the navigation bar's height even while the
            // bar is hidden, which keeps the last option clear of that area.
            when (bottomSheet) {
                is QuarterlyReportReminderBottomSheet.Status ->
                    SelectedFilterBottomSheet(
                        state = bottomSheet,
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
                    )
            }
        }
    }
}

/**
 * Radio-style list of statuses. The row equal to selectedStatus gets the checked icon, so
 * QuarterlyReportStatusFilter's equals decides which row is marked. Tapping any row calls
 * onOptionClick with that filter.
 */
@Composable
private fun SelectedFilterBottomSheet(
    state: QuarterlyReportReminderBottomSheet.Status,
    modifier: Modifier = Modifier,
) {
    val statuses by state.statusesFlow.collectAsStateWithLifecycle()
    val selectedStatus by state.selectedStatusFlow.collectAsStateWithLifecycle()

    // With an empty status list, a 1.dp Box is drawn in place of the column, so the sheet still
    // has content with a nonzero height.
    if (statuses.isNotEmpty()) {
        // The column scrolls, so a status list taller than the sheet can still be reached.
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            statuses.forEach { filter ->
                val isSelected = filter == selectedStatus

                // The toggleable is enabled by default, and onValueChange ignores the new value.
                // Tapping the row that is already selected therefore calls onOptionClick again
                // with the same filter.
                ListItem(
                    headlineContent = { Text(stringResource(filter.label)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .toggleable(
                            value = isSelected,
                            onValueChange = { state.onOptionClick(filter) },
                        ),
                    leadingContent = {
                        androidx.compose.material.Icon(
                            imageVector = if (isSelected) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                )
            }
        }
    } else {
        // This Box is given only its height, not the incoming modifier, so the width and inset
        // padding are not applied here.
        Box(modifier = Modifier.height(1.dp))
    }
}

/**
 * Preview with fixed data: the sheet is hidden, the bottom bar reads 1 of 5 with both send buttons
 * disabled, and the list holds three unit headers and five people with different email and phone
 * lists.
 */
@PreviewAllDevices
@Composable
fun QuarterlyReportReminderPreview() {
    AppTheme {
        Surface {
            // Calls the stateless screen directly, so the preview needs no view model or
            // NavController.
            QuarterlyReportReminderScreen(
                uiState = QuarterlyReportReminderUiState(
                    bottomSheetUiState = QuarterlyReportReminderBottomSheetUiState(
                        bottomSheetFlow = MutableStateFlow(null),
                        bottomSheetHidden = {},
                    ),
                    bottomBarUiState = QuarterlyReportReminderBottomBarUiState(
                        selectedFlow = MutableStateFlow(1),
                        totalFlow = MutableStateFlow(5),
                        enabledFlow = MutableStateFlow(false),
                        sendTextClick = {},
                        sendEmailClick = {},
                    ),
                    reminderListFlow = MutableStateFlow(
                        listOf(
                            UnitReminder(
                                unitNumber = 0,
                                unitName = "Island Crest Branch (Chinese)",
                                lastReminderDate = LocalDate.of(2022, 8, 3),
                                showDivider = false,
                            ),
                            UnitPersonnel(
                                uuid = "Z",
                                name = "Alex Sample",
                                position = "Branch President",
                                emails = listOf(),
                                phoneNumbers = listOf("Phone"),
                                unitNumber = 0,
                                unitName = "",
                                checked = false,
                            ),
                            UnitReminder(
                                unitNumber = 1,
                                unitName = "Issaquah 1st Ward",
                                lastReminderDate = null,
                                showDivider = true,
                            ),
                            UnitPersonnel(
                                uuid = "A",
                                name = "Jordan Sample",
                                position = "Ward Clerk",
                                emails = listOf("Email"),
                                phoneNumbers = listOf("Phone"),
                                unitNumber = 0,
                                unitName = "",
                                checked = true,
                            ),
                            UnitPersonnel(
                                uuid = "B",
                                name = "Casey Sample",
                                position = "Assistant Ward Clerk",
                                emails = listOf(""),
                                phoneNumbers = listOf(),
                                unitNumber = 0,
                                unitName = "",
                                checked = false,
                            ),
                            UnitReminder(
                                unitNumber = 2,
                                unitName = "Mercer Island Ward",
                                lastReminderDate = LocalDate.of(2022, 8, 3),
                                showDivider = true,
                            ),
                            UnitPersonnel(
                                uuid = "C",
                                name = "Taylor Sample",
                                position = "Ward Clerk",
                                emails = listOf("Email"),
                                phoneNumbers = listOf("Phone"),
                                unitNumber = 0,
                                unitName = "",
                                checked = false,
                            ),
                            UnitPersonnel(
                                uuid = "D",
                                name = "Morgan Sample",
                                position = "Assistant Ward Clerk",
                                emails = listOf("Email"),
                                phoneNumbers = listOf(""),
                                unitNumber = 0,
                                unitName = "",
                                checked = false,
                            ),
                        )
                    ),
                    filtersFlow = MutableStateFlow(
                        listOf(
                            FilterChipState(
                                false,
                                false,
                                { "Status" },
                                onClick = {},
                            ),
                        )
                    ),
                    onPersonClick = {},
                ),
                onCloseClick = {},
            )
        }
    }
}

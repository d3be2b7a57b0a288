/*
 * Builds the manage-calendars screen. Content connects the Hilt view models to the stateless
 * ManageCalendarsScreen, which lays out an app bar, a unit-selection chip, a pull-to-refresh
 * calendar list, two bottom sheets and dialogs. Data arrives as StateFlows on
 * ManageCalendarsUiState and UnitSelectionUiState and is collected with lifecycle awareness. Every
 * user action goes back through callbacks on those states rather than changing anything locally.
 * ProgressIndicatorDialog is a titled spinner that cannot be dismissed, and the preview runs
 * sample states through the same screen composable.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.CheckBox
import androidx.compose.material.icons.rounded.CheckBoxOutlineBlank
import androidx.compose.material.icons.rounded.Circle
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.theme.CalendarPalette
import org.valnoria.ldstools.ux.drawer.DrawerUiState
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState
import org.valnoria.ldstools.ux.unitselection.previewEmptyUnitSelectionUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.selection.SelectableItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object ManageCalendarsScreen {

    /**
     * Hands the view model and navController to HandleNavigation before drawing. The state objects
     * themselves are passed through uncollected, so recomposition is driven by the flows read
     * further down.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: ManageCalendarsViewModel = hiltViewModel(),
        // the drawer model is scoped to the activity so it is shared across screens
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())
    ) {
        HandleNavigation(viewModel, navController)

        ManageCalendarsScreen(
            uiState = viewModel.uiState,
            unitSelectionUiState = viewModel.unitSelectionUiState,
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Holds no state of its own. Everything it shows or does comes from the three ui states, which
 * lets the preview reuse it with fake states.
 */
@Composable
fun ManageCalendarsScreen(
    uiState: ManageCalendarsUiState,
    unitSelectionUiState: UnitSelectionUiState,
    drawerUiState: DrawerUiState,
    handleDrawerNavigation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Routes the system back gesture to the same onBack callback as the app bar arrow, so both
    // paths behave identically.
    BackHandler {
        uiState.onBack()
    }

    // The drawer scaffold hands paddingValues to the content lambda, and the calendar column
    // applies them so the list sits below the top bar.
    NavigationScaffold(
        drawerUiState = drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = modifier,
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.manage_calendars),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = uiState.onBack) {
                        Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = uiState.refreshData) {
                        Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null)
                    }
                    // Save, from menuItemsFlow (as AppBarMenuContent.kt draws it)
                    AppBarMenu(uiState.menuItemsFlow.collectAsStateWithLifecycle().value)
                },
            )
        }
    ) { paddingValues ->
        Calendars(uiState, unitSelectionUiState.chipStateFlow, Modifier.sizeForLarge().padding(paddingValues))
    }

    // skipPartiallyExpanded = true makes the unit sheet open straight to full height, with no
    // half-expanded stop.
    UnitSelectionBottomSheet(
        uiState = unitSelectionUiState,
        modifier = Modifier.sizeBottomSheetForLarge(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    )

    // Takes the flow itself rather than a collected value, so the sheet reads it and decides what
    // to show.
    CalendarColorPickerBottomSheet(
        uiStateFlow = uiState.calendarColorBottomSheetFlow,
        modifier = Modifier.sizeBottomSheetForLarge(),
    )

    HandleDialogUiState(uiState.dialogFlow) { }
}

/**
 * Pull-to-refresh comes from the Material library, not Material3, and its APIs need the
 * ExperimentalMaterialApi opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Calendars(
    uiState: ManageCalendarsUiState,
    chipStateFlow: StateFlow<FilterChipState?>,
    modifier: Modifier = Modifier,
) {
    // This value is collected once and read by both the pull state and the indicator, so the
    // gesture and the spinner always agree on whether a refresh is running.
    val isRefreshingState = uiState.isRefreshingFlow.collectAsStateWithLifecycle()
    // A completed pull calls refreshData, the same callback as the app bar refresh button.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshingState.value,
        onRefresh = uiState.refreshData
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row scrolls horizontally, so chips wider than the screen stay reachable instead of
        // being clipped.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            UnitSelectionChip(chipStateFlow = chipStateFlow)
        }
        // weight(1f) gives this box all the column height left below the chip row. pullRefresh
        // then picks up the gesture anywhere in that area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // While calendarsFlow holds null, neither the list nor the empty message is drawn;
            // only the refresh indicator remains. An empty list instead shows the none-available
            // text.
            uiState.calendarsFlow.collectAsStateWithLifecycle().value?.let { calendarsList ->
                CalendarsList(
                    calendars = calendarsList,
                    onCalendarClick = uiState.onCalendarClick,
                    onCalendarColorClick = uiState.onCalendarColorClick,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Declared after the list so the Box draws it on top of the rows, centred at the top
            // edge.
            PullRefreshIndicator(
                refreshing = isRefreshingState.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

@Composable
fun CalendarsList(
    calendars: List<SelectableItem<CalendarUiModel>>,
    onCalendarClick: (CalendarUiModel) -> Unit,
    onCalendarColorClick: (CalendarUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (calendars.isEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The align modifier overrides the Box's TopStart alignment for this child only, so
            // the message sits centred.
            Text(
                text = stringResource(R.string.none_available),
                style = AppTheme.typography.headlineSmall,
                modifier = Modifier.padding(16.dp).align(Alignment.Center)
            )
        }
    } else {
        LazyColumn(modifier = modifier) {
            // Rows are keyed by calendar id, so row state follows each calendar when the list
            // reorders. Ids must therefore be unique, because duplicate keys make LazyColumn
            // throw.
            items(
                items = calendars,
                key = { calendar -> calendar.item.id },
            ) { calendar ->
                CalendarItem(
                    item = calendar,
                    onCalendarClick = onCalendarClick,
                    onCalendarColorClick = onCalendarColorClick,
                )
            }
        }
    }
}

@Composable
private fun CalendarItem(
    item: SelectableItem<CalendarUiModel>,
    onCalendarClick: (CalendarUiModel) -> Unit,
    onCalendarColorClick: (CalendarUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When unitName is null, supportingContent is null and the row shows only its headline.
    val unitName = item.item.unitName
    // Calendars that can't be subscribed to always show on the agenda
    val isVisibleOnAgenda = item.selected || !item.item.subscribable

    // The whole row is one toggle, disabled when the calendar is not subscribable. The callback
    // ignores the new value and passes only the model, leaving the decision to the view model. For
    // example, selected=false with subscribable=false gives a checked box at 0.38 alpha, a row
    // that cannot be tapped, and a visible color button.
    ListItem(
        headlineContent = { Text(item.item.name) },
        modifier = modifier.toggleable(
            value = item.selected,
            enabled = item.item.subscribable,
            onValueChange = { onCalendarClick(item.item) }
        ),
        supportingContent = unitName?.let { { Text(it) } },
        leadingContent = {
            Icon(
                imageVector = if (isVisibleOnAgenda) Icons.Rounded.CheckBox else Icons.Rounded.CheckBoxOutlineBlank,
                contentDescription = null
            )
        },
        trailingContent = {
            if (isVisibleOnAgenda) {
                // CalendarPalette maps the model's color value to a palette entry, and its color
                // is used as the circle tint.
                val calendarColor = CalendarPalette.getColor(item.item.color)
                // The color button exists only for calendars shown on the agenda, so hidden
                // calendars cannot have their color changed here.
                IconButton(onClick = { onCalendarColorClick(item.item) }) {
                    Icon(
                        imageVector = Icons.Rounded.Circle,
                        contentDescription = null,
                        tint = calendarColor.color,
                    )
                }
            }
        },
        colors = ListItemDefaults.colors(
            leadingIconColor = if (item.item.subscribable) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        ),
    )
}

@Composable
fun ProgressIndicatorDialog(
    title: String,
    shape: Shape = MaterialTheme.shapes.medium,
    properties: DialogProperties = DialogProperties(),
    progressIndicatorColor: Color = MaterialTheme.colorScheme.secondary,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
) {
    // The empty dismiss handler means back presses and outside taps do nothing. The dialog goes
    // away only when the caller stops composing it.
    Dialog(
        onDismissRequest = { },
        properties = properties,
    ) {
        Surface(
            shape = shape,
            color = backgroundColor,
            tonalElevation = 6.dp,
        ) {
            // A spacing of 24.dp separates the title from the spinner, matching the 24.dp inner
            // padding.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                CircularProgressIndicator(color = progressIndicatorColor)
            }
        }
    }
}

/**
 * The preview parameter provider supplies each sample ManageCalendarsUiState in turn, giving one
 * preview per state on each device.
 */
@PreviewAllDevices
@Composable
fun ManageCalendarsPreview(@PreviewParameter(ManageCalendarsUiStateParameterProvider::class) uiState: ManageCalendarsUiState) {
    // These arguments are positional, so their order must match the DrawerUiState constructor:
    // empty flows, no-op callbacks and a false flag.
    val drawerUiState = DrawerUiState(
        MutableStateFlow(null),
        MutableStateFlow(emptyList()),
        {},
        {},
        {},
        {},
        {},
        {},
        MutableStateFlow(false),
    )

    AppTheme {
        // The drawer navigation handler is replaced by an empty ModalDrawerSheet, so the preview
        // needs no NavController or view model.
        ManageCalendarsScreen(
            uiState = uiState,
            unitSelectionUiState = previewEmptyUnitSelectionUiState(),
            drawerUiState = drawerUiState,
            handleDrawerNavigation = { ModalDrawerSheet { } },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/*
 * Renders a birthday list screen with Jetpack Compose. Content wires a Hilt view model into a
 * navigation scaffold that holds an app bar, the list body and two bottom sheets. Data comes from
 * the view model's StateFlows, collected in a lifecycle-aware way, and reaches BirthdayList, which
 * shows a horizontally scrolling chip row above IndividualsColumn. That column draws date headers
 * and person rows only while the display state is Data. User actions go back through callbacks
 * held in the ui state, so no list or filter state is changed locally; the filter sheet is shown
 * only while its flow holds a non-null state.
 */
package org.valnoria.ldstools.ux.birthday

import androidx.compose.foundation.layout.size
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.core.common.StringUtil
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ux.unitselection.UnitSelectionBottomSheet
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip

object BirthdayListScreen {
    @Composable
    fun Content(navController: NavController, viewModel: BirthdayListViewModel = hiltViewModel(), drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity())) {
        // Both handlers are composables that collect flows; they sit ahead of the scaffold so
        // events and navigation are reacted to whatever the scaffold content shows.
        HandleEvents(viewModel, navController)
        HandleNavigation(viewModel, navController)

        NavigationScaffold(drawerViewModel.drawerUiState, {
            HandleDrawerNavigation(drawerViewModel, navController)
        }, topBar = {
            ToolsAppBar(
                title = stringResource(R.string.report_birthday_list),
                navigationIcon = {
                    NavUpIcon(onClick = {
                        viewModel.navigateUp()
                    })
                },
                actions = {
                    AppBarMenu(menuItems = viewModel.menuItemsFlow.collectAsStateWithLifecycle().value)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }) { paddingValues ->
            BirthdayList(
                uiState = viewModel.uiState,
                chipStateFlow = viewModel.unitSelectionUiState.chipStateFlow,
                modifier = Modifier.padding(paddingValues),
            )
        }

        // Both sheets are declared after the scaffold, outside its content lambda, so they are
        // layered over the whole screen rather than inside the padded body.
        FilterBottomSheet(
            uiStateFlow = viewModel.uiState.bottomSheetUiStateFlow,
            onDismiss = viewModel.uiState.onBottomSheetDismissed,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
        UnitSelectionBottomSheet(
            uiState = viewModel.unitSelectionUiState,
            modifier = Modifier.sizeBottomSheetForLarge(),
        )
    }

    @Composable
    private fun HandleEvents(viewModel: BirthdayListViewModel, controller: NavController) {
        // processActionEvent runs during composition each time this composable recomposes with a
        // non-null event value, so whether an event is handled just once depends on the view model
        // replacing it.
        viewModel.actionEventFlow.collectAsStateWithLifecycle().value?.also { event ->
            viewModel.processActionEvent(controller, event)
        }
    }
}

@Composable
fun BirthdayList(uiState: BirthdayListUiState, chipStateFlow: StateFlow<FilterChipState?>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // horizontalScroll lets the chips run past the screen width; the unit chip always comes
        // first, followed by the filter chips in the flow's order.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            UnitSelectionChip(chipStateFlow)
            uiState.filterChipsFlow.collectAsStateWithLifecycle().value.forEach { filterChipState ->
                ToolsFilterChip(filterChipState)
            }
        }

        IndividualsColumn(uiState, Modifier.sizeForLarge())
    }
}

@Composable
private fun IndividualsColumn(uiState: BirthdayListUiState, modifier: Modifier = Modifier) {
    val state by uiState.displayIndividualsFlow.collectAsStateWithLifecycle()
    val showAdditionalInfo by uiState.showAdditionalInfoFlow.collectAsStateWithLifecycle()

    // Only the Data state draws anything; any other state leaves this area empty with no
    // placeholder.
    when (val individuals = state) {

        is BirthdayListState.Data -> {
            LazyColumn(
                modifier = modifier,
            ) {
                val data = individuals.data
                // Rows are addressed by index; a DateHeader becomes a section header and an
                // Individual becomes a person row, while any other subtype draws nothing for that
                // index.
                items(data.size) { i ->
                    val model = data[i]
                    if (model is DisplayIndividualUiModel.DateHeader) {
                        DateHeaderRow(model)
                    } else if (model is DisplayIndividualUiModel.Individual) {
                        BirthdayListItem(
                            individual = model.value,
                            showBirthday = true,
                            showAge = true,
                            showAdditionalInfo = showAdditionalInfo,
                            onIndividualSelected = { individual ->
                                uiState.onIndividualClicked(individual)
                            },
                        )
                        // The divider follows person rows only, so a header is never followed by a
                        // line; alpha .7 lightens it.
                        HorizontalDivider(modifier = Modifier.alpha(.7f))
                    }
                }
            }
        }

        else -> Unit
    }
}

@Composable
private fun DateHeaderRow(header: DisplayIndividualUiModel.DateHeader) {
    TextHeader(text = header.text, modifier = Modifier.fillMaxWidth())
}

@Composable
private fun BirthdayListItem(
    individual: IndividualUiModel,
    showBirthday: Boolean,
    showAge: Boolean,
    showAdditionalInfo: Boolean,
    onIndividualSelected: (IndividualUiModel) -> Unit,
) {
    val context = LocalContext.current
    // Birth date with the age after it, or the age alone when the birthday is not shown.
    val dateText = when {
        // IndividualsColumn always passes showBirthday = true, so in this file this branch is the
        // one taken and the age branch is reached only by other callers.
        showBirthday -> DateUtil.formatDateAndAge(context, individual.birthDate).toString()
        // A null age becomes an empty string, which is blank and so produces no text line below.
        showAge -> individual.age?.toString().orEmpty()
        else -> ""
    }
    // Null additional info stays null here, which the isNullOrBlank check below treats the same as
    // blank.
    val additionalInfo = individual.additionalInfo?.toString()
    // The whole row is clickable and reports the same IndividualUiModel it was drawn from; the
    // photo is fixed at 40dp with no content description.
    ListItem(
        headlineContent = { Text(StringUtil.getHighlightedLastNameCompose(individual.displayName)) },
        supportingContent = {
            Column {
                if (dateText.isNotBlank()) Text(dateText)
                // Blank additional info leaves no empty line.
                if (showAdditionalInfo && !additionalInfo.isNullOrBlank()) Text(additionalInfo)
            }
        },
        leadingContent = { PersonPhoto(individual.thumbnail, null, Modifier.size(40.dp)) },
        modifier = Modifier.clickable { onIndividualSelected(individual) },
    )
}

@Composable
fun FilterBottomSheet(
    uiStateFlow: StateFlow<BirthdayListBottomSheetUiState?>,
    onDismiss: (BirthdayListBottomSheetUiState) -> Unit,
    modifier: Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
) {
    // A null state means no sheet is composed at all; when one is shown, dismissing it hands that
    // same state back so the receiver can tell which sheet closed.
    uiStateFlow.collectAsStateWithLifecycle().value?.let { uiState ->
        ModalBottomSheet(
            onDismissRequest = { onDismiss(uiState) },
            modifier = modifier,
            sheetState = sheetState
        ) {
            // The when covers the single OrgFilter subtype; adding another subtype to
            // BirthdayListBottomSheetUiState needs a branch here for it to render.
            when (uiState) {
                is BirthdayListBottomSheetUiState.OrgFilter -> OrgFilter(uiState)
            }
        }
    }
}

@Composable
fun OrgFilter(uiState: BirthdayListBottomSheetUiState.OrgFilter) {
    val filterOptions by uiState.filterOptionsFlow.collectAsStateWithLifecycle()
    val selectedFilterChip by uiState.selectedFilterChipFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextHeader(text = stringResource(R.string.organization), modifier = Modifier.fillMaxWidth())

        // Every option gets a radio-style row; an option is marked checked when its value equals
        // the selected value, so if several options share that value, all of them show as checked.
        for (option in filterOptions) {
            ListItem(
                headlineContent = { Text(option.text()) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Tapping only reports the option's value; the sheet stays open until the
                        // bottom sheet flow is set back to null elsewhere.
                        uiState.onFilterSelected(option.value)
                    },
                leadingContent = {
                    Icon(
                        imageVector = if (option.value == selectedFilterChip) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            )
        }
    }
}

@PreviewAllDevices
@Composable
fun BirthdayListPreview() {
    // Three sample chips are built with positional flags and fixed labels, and each click handler
    // does nothing.
    val chips = listOf(
        FilterChipState(true, false, { "All" }, onClick = {}),
        FilterChipState(false, false, { "Members" }, onClick = {}),
        FilterChipState(false, true, { "Organization" }, onClick = {}),
    )
    // The first sample person is built once and reused in both lists below, so the row data and
    // the plain individuals list hold the same object.
    val model = IndividualUiModel("Yoda, Yoda", "", "", 0L, PartialDate.newInstance(1900, 1, 2), null, 900, null, null, null, null, null)
    // The display list mixes one header with three people, which exercises both row kinds and
    // shows that no divider follows the header.
    val displayIndividuals = listOf(
        DisplayIndividualUiModel.DateHeader(null, "Super cool header"),
        DisplayIndividualUiModel.Individual(model),
        DisplayIndividualUiModel.Individual(
            IndividualUiModel("Ahsoka, Tano", "", "", 0L, PartialDate.newInstance(2000, 10, 12), null, 20, null, null, null, null, null)
        ),
        DisplayIndividualUiModel.Individual(
            IndividualUiModel("Fives, Clone", "", "", 0L, PartialDate.newInstance(1998, 5, 2), null, 55, null, null, null, null, null)
        ),
    )
    val individuals = listOf(
        model,
        IndividualUiModel("Ahsoka, Tano", "", "", 0L, PartialDate.newInstance(2000, 10, 12), null, 20, null, null, null, null, null),
        IndividualUiModel("Fives, Clone", "", "", 0L, PartialDate.newInstance(1998, 5, 2), null, 55, null, null, null, null, null),
    )
    // The state is built from fixed flows, with a null bottom sheet value so no sheet is composed
    // and a true flag so additional info lines would show when present; the two trailing lambdas
    // do nothing.
    val uiState = BirthdayListUiState(
        MutableStateFlow(BirthdayListState.Data(displayIndividuals)),
        MutableStateFlow(individuals),
        MutableStateFlow(chips),
        MutableStateFlow(null),
        MutableStateFlow(true),
        {},
        {},
    )

    AppTheme {
        Surface {
            // BirthdayList is called directly with a hand-made unit chip, so the preview needs no
            // view model, Hilt or navigation controller.
            BirthdayList(uiState, MutableStateFlow(FilterChipState(false, false, { "Unit" }, onClick = {})))
        }
    }
}

/*
 * Builds the move-in step where the user picks which found household the incoming record joins,
 * with a discard dialog, a Next button and an offline banner. MoveInFormHouseholdsScreen.Content
 * gets its state and actions from MoveInFormHouseholdsViewModel and hands them to
 * MoveInHouseholdsForm. The form collects the flows and draws one HouseholdCard per household. A
 * tap on a card goes back to the view model through onHouseholdSelected, and the card shows as
 * checked once selectedHouseholdFlow holds that household's householdUuid. The preview feeds the
 * same form fixed flows, with no view model.
 */
package org.valnoria.ldstools.ux.members.move.movein.household

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.record.movein.getMoveRecordSubjectSubtitle
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork

/**
 * Holds the screen entry point used by navigation, so the composable is reached as
 * MoveInFormHouseholdsScreen.Content.
 */
object MoveInFormHouseholdsScreen {
    /**
     * Reads all state from the injected view model and sends every user action back to it as a
     * callback; the screen keeps no state of its own. The default hiltViewModel() scopes the view
     * model to the current navigation entry.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveInFormHouseholdsViewModel = hiltViewModel(),
    ) {
        // Must run on each composition so navigation events from the view model reach
        // navController while this screen is shown.
        HandleNavigation(viewModel, navController)

        // The dialog is driven only by this flow: the discard action sets it, and the dismiss or
        // confirm callbacks are expected to clear it. If the flow stays true, the dialog comes
        // back on every recomposition.
        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = { viewModel.onDiscardDialogDismissed() },
                onConfirmClicked = { viewModel.onDiscardConfirmed() }
            )
        }

        // The top bar, the bottom bar and the content each collect their own flows, so a change to
        // nextEnabled or networkConnected recomposes only the bottom bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_household),
                    navigationIcon = {
                        NavUpIcon(onClick = { navController.navigateUp() })
                    },
                    subtitle = stringResource(R.string.move_records_in),
                    actions = {
                        MoveDiscardAction {
                            // Only asks the view model to confirm; nothing is discarded until
                            // onDiscardConfirmed runs from the dialog.
                            viewModel.onDiscardMoveClicked()
                        }
                    },
                )
            },
            bottomBar = {
                val nextEnabled by viewModel.nextEnabledFlow.collectAsState()
                val networkConnected by viewModel.networkConnectedFlow.collectAsState()
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = { viewModel.onNetworkIndicatorClicked() },
                ) {
                    // Next stays disabled until nextEnabledFlow emits true, so the view model
                    // decides when a selection is complete enough to move on.
                    TextButton(
                        onClick = { viewModel.onNextClicked() },
                        enabled = nextEnabled,
                        content = ComposableSingletons.nextButtonLabel,
                    )
                }
            },
            content = { innerPadding ->
                MoveInHouseholdsForm(
                    selectedHouseholdFlow = viewModel.selectedHouseholdFlow,
                    householdsFlow = viewModel.householdsFlow,
                    onHouseholdSelected = { household -> viewModel.onHouseholdSelected(household) },
                    mrnFlow = viewModel.mrnFlow,
                    showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                    onOfflineMessageClicked = { viewModel.onOfflineMessageClicked() },
                    modifier = Modifier.sizeForLarge().padding(innerPadding),
                )
            }
        )
    }
}

/**
 * Takes StateFlows rather than plain values and collects them itself. This keeps the form apart
 * from the view model, which lets the preview drive it with MutableStateFlow instances.
 */
@Composable
internal fun MoveInHouseholdsForm(
    selectedHouseholdFlow: StateFlow<String?>,
    householdsFlow: StateFlow<List<MoveInFormHouseholdsViewModel.UiModel>>,
    onHouseholdSelected: (MoveInFormHouseholdsViewModel.UiModel) -> Unit,
    mrnFlow: StateFlow<String?>,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null means no household is chosen yet, so no card matches and all of them show the unchecked
    // icon.
    val selectedHousehold by selectedHouseholdFlow.collectAsState()
    val households by householdsFlow.collectAsState()
    val mrn by mrnFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    // The banner sits above the list, outside the LazyColumn, so it stays in place while the
    // households scroll beneath it.
    Column(modifier, Arrangement.Top, Alignment.Start) {
        // Animates the banner in and out whenever showOfflineMessageFlow flips, instead of letting
        // the list jump.
        AnimatedVisibility(showOfflineMessage) {
            MoveNoNetwork(onOfflineMessageClicked, Modifier.fillMaxWidth())
        }

        // The 16 dp vertical content padding lets the first and last items scroll clear of the
        // edges rather than being clipped at them.
        LazyColumn(
            Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            // The heading and instructions are the first lazy item, so they scroll away with the
            // cards.
            item {
                Column(Modifier.padding(horizontal = 16.dp)) {
                    TextHeader(stringResource(R.string.select_household))
                    Text(stringResource(R.string.select_current_household_add_as_member))
                }
            }

            // Keys items by householdUuid, so each household in the list needs a distinct uuid,
            // because LazyColumn rejects duplicate keys. The key also lets Compose keep a card's
            // state when the list reorders. A card is selected when its uuid equals the collected
            // selection.
            items(
                items = households,
                key = { model -> model.householdUuid },
            ) { household ->
                HouseholdCard(
                    uiModel = household,
                    selected = selectedHousehold == household.householdUuid,
                    mrn = mrn,
                    onClick = { onHouseholdSelected(household) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Draws one household as a selectable card, with heads listed first, then other members, and a
 * check or radio icon on the right. Both member lists may be empty; in that case the card shows
 * only the icon.
 */
@Composable
fun HouseholdCard(
    uiModel: MoveInFormHouseholdsViewModel.UiModel,
    selected: Boolean,
    mrn: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here in composable scope, because getMoveRecordSubjectSubtitle needs a Context and the
    // ListItem lambdas below reuse it.
    val context = LocalContext.current
    // onValueChange ignores the proposed new value and just calls onClick, so tapping an already
    // selected card calls onClick again. Whether that deselects is left to the caller.
    // Role.Checkbox together with value exposes the checked state to accessibility services.
    OutlinedCard(
        modifier = modifier.toggleable(
            value = selected,
            onValueChange = { onClick() },
            role = Role.Checkbox,
        ).padding(16.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.Start,
            Alignment.Top
        ) {
            // weight(1f) gives the member text all the width the fixed-size icon leaves over, so
            // long names wrap instead of pushing the icon off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The heads header is drawn only when at least one head exists, so a household
                // with no heads starts straight at the other-members section.
                if (uiModel.heads.isNotEmpty()) TextHeader(stringResource(R.string.head_of_household))
                // Each member's subtitle comes from getMoveRecordSubjectSubtitle with the context
                // and the current mrn, so it is recomputed whenever mrnFlow emits.
                uiModel.heads.forEach { individual ->
                    ListItem(
                        headlineContent = { Text(individual.displayName) },
                        supportingContent = { Text(individual.getMoveRecordSubjectSubtitle(context, mrn)) }
                    )
                }
                // The spacer appears only when both groups are present. For example, zero heads
                // and three others give no spacer, with the other-members header at the top; two
                // heads and three others put 24 dp between the sections.
                if (uiModel.others.isNotEmpty()) {
                    if (uiModel.heads.isNotEmpty()) {
                        Spacer(Modifier.height(24.dp))
                    }
                    TextHeader(stringResource(R.string.other_household_members))
                }
                uiModel.others.forEach { individual ->
                    ListItem(
                        headlineContent = { Text(individual.displayName) },
                        supportingContent = { Text(individual.getMoveRecordSubjectSubtitle(context, mrn)) }
                    )
                }
            }
            // Both icons have a null contentDescription because the selection is already announced
            // through the toggleable semantics on the card. Only the checked icon uses the primary
            // tint.
            if (selected) Icon(
                Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                tint = MaterialTheme.colorScheme.primary
            ) else Icon(
                Icons.Filled.RadioButtonUnchecked,
                contentDescription = null,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

/**
 * Renders the form on each preview device with two households and no view model or network.
 */
@PreviewAllDevices
@Composable
fun MoveInHouseholdsFormPreview() {
    // The first household has two heads and three others, and the second has two heads and one
    // other, so both header paths and the spacer show. The "H1" selection below is the same value
    // the first household's individuals carry in their second argument.
    val uiModels = listOf(
        MoveInFormHouseholdsViewModel.UiModel(
            listOf(
                MoveInFoundIndividual(
                    "id",
                    "H1",
                    "I1",
                    "Solo, Han",
                    "Solo",
                    true,
                    AgeGroup.ADULT,
                    null,
                    null,
                    Sex.MALE,
                    false,
                ),
                MoveInFoundIndividual(
                    "id",
                    "H1",
                    "I2",
                    "Organa, Leia",
                    "Solo",
                    true,
                    AgeGroup.ADULT,
                    null,
                    null,
                    Sex.FEMALE,
                    false,
                )
            ),
            listOf(
                MoveInFoundIndividual(
                    "id",
                    "H1",
                    "I3",
                    "Solo, Jaina",
                    "Solo",
                    false,
                    AgeGroup.YOUTH,
                    null,
                    null,
                    Sex.FEMALE,
                    false,
                ),
                MoveInFoundIndividual(
                    "id",
                    "H1",
                    "I4",
                    "Solo, Jacen",
                    "Solo",
                    false,
                    AgeGroup.YOUTH,
                    null,
                    null,
                    Sex.MALE,
                    false,
                ),
                MoveInFoundIndividual(
                    "id",
                    "H1",
                    "I4",
                    "Solo, Anakin",
                    "Solo",
                    false,
                    AgeGroup.CHILD,
                    null,
                    null,
                    Sex.MALE,
                    true,
                )
            )
        ),
        MoveInFormHouseholdsViewModel.UiModel(
            listOf(
                MoveInFoundIndividual(
                    "id",
                    "H2",
                    "I5",
                    "Skywalker, Luke",
                    "Solo",
                    true,
                    AgeGroup.ADULT,
                    null,
                    null,
                    Sex.MALE,
                    true,
                ),
                MoveInFoundIndividual(
                    "id",
                    "H2",
                    "I6",
                    "Jade, Mara",
                    "Jade",
                    true,
                    AgeGroup.ADULT,
                    null,
                    "0001111222A",
                    Sex.FEMALE,
                    true,
                )
            ),
            listOf(
                MoveInFoundIndividual(
                    "id",
                    "H2",
                    "I7",
                    "Skywalker, Ben",
                    "Solo",
                    false,
                    AgeGroup.CHILD,
                    null,
                    null,
                    Sex.MALE,
                    true,
                )
            ),
        )
    )

    // Wraps the form in the app theme and a Surface so colours and text styles resolve as they do
    // at runtime.
    AppTheme {
        Surface {
            // Each flow is a fixed MutableStateFlow, so the preview shows one frozen state, with
            // the offline banner hidden. The callbacks do nothing, so taps change nothing.
            MoveInHouseholdsForm(
                selectedHouseholdFlow = MutableStateFlow("H1"),
                householdsFlow = MutableStateFlow(uiModels),
                onHouseholdSelected = {},
                mrnFlow = MutableStateFlow(""),
                showOfflineMessageFlow = MutableStateFlow(false),
                onOfflineMessageClicked = {},
            )
        }
    }
}

/*
 * Shows the household member step of moving records in. Content takes its view model from Hilt by
 * default and lets it drive navigation. It shows the discard dialog while the view model's flag is
 * set. It lays out an app bar with a discard action, a bottom bar with Next and a network
 * indicator, and the member list. MoveInIndividualSelection collects the view model's flows and
 * lists a select all or none button, then headers and member rows in the order they are emitted.
 * MemberRow draws one member as a toggle row, and every click goes back to the view model.
 */
package org.valnoria.ldstools.ux.members.move.movein.individual

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.record.movein.getMoveRecordSubjectSubtitle
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar

/**
 * Screen for picking which members of the found household to move in; selection, discard and
 * network state are all held by the view model.
 */
object MoveInFormIndividualSelectionScreen {

    /**
     * A caller can pass a model; otherwise hiltViewModel provides the one for the current
     * ViewModelStoreOwner.
     */
    @Composable
    fun Content(
        navController: NavController,
        model: MoveInFormIndividualSelectionViewModel = hiltViewModel(),
    ) {
        // Navigation requests from the model are carried out on navController, the same controller
        // the up button uses.
        HandleNavigation(model, navController)

        // The dialog shows while the view model's flag is true; the view model clears it
        val confirmDiscard by model.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = model::onDiscardDialogDismissed,
                onConfirmClicked = model::onDiscardConfirmed,
            )
        }

        // The Scaffold's content padding is applied after sizeForLarge, so the list clears both
        // the top bar and the bottom bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_household_members),
                    navigationIcon = {
                        NavUpIcon(onClick = { navController.navigateUp() })
                    },
                    subtitle = stringResource(R.string.move_records_in),
                    actions = {
                        MoveDiscardAction(model::onDiscardMoveClicked)
                    },
                )
            },
            bottomBar = {
                val nextEnabled by model.nextEnabledFlow.collectAsState()
                val networkConnected by model.networkConnectedFlow.collectAsState()

                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = model::onNetworkIndicatorClicked,
                ) {
                    // Next stays disabled until at least one member is selected
                    TextButton(
                        onClick = model::onNextClicked,
                        enabled = nextEnabled,
                        content = ComposableSingletonsMoveInFormIndividualSelectionScreenKt.nextButtonLabel,
                    )
                }
            },
        ) { paddingValues ->
            MoveInIndividualSelection(
                selectAllFlow = model.selectAllFlow,
                onSelectAllClicked = model::onSelectAllClicked,
                householdMembersFlow = model.householdMembersFlow,
                mrnFlow = model.mrnFlow,
                onMemberClicked = model::onMemberClicked,
                showOfflineMessageFlow = model.showOfflineMessageFlow,
                onOfflineMessageClicked = model::onOfflineMessageClicked,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }
}

/**
 * Receives flows instead of values and collects them itself, so Content hands over the model's
 * StateFlows unchanged.
 */
@Composable
internal fun MoveInIndividualSelection(
    selectAllFlow: StateFlow<Boolean>,
    onSelectAllClicked: () -> Unit,
    householdMembersFlow: StateFlow<List<MoveInFormIndividualSelectionViewModel.UiModel>>,
    mrnFlow: StateFlow<String?>,
    onMemberClicked: (MoveInFormIndividualSelectionViewModel.UiModel.Member) -> Unit,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The first composition reads each StateFlow's current value; later emissions recompose this
    // function.
    val selectAll by selectAllFlow.collectAsState()
    val householdMembers by householdMembersFlow.collectAsState()
    val mrn by mrnFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    // The offline banner sits above the list in the Column, so while it is visible it pushes the
    // list down instead of scrolling with it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(showOfflineMessage) {
            MoveNoNetwork(onOfflineMessageClicked, Modifier.fillMaxWidth())
        }

        // The padding is set on the modifier rather than as contentPadding, so a 16dp band above
        // and below stays empty and items never scroll into it.
        LazyColumn(
            modifier = Modifier.padding(vertical = 16.dp)
        ) {
            // SELECT_ALL_NONE is the only explicit key. Members and headers are added without
            // keys, so they are keyed by their position in the list.
            item(key = "SELECT_ALL_NONE") {
                TextButton(onClick = onSelectAllClicked) {
                    Text(
                        text = stringResource(
                            when (selectAll) {
                                // A true value offers select all and a false value offers select
                                // none. For example, with 3 members all selected the model emits
                                // false, so the button offers to clear them.
                                true -> R.string.menu_select_all
                                false -> R.string.menu_select_none
                            }
                        )
                    )
                }
            }
            // Headers and members share one list. The when is exhaustive over the sealed UiModel,
            // so a new subtype fails to compile until it is handled here.
            items(householdMembers) { uiModel ->
                when (uiModel) {
                    is MoveInFormIndividualSelectionViewModel.UiModel.Header -> TextHeader(
                        text = stringResource(uiModel.value),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                    is MoveInFormIndividualSelectionViewModel.UiModel.Member -> MemberRow(
                        member = uiModel,
                        mrn = mrn,
                        onMemberClicked = onMemberClicked,
                    )
                }
            }
        }
    }
}

/**
 * One member with a checked or unchecked icon; the whole row toggles the member.
 */
@Composable
private fun MemberRow(
    member: MoveInFormIndividualSelectionViewModel.UiModel.Member,
    mrn: String?,
    onMemberClicked: (MoveInFormIndividualSelectionViewModel.UiModel.Member) -> Unit,
) {
    // getMoveRecordSubjectSubtitle needs a context to build the subtitle text, so it is taken from
    // the composition.
    val context = LocalContext.current
    val individual = member.value.item
    // The individual and its selected state both come from the member's SelectableItem.
    val selected = member.value.selected
    // toggleable makes the whole row a single checkbox-role control. onValueChange ignores the new
    // value and only reports the member, so the model decides the new state.
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = selected,
                role = Role.Checkbox,
                onValueChange = { onMemberClicked(member) },
            ),
        headlineContent = { Text(individual.displayName) },
        supportingContent = { Text(individual.getMoveRecordSubjectSubtitle(context, mrn, includeHead = false)) },
        trailingContent = {
            if (selected) {
                // A selected row shows a filled check tinted with the primary colour, along with
                // its own content description.
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = stringResource(R.string.move_selected_icon_content_description),
                    tint = MaterialTheme.colorScheme.primary,
                )
            } else {
                // An unselected row uses the default tint and the not-selected description, so the
                // icon's description follows the state as the checkbox role does.
                Icon(
                    imageVector = Icons.Filled.RadioButtonUnchecked,
                    contentDescription = stringResource(R.string.move_not_selected_icon_content_description),
                )
            }
        },
    )
}

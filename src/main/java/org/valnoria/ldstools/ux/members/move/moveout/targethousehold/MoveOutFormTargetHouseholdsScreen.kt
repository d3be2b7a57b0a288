/*
 * Shows the move-out step where the user chooses which household the moved records go to. Content
 * connects the view model's state flows and event handlers to a Scaffold: a discard dialog, an app
 * bar with up and discard actions, a bottom bar with a network indicator and a Next button, and
 * the household list as the body. MoveOutTargetHouseholds collects the flows itself and draws one
 * HouseholdCard per household. The selection lives in the view model as a household uuid: cards
 * only report clicks and redraw from selectedHouseholdFlow.
 */
package org.valnoria.ldstools.ux.members.move.moveout.targethousehold

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.model.data.record.movein.getMoveRecordSubjectSubtitle
import org.valnoria.ldstools.R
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork
import org.valnoria.ldstools.ux.members.move.moveout.targethousehold.MoveOutFormTargetHouseholdsViewModel.UiModel

object MoveOutFormTargetHouseholdsScreen {

    @Composable
    fun Content(
        navController: NavController,
        viewModel: MoveOutFormTargetHouseholdsViewModel = hiltViewModel(),
    ) {
        // Next, discard and up clicks below only call the view model or navigateUp, so any other
        // screen change must go through this handler with the same navController.
        HandleNavigation(viewModel, navController)

        // The dialog stays composed as long as this flow holds true. Closing it depends on the
        // view model changing the value after the dismiss or confirm callbacks.
        val confirmDiscard by viewModel.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = { viewModel.onDiscardDialogDismissed() },
                onConfirmClicked = { viewModel.onDiscardConfirmed() },
            )
        }

        // The bottom bar collects nextEnabled and networkConnected inside its own slot lambda, so
        // changes to them recompose only the bar and not the list.
        Scaffold(
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_household_members),
                    subtitle = stringResource(R.string.move_records_out),
                    navigationIcon = { NavUpIcon(onClick = { navController.navigateUp() }) },
                    actions = { MoveDiscardAction { viewModel.onDiscardMoveClicked() } },
                )
            },
            bottomBar = {
                val nextEnabled by viewModel.nextEnabledFlow.collectAsState()
                val networkConnected by viewModel.networkConnectedFlow.collectAsState()
                MoveBottomBar(
                    networkConnected = networkConnected,
                    onNetworkIndicatorClicked = { viewModel.onNetworkIndicatorClicked() },
                ) {
                    // A disabled TextButton ignores taps, so onNextClicked runs only while
                    // nextEnabledFlow is true.
                    TextButton(
                        onClick = { viewModel.onNextClicked() },
                        enabled = nextEnabled,
                        content = { Text(text = stringResource(R.string.next_btn_txt)) },
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
        ) { innerPadding ->
            MoveOutTargetHouseholds(
                selectedHouseholdFlow = viewModel.selectedHouseholdFlow,
                householdsFlow = viewModel.householdsFlow,
                onHouseholdSelected = { viewModel.onHouseholdSelected(it) },
                mrnFlow = viewModel.mrnFlow,
                showOfflineMessageFlow = viewModel.showOfflineMessageFlow,
                onOfflineMessageClicked = { viewModel.onOfflineMessageClicked() },
                modifier = Modifier
                    .sizeForLarge()
                    .padding(innerPadding),
            )
        }
    }
}

/**
 * Takes StateFlows rather than plain values and collects them here, so the screen passes the view
 * model's flows straight through.
 */
@Composable
fun MoveOutTargetHouseholds(
    selectedHouseholdFlow: StateFlow<String?>,
    householdsFlow: StateFlow<List<UiModel>>,
    onHouseholdSelected: (UiModel) -> Unit,
    mrnFlow: StateFlow<String?>,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    modifier: Modifier,
) {
    // The selection is a uuid string, not a UiModel. Each card is marked selected by comparing its
    // own householdUuid to this value, so at most one distinct uuid is highlighted.
    val selectedHousehold by selectedHouseholdFlow.collectAsState()
    val households by householdsFlow.collectAsState()
    val mrn by mrnFlow.collectAsState()
    val showOfflineMessage by showOfflineMessageFlow.collectAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The offline banner sits outside the LazyColumn, so it stays fixed above the scrolling
        // list and animates in and out when showOfflineMessage flips.
        AnimatedVisibility(showOfflineMessage) {
            MoveNoNetwork(onOfflineMessageClicked, modifier = Modifier.fillMaxWidth())
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 16.dp),
        ) {
            // This row is added once, ahead of the keyed household items, and always shows even
            // when households is empty.
            item(content = multipleHouseholdsItem)

            // Keys must be unique: two UiModels with the same householdUuid would make LazyColumn
            // throw. Stable keys keep each card tied to its household when the list changes.
            items(households, key = { it.householdUuid }) {
                // Every card gets the same mrn, which is passed on to each member's subtitle.
                HouseholdCard(
                    uiModel = it,
                    selected = it.householdUuid == selectedHousehold,
                    mrn = mrn,
                    onClick = { onHouseholdSelected(it) },
                )
            }
        }
    }
}

@Composable
fun HouseholdCard(
    uiModel: UiModel,
    selected: Boolean,
    mrn: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Role.RadioButton, together with toggleable's value, tells accessibility services that this
    // card is one choice in a single-select group. The icons below have no content description for
    // this reason.
    val role = Role.RadioButton
    // onValueChange ignores the new value and always calls onClick. Tapping a card that is already
    // selected therefore reports it again and does not deselect it. Because padding comes after
    // toggleable, the whole card, padding included, is the touch target.
    OutlinedCard(
        modifier = modifier
            .toggleable(
                value = selected,
                onValueChange = { onClick() },
                role = role,
            )
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all the width the icon leaves, which keeps the icon
            // pinned to the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A group header is drawn only when its group has members. For example, with heads
                // empty and two others, the card shows no head header and no spacer, only the
                // other-members header followed by two items.
                if (uiModel.heads.isNotEmpty())
                    TextHeader(stringResource(R.string.head_of_household))
                // Each member gets a list item with their display name and a subtitle built from
                // the Android context and the shared mrn.
                uiModel.heads.forEach { individual ->
                    ListItem(
                        headlineContent = { Text(individual.displayName) },
                        supportingContent = { Text(individual.getMoveRecordSubjectSubtitle(context, mrn)) },
                    )
                }
                // The 24dp spacer separates the groups only when both are present, so a card with
                // a single group has no gap at the top.
                if (uiModel.others.isNotEmpty()) {
                    if (uiModel.heads.isNotEmpty())
                        Spacer(Modifier.height(24.dp))
                    TextHeader(stringResource(R.string.other_household_members))
                }
                uiModel.others.forEach { individual ->
                    ListItem(
                        headlineContent = { Text(individual.displayName) },
                        supportingContent = { Text(individual.getMoveRecordSubjectSubtitle(context, mrn)) },
                    )
                }
            }
            // The selected and unselected icons share the same padding so the layout does not
            // shift. Only the checked icon is tinted with the theme's primary color.
            if (selected) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.RadioButtonUnchecked,
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
    }
}

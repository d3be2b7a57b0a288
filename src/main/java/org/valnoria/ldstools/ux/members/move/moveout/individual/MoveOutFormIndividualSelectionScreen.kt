/*
 * Lets the user pick which household members to move out. Content connects the view model's state
 * flows and callbacks to a Scaffold. The top bar offers navigate-up and discard. The bottom bar
 * shows the network indicator and a Next button enabled by nextEnabledFlow. The body is
 * MoveOutIndividualSelection, which renders an offline banner, a select-all button and rows built
 * from the UiModel list. Row taps go back to the view model, and the shown checked state comes
 * only from the model. getMoveRecordSubjectSubtitle turns an individual's sex, age and head flag
 * into the row's supporting text.
 */
package org.valnoria.ldstools.ux.members.move.moveout.individual

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import androidx.compose.ui.semantics.Role
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.members.move.DiscardMoveDialog
import org.valnoria.ldstools.ux.members.move.MoveDiscardAction
import org.valnoria.ldstools.ux.members.move.movein.MoveBottomBar
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.ux.members.move.MoveNoNetwork

object MoveOutFormIndividualSelectionScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: MoveOutFormIndividualSelectionViewModel = hiltViewModel(),
    ) {
        // Runs on every composition of Content, before any UI, handing the view model and this
        // NavController to the shared navigation handler.
        HandleNavigation(model, navController)

        // The dialog is composed only while this flow holds true, so closing it depends on the
        // dismiss and confirm callbacks changing the flow in the view model.
        val confirmDiscard by model.confirmDiscardFlow.collectAsState()
        if (confirmDiscard) {
            DiscardMoveDialog(
                onDismissRequest = model::onDiscardDialogDismissed,
                onConfirmClicked = model::onDiscardConfirmed,
            )
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_household_members),
                    navigationIcon = {
                        NavUpIcon(onClick = {
                            navController.navigateUp()
                        })
                    },
                    subtitle = stringResource(R.string.move_records_out),
                    actions = {
                        MoveDiscardAction(model::onDiscardMoveClicked)
                    },
                )
            },
            bottomBar = {
                val nextEnabled by model.nextEnabledFlow.collectAsState()

                MoveBottomBar(
                    networkConnected = model.networkConnectedFlow.collectAsState().value,
                    onNetworkIndicatorClicked = model::onNetworkIndicatorClicked,
                ) {
                    // The enabled state comes from nextEnabledFlow, collected inside the bottomBar
                    // slot, so the button follows the view model's rule for when Next is allowed.
                    TextButton(
                        onClick = model::onNextClicked,
                        enabled = nextEnabled,
                    ) {
                        Text(text = "Next")
                    }
                }

            },
        ) { paddingValues ->
            MoveOutIndividualSelection(
                selectAllFlow = model.selectAllFlow,
                onSelectAllClicked = model::onSelectAllClicked,
                householdMembersFlow = model.householdMembersFlow,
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

@Composable
internal fun MoveOutIndividualSelection(
    selectAllFlow: StateFlow<Boolean>,
    onSelectAllClicked: () -> Unit,
    householdMembersFlow: StateFlow<List<MoveOutFormIndividualSelectionViewModel.UiModel>>,
    onMemberClicked: (MoveOutFormIndividualSelectionViewModel.UiModel.Member) -> Unit,
    showOfflineMessageFlow: StateFlow<Boolean>,
    onOfflineMessageClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read once here and passed down, because the subtitle builder resolves its
    // strings with context.getString rather than inside a composable.
    val context = LocalContext.current
    val selectAll = selectAllFlow.collectAsState()
    val householdMembers = householdMembersFlow.collectAsState()
    val showOfflineMessage = showOfflineMessageFlow.collectAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The offline banner slides in and out as showOfflineMessageFlow changes, and pushes the
        // list down while it is shown.
        AnimatedVisibility(showOfflineMessage.value) {
            MoveNoNetwork(onOfflineMessageClicked, Modifier.fillMaxWidth())
        }

        LazyColumn(
            modifier = Modifier.padding(vertical = 16.dp)
        ) {
            // The select-all button is the first lazy item and has a fixed key; the member items
            // after it pass no key, so they are tracked by position.
            item(key = "SELECT_ALL_NONE") {
                TextButton(onClick = onSelectAllClicked) {
                    Text(
                        text = stringResource(when (selectAll.value) {
                            true -> R.string.menu_select_all
                            false -> R.string.menu_select_none
                        })
                    )
                }
            }
            // The list mixes Header and Member entries in the order the view model supplies, and
            // MemberRow chooses how each is drawn.
            items(householdMembers.value) { member ->
                MemberRow(
                    item = member,
                    onMemberClicked = onMemberClicked,
                    context = context
                )
            }
        }
    }
}

/**
 * A header row, or one member with a checked or unchecked icon; the whole member row toggles the
 * member.
 */
@Composable
private fun MemberRow(
    item: MoveOutFormIndividualSelectionViewModel.UiModel,
    onMemberClicked: (MoveOutFormIndividualSelectionViewModel.UiModel.Member) -> Unit,
    context: Context,
) {
    // Header carries a string resource id that becomes a section title; Member wraps an individual
    // plus its selected flag.
    when (item) {
        is MoveOutFormIndividualSelectionViewModel.UiModel.Header -> TextHeader(
            text = stringResource(item.value),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        is MoveOutFormIndividualSelectionViewModel.UiModel.Member -> {
            val individual = item.value.item
            val selected = item.value.selected
            // The whole row is toggleable with a checkbox role. onValueChange ignores the new
            // value and reports the item, so the view model decides the next state and the row
            // redraws from the updated flow.
            ListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(
                        value = selected,
                        role = Role.Checkbox,
                        onValueChange = { onMemberClicked(item) },
                    ),
                headlineContent = { Text(individual.displayName) },
                supportingContent = { Text(individual.getMoveRecordSubjectSubtitle(context, includeHead = false)) },
                trailingContent = {
                    if (selected) {
                        // The filled check icon, tinted with the primary color, marks a selected
                        // member.
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = stringResource(R.string.move_selected_icon_content_description),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    } else {
                        // The untinted empty circle marks an unselected member.
                        Icon(
                            imageVector = Icons.Filled.RadioButtonUnchecked,
                            contentDescription = stringResource(R.string.move_not_selected_icon_content_description),
                        )
                    }
                },
            )
        }
    }
}

/**
 * Builds up to two lines. The first is sex and age, such as "<female label> - 34". The second is
 * the head-of-household label, when asked for. Out-of-unit records get only the out-of-unit text.
 */
internal fun DisplayIndividualPhoto.getMoveRecordSubjectSubtitle(
    context: Context,
    includeHead: Boolean
): String = buildString {
    // Out-of-unit records return right after their label, so sex, age and head are never shown for
    // them.
    if (outOfUnit) {
        append(context.getString(R.string.out_of_unit_record))
        return@buildString
    }
    // A missing birth date gives no exact age, and the code then falls back to the age group.
    val age = birthDate?.calculateAge()
    // Only FEMALE and MALE get a label; any other sex value is treated as absent.
    val sexText = sex
        ?.takeIf { it == Sex.FEMALE || it == Sex.MALE }
        ?.let { context.getString(it.stringId()) }
    // AgeGroup.UNKNOWN is treated like no age group, so it adds no text.
    val ageGroupText = ageGroup?.takeIf { it != AgeGroup.UNKNOWN }
    val hasAge = age != null || ageGroupText != null

    if (sexText != null) {
        append(sexText)
    }
    // The " - " separator appears only when both a sex label and some age text exist. A male with
    // only an age group gives "<male label> - <group label>".
    if (sexText != null && hasAge) {
        append(" - ")
    }
    // An exact age takes precedence over the age group. Someone born 34 years ago shows "34" even
    // when an age group is also set.
    if (age != null) {
        append(age)
    } else if (ageGroupText != null) {
        append(context.getString(ageGroupText.label))
    }
    // A newline follows the first line whenever it has any text. With no sex and no age, nothing
    // is written here, and the head label, if any, starts the string.
    if (sexText != null || hasAge) {
        append('\n')
    }
    // The head label needs both the caller's request and the individual's head flag. This screen
    // passes includeHead = false, so it never appears here.
    if (includeHead && head) {
        append(context.getString(R.string.head_of_household))
    }
}

/*
 * Shows a covenant path profile screen built from a view model's state holders and flows. Content
 * wires the view model's navigation, contact, missionary and dialog event flows to their handlers,
 * and shows snackbar messages one at a time. It stacks several layers in one pull-to-refresh box:
 * the scrolling record cards, a friend bottom sheet, a leader opt-in confirmation dialog and a
 * missionary number picker sheet. RecordDetails collects the details state flows and lays out the
 * cards in a fixed order. Cards that depend on a flag, on the path type or on non-empty data are
 * left out when that condition fails.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.ux.covenantpath.detail.composable.TempleCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.SimpleInfoCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.SelfRelianceCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.SacramentAttendanceCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.OptInCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.MyCovenantPathCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.MinisteringAssignmentCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.MinisteringAssignedCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.LessonsCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.FriendsCard
import org.valnoria.ldstools.ux.covenantpath.detail.composable.ContactInfoCard
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathMissionaryUiState
import androidx.compose.ui.unit.dp
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.contact.HandleContactEvents
import org.valnoria.ldstools.ui.compose.sizeBottomSheetForLarge
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.dialog.ConfirmationDialog
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendBottomSheet
import org.valnoria.ldstools.ux.missionary.NumberPickerBottomSheet
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object CovenantPathProfileScreen {

    /**
     * Builds the whole screen from one view model. Each overlay reads its own show flag, so the
     * view model alone controls when a dialog or sheet appears and when it goes away.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: CovenantPathProfileViewModel,
    ) {
        // screen-specific variables
        val snackbarHostState = remember { SnackbarHostState() }
        // A null value means there is no message to show.
        val snackbar by viewModel.snackBarFlow.collectAsStateWithLifecycle()

        // handlers
        HandleNavigation(viewModel, navController)
        // Contact events are handled using the view model's scope, so that work is tied to the
        // view model and not to this composition.
        HandleContactEvents(viewModel.eventsFlow, viewModel.viewModelScope, navController)
        viewModel.missionaryEventsFlow.HandleMissionaryEvents(viewModel::handleMissionaryEvent)
        // Both the friend sheet and the detail actions have their own dialog flows, and each one
        // is handled separately.
        viewModel.friendBottomSheetUiState.dialogFlow.HandleDialogUiState()
        viewModel.uiStateActions.dialogFlow.HandleDialogUiState()

        // Show simple messages in a snackbar on the bottom of the screen
        LaunchedEffect(snackbar) {
            // A null key ends the effect at once, so clearing the message shows nothing.
            snackbar ?: return@LaunchedEffect
            // showSnackbar suspends until the snackbar is dismissed or times out, and only then is
            // the message cleared. If a new message arrives first, the effect restarts with the
            // new key and this one is cancelled before it reaches dismissSnackbar.
            snackbarHostState.showSnackbar(snackbar!!, duration = SnackbarDuration.Short)
            viewModel.dismissSnackbar()
        }

        // Leader opt-in dialog
        val showLeaderOptInDialog by viewModel.uiStateActions.showLeaderOptInDialogFlow.collectAsStateWithLifecycle()

        // This drives the refreshing flag of the pull state, so the gesture's refreshing state
        // follows the view model and not the gesture alone.
        val isRefreshing by viewModel.uiState.isRefreshingFlow.collectAsStateWithLifecycle()

        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { viewModel.uiState.onRefresh() }
        )

        // Children are drawn in order, so the dialog and sheets declared after RecordDetails
        // appear over the cards.
        Box(modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // The path type is fixed here, so RecordDetails always includes the calling card for
            // this screen.
            RecordDetails(
                uiState = viewModel.uiState,
                uiStateActions = viewModel.uiStateActions,
                missionaryUiState = viewModel.missionaryUiState,
                pathType = CovenantPathType.NEW_MEMBER,
                modifier = Modifier.sizeForLarge()
            )

            // Friend detail bottom sheet
            FriendBottomSheet(navController = navController, uiState = viewModel.friendBottomSheetUiState)

            // Leader opt-in dialog
            if (showLeaderOptInDialog) {
                // On confirm, the opt-in is applied first and the dialog is hidden afterwards.
                // Cancel, dismiss and outside taps all go to the same dismiss action.
                ConfirmationDialog(
                    onConfirmed = {
                        viewModel.uiStateActions.leaderOptInConfirmed()
                        viewModel.uiStateActions.dismissLeaderOptInDialog()
                    },
                    dismissDialog = viewModel.uiStateActions.dismissLeaderOptInDialog,
                    onDismissRequest = viewModel.uiStateActions.dismissLeaderOptInDialog,
                    title = { Text(stringResource(R.string.resume_pathway_as_leader)) },
                    text = { Text(stringResource(R.string.do_you_want_to_resume_this_pathway_so_you_can_update_process_or_complete_as_a_leader)) },
                    dismissText = { stringResource(R.string.cancel) },
                    confirmationText = { stringResource(R.string.resume) }
                )
            }

            // Number picker (Missionary)
            val showNumberPicker by viewModel.showNumberPickerFlow.collectAsStateWithLifecycle()
            // The sheet state is remembered inside this branch. It is dropped when the picker
            // hides, so each opening starts with a new state.
            if (showNumberPicker) {
                val sheetState = rememberModalBottomSheetState()
                // Dismissing the sheet goes through the picker state's action rather than a local
                // flag. showNumberPickerFlow must turn false there for the sheet to leave.
                ModalBottomSheet(
                    onDismissRequest = viewModel.numberPickerUiState.dismissBottomSheet,
                    sheetState = sheetState,
                    modifier = Modifier.sizeBottomSheetForLarge()
                ) {
                    NumberPickerBottomSheet(uiState = viewModel.numberPickerUiState)
                }
            }
        }
    }

    /**
     * Reads the current event as composable state and passes any non-null event to the handler
     * right in composition. It runs whenever this function runs with a non-null value.
     */
    @Composable
    private fun StateFlow<Event?>.HandleMissionaryEvents(handleEvents: (Event) -> Unit) {
        collectAsStateWithLifecycle().value?.let { event ->
            handleEvents(event)
        }
    }
}

/**
 * The covenant path cards of the profile's record, in the order of the covenant path details
 * screen. The missionary state is taken for the path types that show assigned missionaries; a
 * new member's profile shows none.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
private fun RecordDetails(
    uiState: CovenantPathProfileDetailsUiState,
    uiStateActions: CovenantPathProfileDetailsActionsUiState,
    missionaryUiState: CovenantPathMissionaryUiState,
    pathType: CovenantPathType,
    modifier: Modifier = Modifier,
) {
    // Every card source is collected with the lifecycle, so collection stops while the screen is
    // below its started state, and any change recomposes the column.
    val details by uiState.detailsFlow.collectAsStateWithLifecycle()
    val additionalInfo by uiState.additionalInfo.collectAsStateWithLifecycle()
    val showMyCovenantPathCard by uiState.showMyCovenantPathCardFlow.collectAsStateWithLifecycle()
    val contactInfo by uiState.contactInfoFlow.collectAsStateWithLifecycle()
    val lessons by uiState.lessonsFlow.collectAsStateWithLifecycle()
    val ministering by uiState.ministeringFlow.collectAsStateWithLifecycle()
    val commitments by uiState.commitmentsFlow.collectAsStateWithLifecycle()
    val selfReliance by uiState.selfRelianceFlow.collectAsStateWithLifecycle()
    val otherCommitments by uiState.otherCommitmentsFlow.collectAsStateWithLifecycle()

    // The scroll state is remembered, so the scroll position survives recomposition when a flow
    // updates.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // An empty string skips the text block entirely instead of leaving a padded blank area.
        if (additionalInfo.isNotEmpty()) {
            Text(text = additionalInfo, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
        // This card depends only on the flag; it does not depend on any of the details data.
        if (showMyCovenantPathCard) {
            MyCovenantPathCard(onCardClicked = uiStateActions.onCovenantPathClicked)
        }
        SacramentAttendanceCard(
            sacramentAttendanceListFlow = uiState.sacramentAttendanceFlow,
            getFormattedSacramentDate = uiStateActions.getFormattedSacramentDate,
            getFormattedSacramentDateWithoutMonth = uiStateActions.getFormattedSacramentDateWithoutMonth,
            formatYearMonth = uiStateActions.formatYearMonth,
            onSacramentAttendanceClicked = { uiStateActions.onSacramentAttendanceClicked(it) },
        )
        // Before details load, details is null, so each of these SimpleInfoCard calls receives a
        // null list.
        SimpleInfoCard(list = details?.appointments)
        ContactInfoCard(contactInfo = contactInfo)
        FriendsCard(
            friendsListFlow = uiState.friendsFlow,
            onIndividualClicked = uiStateActions.onIndividualClicked,
            onButtonClicked = { uiStateActions.onButtonClicked(it.button) },
        )
        SimpleInfoCard(list = details?.memberInfo?.helpNeededData)
        SimpleInfoCard(list = details?.memberInfo?.priesthoodData)
        // Calling data is shown only for NEW_MEMBER. Content passes that type, so on this screen
        // the card is always included.
        if (pathType == CovenantPathType.NEW_MEMBER) {
            SimpleInfoCard(list = details?.memberInfo?.callingData)
        }
        // Both ministering cards share the same individual click action, and they get null parts
        // while ministering is null.
        MinisteringAssignmentCard(assignment = ministering?.assignment, onIndividualClicked = uiStateActions.onIndividualClicked)
        MinisteringAssignedCard(assigned = ministering?.assigned, onIndividualClicked = uiStateActions.onIndividualClicked)
        TempleCard(
            templeData = details?.templeInfo,
            otherCommitments = otherCommitments,
            onInfoButtonClicked = uiStateActions.onHelpClicked,
            onOtherCommitmentClicked = uiStateActions.onOtherCommitmentClicked,
        )
        // The lessons card uses the same button and help actions as the friends and temple cards.
        LessonsCard(lessons = lessons, onButtonClicked = uiStateActions.onButtonClicked, onHelpClicked = uiStateActions.onHelpClicked)
        // The commitments card adds an info button to its header. The icon has no content
        // description, so screen readers get no label from it.
        SimpleInfoCard(
            list = commitments,
            headerAction = {
                IconButton(onClick = uiStateActions.onCommitmentHelpClicked) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            },
        )
        SelfRelianceCard(
            selfRelianceData = selfReliance,
            onSelfRelianceClicked = { entry -> entry?.let(uiStateActions.onSelfRelianceClicked) },
        )
        // The opt-in card appears only when opt-out data is present and not empty. For example, a
        // null details or an empty optOut skips it, while one entry shows it.
        details?.optOut?.takeIf { it.isNotEmpty() }?.let { optOut ->
            OptInCard(
                optOut = optOut,
                toggleSpokenWithMember = uiState.toggleSpokenWithMember,
                onOptOutButtonClick = uiStateActions.onOptButtonClick,
            )
        }
    }
}

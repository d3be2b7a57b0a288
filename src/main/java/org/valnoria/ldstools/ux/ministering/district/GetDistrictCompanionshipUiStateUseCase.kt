/*
 * Builds the UI state for a district screen that shows one ministering companionship, looked up by
 * an individual UUID. The companionship comes from the local source as a flow and is held as a
 * StateFlow in the caller's scope. Each new value is turned into app-bar actions for email, SMS
 * and map. Their clicks build events through createActionEvent and pass them to the caller's
 * callback. The returned state also sends taps on assigned households or individuals to an
 * individual profile route, and toggles a companion's interview for a month through the
 * repository. All coroutines started here run in the supplied scope.
 */
package org.valnoria.ldstools.ux.ministering.district

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.model.repository.ministering.MinisteringLocalSource
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringHousehold
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.ministering.SelectionUiState
import org.valnoria.mobile.network.NetworkUtil

/**
 * Keeps no state of its own between calls. Each invoke builds new flows bound to the scope it
 * receives, so two calls produce two independent sets of flows.
 */
class GetDistrictCompanionshipUiStateUseCase(
    private val ministeringRepository: MinisteringRepository,
    val ministeringLocalSource: MinisteringLocalSource,
    val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
    private val dateUtil: DateUtil,
    private val application: Application,
    val networkUtil: NetworkUtil,
) {

    /**
     * The three callbacks belong to the caller. This method only decides when to call them, and
     * with what route or event.
     */
    operator fun invoke(
        scope: CoroutineScope,
        type: MinisteringType,
        individualUuid: String?,
        quarters: List<QuarterInfo>,
        navigate: (route: String) -> Unit,
        showMinisteringOfflineSnackbar: () -> Unit,
        updateActionEventsFlow: (event: MinisteringActionEvent) -> Unit,
    ): SelectionUiState.DistrictCompanionshipUiState {
        val title = type.reportTitle
        // A null individualUuid skips the lookup, and a one-value flow of null takes its place.
        // The screen then shows no companionship, while the menu is still built with a null
        // companionship.
        val companionshipFlow: Flow<MinisteringCompanionship?> = individualUuid
            ?.let { ministeringLocalSource.findFilteredCompanionshipsUuidFlow(type, it, quarters) }
            ?: flowOf(null)
        // Starts as null, so consumers see "no companionship" until the local source emits its
        // first value.
        val companionshipUiModel: StateFlow<MinisteringCompanionship?> = companionshipFlow.stateInDefault(scope, null)
        // mapLatest rebuilds all three menu items whenever the companionship changes. Each click
        // lambda therefore captures the companionship from that particular build. The initial
        // empty list means no actions appear before the first mapping finishes.
        val menuItemsFlow: StateFlow<List<AppBarMenuItem>?> = companionshipUiModel.mapLatest { companionship ->
            listOf(
                AppBarMenuItem.Custom(
                    icon = {
                        var expanded by remember { mutableStateOf(false) }
                        IconButton(
                            onClick = { expanded = true }
                        ) { EmailIcon() }
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false }
                        ) {
                            // This item and the next differ only in the VisibleAction they send.
                            // Each one closes the dropdown after sending, and passes no assignment
                            // because the action applies to the whole companionship.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.send_assignment_email)) },
                                onClick = {
                                    updateActionEventsFlow(
                                        createActionEvent(
                                            action = VisibleAction.SEND_ALL,
                                            companionship = companionship,
                                            assignment = null,
                                        )
                                    )
                                    expanded = false
                                },
                            )
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.send_an_email)) },
                                onClick = {
                                    updateActionEventsFlow(
                                        createActionEvent(
                                            action = VisibleAction.SEND_COMPANIONS,
                                            companionship = companionship,
                                            assignment = null,
                                        )
                                    )
                                    expanded = false
                                },
                            )
                        }
                    },
                    text = { stringResource(R.string.list_send_email) },
                    contentDescription = StringResource::toContentDescription,
                ),
                AppBarMenuItem.Custom(
                    icon = {
                        var expanded by remember { mutableStateOf(false) }
                        IconButton(
                            onClick = { expanded = true }
                        ) { SmsIcon() }
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false }
                        ) {
                            // Same pattern as the email menu, using the TEXT_ALL and
                            // TEXT_COMPANIONS actions. The expanded flag is remembered separately
                            // for each icon, so the two dropdowns open independently.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.send_assignment_sms)) },
                                onClick = {
                                    updateActionEventsFlow(
                                        createActionEvent(
                                            action = VisibleAction.TEXT_ALL,
                                            companionship = companionship,
                                            assignment = null,
                                        )
                                    )
                                    expanded = false
                                },
                            )
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.send_sms)) },
                                onClick = {
                                    updateActionEventsFlow(
                                        createActionEvent(
                                            action = VisibleAction.TEXT_COMPANIONS,
                                            companionship = companionship,
                                            assignment = null,
                                        )
                                    )
                                    expanded = false
                                },
                            )
                        }
                    },
                    text = { stringResource(R.string.list_send_sms) },
                    contentDescription = StringResource::toContentDescription,
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.Default.Place,
                    text = { stringResource(R.string.list_show_map) },
                    onClick = {
                        updateActionEventsFlow(
                            createActionEvent(
                                action = VisibleAction.MAP,
                                companionship = companionship,
                                assignment = null,
                            )
                        )
                    },
                ),
            )
        }.stateInDefault(scope, emptyList())

        // onIndividualClicked is the navigate callback itself, so the route string goes through
        // unchanged.
        return SelectionUiState.DistrictCompanionshipUiState(
            title = title,
            actionsFlow = menuItemsFlow,
            selectedCompanionshipFlow = companionshipUiModel,
            onIndividualClicked = navigate,
            onAssignmentClicked = { assigned ->
                scope.launch {
                    // Each branch works out one individual UUID for the profile route. Whenever no
                    // UUID can be found, the tap does nothing.
                    when (assigned) {
                        is DisplayMinisteringHousehold -> {
                            // A suspending lookup, which is why this block runs in scope.launch. A
                            // null head UUID means no navigation.
                            getAHeadOfHouseholdUuidUseCase(assigned.unitNumber, assigned.householdUuid)
                                ?.let { headUuid ->
                                    navigate(IndividualProfileRoute.createRoute(assigned.unitNumber, headUuid))
                                }
                        }

                        is DisplayMinisteringHouseholdWithMembers -> {
                            // Only the first listed head is used. An empty heads list leaves the
                            // tap without effect.
                            assigned.heads.firstOrNull()
                                ?.let { head ->
                                    navigate(IndividualProfileRoute.createRoute(assigned.unitNumber, head.individualUuid))
                                }
                        }

                        is DisplayMinisteringIndividual -> {
                            // An individual assignment already carries its own UUID, so no lookup
                            // is needed.
                            navigate(IndividualProfileRoute.createRoute(assigned.unitNumber, assigned.individualUuid))
                        }
                    }
                }
            },
            getFormattedDate = { month ->
                dateUtil.formatMonth(month, false)
            },
            toggleInterviewStatus = { companionData, month ->
                val unitNumber = companionData.companion.unitNumber
                if (unitNumber != null) {
                    // The interview for this month, or null if the companion has none recorded for
                    // it.
                    val interview = companionData.findInterview(month)

                    // Offline: show the snackbar only once
                    scope.launch {
                        // Runs separately from the repository write below, which happens whether
                        // or not the device is connected. The flag kept by the local source is
                        // what stops the snackbar from showing again once it has been set.
                        if (!networkUtil.isConnected(true)) {
                            if (!ministeringLocalSource.hasShownMinisteringOfflineSnackbar()) {
                                showMinisteringOfflineSnackbar()
                                ministeringLocalSource.setHasShownMinisteringOfflineSnackbarAsync()
                            }
                        }
                    }

                    // An existing interview is removed unless it still has unsynced changes
                    if (interview != null && (!interview.deleted || interview.dirty)) {
                        // Traced cases: present, not deleted and not dirty is deleted. Present and
                        // dirty makes neither call. Null goes to the else branch and is recorded.
                        // Present, deleted and not dirty also goes to the else branch and is
                        // recorded again.
                        if (interview?.dirty != true)
                            ministeringRepository.deleteInterviewAsync(
                                ministeringType = type,
                                unitNumber = unitNumber,
                                individualUuid = companionData.companion.individualUuid,
                                month = month,
                            )
                    } else {
                        // Reached when there is no interview for the month, or when the existing
                        // one is already marked deleted and has no unsynced changes.
                        ministeringRepository.recordInterviewAsync(
                            ministeringType = type,
                            unitNumber = unitNumber,
                            individualUuid = companionData.companion.individualUuid,
                            month = month,
                        )
                    }
                }
            }
        )
    }

    /**
     * Wraps one app-bar action into a MinisteringActionEvent. The list source is always the
     * ministering household list, and the title is always the ministering assignment string.
     */
    fun createActionEvent(action: VisibleAction, companionship: MinisteringCompanionship?, assignment: SendAssignment?): MinisteringActionEvent {
        // Takes the companion of each entry in the companionship. A null companionship gives an
        // empty list, so the event still carries a valid list with no one in it.
        val companions = MutableStateFlow(companionship?.companions?.map { it.companion }.orEmpty()).value
        // The final positional null fills the last ActionEvent parameter. The companionship is
        // also passed unchanged, so handlers can use more than the flattened companion list.
        return MinisteringActionEvent(
            sendAssignment = assignment,
            companionship = companionship,
            event = ActionEvent(
                action = action,
                listSource = ListSource.MINISTERING_HOUSEHOLD_LIST,
                actionableItemList = companions,
                title = application.getString(R.string.ministering_assignment),
                null,
            )
        )
    }
}

/*
 * Builds the state for a bottom sheet that shows one ministering companionship, picked by district
 * and companionship UUID, together with its contact actions and interview toggles. The two
 * incoming UUID flows are merged and switched onto a local-source query, giving a state flow of
 * the selected companionship, or null when nothing is selected. A second flow maps each
 * companionship value to three action icons (map, email, SMS). Their dropdown items hand
 * `MinisteringActionEvent`s to the caller's callback. The returned `MinisteringBottomSheetUiState`
 * also carries click handlers that navigate to individual profiles and a toggle that records or
 * deletes an interview through the repository.
 */
package org.valnoria.ldstools.ux.ministering.district

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.outlined.Email
import androidx.compose.ui.res.stringResource
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringCompanionData
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.model.repository.ministering.MinisteringLocalSource
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringHousehold
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringCompanion
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute

/**
 * Injected use case holding no per-sheet state of its own; everything per sheet is built inside
 * each `invoke` call and lives in the coroutine scope passed to it.
 */
class MinisteringBottomSheetUseCase @Inject constructor(
    private val ministeringRepository: MinisteringRepository,
    private val ministeringLocalSource: MinisteringLocalSource,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
    private val dateUtil: DateUtil,
    private val application: Application,
    private val networkUtil: NetworkUtil,
) {
    /**
     * Each call wires a fresh set of flows into `coroutineScope`, so both state flows stay active
     * only as long as that scope does; the navigation, snackbar, dismiss and action-event
     * callbacks come from the caller and are only invoked, never stored elsewhere.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        type: MinisteringType,
        districtUuidFlow: StateFlow<String>,
        selectedCompanionshipUuidFlow: StateFlow<String?>,
        navigate: (NavRoute) -> Unit,
        showSnackbar: () -> Unit,
        onBottomSheetDismissed: () -> Unit,
        updateActionEventsFlow: (ministeringActionEvent: MinisteringActionEvent) -> Unit,
    ): MinisteringBottomSheetUiState {
        val header = type.reportTitle

        // Pairing the two UUIDs means a change to either the selection or the district restarts
        // the lookup below with both current values.
        val displayMinisteringCompanionshipFlow = combine(
            selectedCompanionshipUuidFlow,
            districtUuidFlow,
        ) { selectedCompanionshipUuid, districtUuid ->
            selectedCompanionshipUuid to districtUuid
        }
            .flatMapLatest { (selectedCompanionshipUuid, districtUuid) ->
                if (selectedCompanionshipUuid == null) {
                    // With no companionship selected the sheet gets null, and `flatMapLatest`
                    // drops any query started for an earlier selection.
                    flowOf(null)
                } else {
                    // Filtered by type, district and companionship UUID together, so a
                    // companionship UUID from another district or ministering type yields whatever
                    // the local source returns for that mismatch rather than the stale selection.
                    ministeringLocalSource.findFilteredCompanionshipsUuidFlow(
                        type = type,
                        districtUuid = districtUuid,
                        companionshipUuid = selectedCompanionshipUuid
                    )
                }
            }
            .stateInDefault(coroutineScope, null)

        // The action list is rebuilt every time the companionship value changes, so each dropdown
        // lambda captures the companionship current at that moment, which may be null while
        // nothing is selected; it starts as an empty list.
        val menuActionsFlow = displayMinisteringCompanionshipFlow
            .mapLatest { displayMinisteringCompanionship ->
                listOf(
                    //Map
                    ActionIcon(
                        imageVector = Icons.Filled.Place,
                        contentDescription = { stringResource(R.string.list_show_map) },
                        actions = listOf(
                            DropDownItems(text = { stringResource(R.string.empty_string) }) {
                                // A single map entry; tapping it emits a MAP event with no
                                // assignment flag.
                                updateActionEventsFlow(
                                    createActionEvent(
                                        VisibleAction.MAP,
                                        displayMinisteringCompanionship
                                    )
                                )
                            },
                        ),
                    ),
                    //Email
                    ActionIcon(
                        imageVector = Icons.Outlined.Email,
                        contentDescription = { stringResource(R.string.list_send_email) },
                        actions = listOf(
                            DropDownItems(text = { stringResource(R.string.send_assignment_email) }) {
                                // The email icon offers two entries: this one tags the event with
                                // `SendAssignment.EMAIL` so the handler can send the assignment
                                // itself, while the next one sends a plain email to the same
                                // companions.
                                updateActionEventsFlow(
                                    createActionEvent(
                                        VisibleAction.MAIL,
                                        displayMinisteringCompanionship,
                                        SendAssignment.EMAIL
                                    )
                                )
                            },
                            DropDownItems(text = { stringResource(R.string.send_an_email) }) {
                                updateActionEventsFlow(
                                    createActionEvent(
                                        VisibleAction.MAIL,
                                        displayMinisteringCompanionship
                                    )
                                )
                            },
                        ),
                    ),
                    //Sms
                    ActionIcon(
                        imageVector = Icons.AutoMirrored.Outlined.Message,
                        contentDescription = { stringResource(R.string.list_send_sms) },
                        actions = listOf(
                            DropDownItems(text = { stringResource(R.string.send_assignment_sms) }) {
                                // Mirrors the email pair: `SendAssignment.TEXT` marks the
                                // assignment-text variant and the following entry is an ordinary
                                // SMS.
                                updateActionEventsFlow(
                                    createActionEvent(
                                        VisibleAction.SMS,
                                        displayMinisteringCompanionship,
                                        SendAssignment.TEXT
                                    )
                                )
                            },
                            DropDownItems(text = { stringResource(R.string.send_sms) }) {
                                updateActionEventsFlow(
                                    createActionEvent(
                                        VisibleAction.SMS,
                                        displayMinisteringCompanionship
                                    )
                                )
                            },
                        ),
                    ),
                )
            }
            .stateInDefault(coroutineScope, emptyList())

        // The header is taken from the ministering type, and both flows are handed over as
        // already-started state flows, not cold flows.
        return MinisteringBottomSheetUiState(
            header,
            selectedCompanionshipFlow = displayMinisteringCompanionshipFlow,
            actionIconsFlow = menuActionsFlow,
            onBottomSheetDismissed = onBottomSheetDismissed,
            onIndividualClicked = { displayCompanion: DisplayMinisteringCompanion ->
                val unitNumber = displayCompanion.unitNumber ?: return@MinisteringBottomSheetUiState
                navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = unitNumber,
                        individualUuid = displayCompanion.individualUuid
                    )
                )
            },
            onAssignmentClicked = { displayAssigned: DisplayMinisteringAssigned ->
                coroutineScope.launch {
                    // Branches are checked in order, and an assigned item matching none of the
                    // three subtypes does nothing; every navigation happens inside the launched
                    // coroutine because the household case needs a suspending lookup.
                    if (displayAssigned is DisplayMinisteringHousehold) {
                        // A plain household has no member list here, so a head of household UUID
                        // is looked up; if none is found the click is silently ignored.
                        val individualUuid =
                            getAHeadOfHouseholdUuidUseCase(
                                unitNumber = displayAssigned.unitNumber,
                                householdUuid = displayAssigned.householdUuid
                            ) ?: return@launch

                        navigate(
                            IndividualProfileRoute.createRoute(
                                unitNumber = displayAssigned.unitNumber,
                                individualUuid = individualUuid
                            )
                        )

                    } else if (displayAssigned is DisplayMinisteringHouseholdWithMembers) {
                        // Uses the first listed head only; an empty heads list, or a head with a
                        // null UUID, means no navigation.
                        displayAssigned.heads.firstOrNull()?.individualUuid
                            ?.let { individualUuid ->
                                navigate(
                                    IndividualProfileRoute.createRoute(
                                        unitNumber = displayAssigned.unitNumber,
                                        individualUuid = individualUuid
                                    )
                                )
                            }

                    } else if (displayAssigned is DisplayMinisteringIndividual) {
                        navigate(
                            IndividualProfileRoute.createRoute(
                                unitNumber = displayAssigned.unitNumber,
                                individualUuid = displayAssigned.individualUuid
                            )
                        )
                    }
                }
            },
            getFormattedDate = {
                dateUtil.formatMonth(it, false).orEmpty()
            },
            toggleInterviewStatus = { displayCompanionData: MinisteringCompanionData, yearMonth: YearMonth ->
                val unitNumber =
                    displayCompanionData.companion.unitNumber ?: return@MinisteringBottomSheetUiState
                val interview = displayCompanionData.findInterview(yearMonth)
                coroutineScope.launch {
                    // Connectivity only affects the one-time snackbar; the record or delete call
                    // below runs whether or not the device is online.
                    if (!networkUtil.isConnected()) {
                        // When offline, show the offline snackbar only the first time
                        val hasShownOfflineSnackbar =
                            ministeringLocalSource.hasShownMinisteringOfflineSnackbar()
                        // The stored flag makes the snackbar appear once across uses: the first
                        // offline toggle shows it and sets the flag, and later offline toggles
                        // skip it.
                        if (!hasShownOfflineSnackbar) {
                            showSnackbar()
                            ministeringLocalSource.setHasShownMinisteringOfflineSnackbarAsync(true)
                        }
                    }
                }

                if (interview == null || (interview.deleted && !interview.dirty)) {
                    // Records when there is no interview for that month, or when one exists but is
                    // deleted and not dirty. For example, deleted=true, dirty=false leads here and
                    // re-creates it.
                    ministeringRepository.recordInterviewAsync(
                        type,
                        unitNumber,
                        displayCompanionData.companion.individualUuid,
                        yearMonth
                    )
                } else if (!interview.dirty) {
                    // Deletes only a live interview with no pending change (deleted=false,
                    // dirty=false); any dirty interview, deleted or not, is left unchanged, so a
                    // toggle made while an earlier edit is unsynced does nothing.
                    ministeringRepository.deleteInterviewAsync(
                        type,
                        unitNumber,
                        displayCompanionData.companion.individualUuid,
                        yearMonth
                    )
                }
            },
        )
    }

    /**
     * Wraps one menu action into the event sent to the caller: the action, the optional assignment
     * mode, the companionship, and the companion entries pulled from each companionship companion,
     * or an empty list when the companionship is null. The list source is always
     * `MINISTERING_HOUSEHOLD_LIST` and the title is read from the application's string resources
     * at the moment the item is tapped.
     */
    private fun createActionEvent(
        action: VisibleAction,
        displayCompanionship: MinisteringCompanionship?,
        sendAssignment: SendAssignment? = null
    ) = MinisteringActionEvent(
        sendAssignment = sendAssignment,
        companionship = displayCompanionship,
        event = ActionEvent(
            action = action,
            listSource = ListSource.MINISTERING_HOUSEHOLD_LIST,
            actionableItemList = MutableStateFlow(
                displayCompanionship?.companions?.map { it.companion }
                    ?: emptyList()
            ).value,
            title = application.getString(R.string.ministering_assignment),
        )
    )
}

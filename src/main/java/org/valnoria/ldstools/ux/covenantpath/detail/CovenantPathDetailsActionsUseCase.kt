/*
 * Turns a covenant path record's detail screen actions into repository writes, analytics events,
 * snackbars, dialogs and navigation. invoke takes a coroutine scope, the record id, its type, the
 * isUser flag and caller callbacks. It builds two local mutable dialog flows and two flows derived
 * from the repository's record and notification flows. It then defines local handlers over them
 * and returns them bundled in CovenantPathDetailsActionsUiState. Opting out, and opting in when
 * isUser is true, each go through a confirmation dialog before the repository write. Each invoke
 * call creates fresh flows, so its handlers share state only with each other.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import android.app.Application
import android.content.Intent
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.ldstools.ux.covenantpath.detail.friend.AddFriendRoute
import org.valnoria.ldstools.ux.covenantpath.detail.principles.UpdatePrinciplesRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * The injected collaborators are used only inside invoke, and the class keeps no mutable state
 * between calls.
 */
class CovenantPathDetailsActionsUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val analytics: Analytics,
    private val application: Application,
    private val dateUtil: DateUtil,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
) {
    /**
     * The callbacks leave snackbars, navigation, intent launching and friend selection to the
     * caller. The derived flows are started in coroutineScope, so their lifetime is tied to that
     * scope.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        recordId: String,
        type: CovenantPathType,
        isUser: Boolean,
        showSnackBar: (message: String) -> Unit,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (intent: Intent) -> Unit,
        sendSelectedFriendId: (friend: String) -> Unit,
    ): CovenantPathDetailsActionsUiState {
        // Controls the leader opt-in dialog. Only a non-user OptInButton click sets it to true,
        // and dismissLeaderOptInDialog sets it back to false.
        val showLeaderOptInDialogMutableFlow = MutableStateFlow<Boolean>(false)
        // Holds the confirmation dialog currently shown, or null when none is shown. Each dialog
        // built below clears it on both confirm and dismiss.
        val dialogUiStateMutableFlow = MutableStateFlow<DialogUiState<*>?>(null)

        // filterNotNull drops null records, so the flow keeps the last known record instead of
        // falling back to null. The thumbnail is always null here, and the value stays null until
        // the first record arrives.
        val recordPhotoFlow =
            covenantPathRepository.getDisplayCovenantPathRecordFlow(recordId).filterNotNull()
                .mapLatest { DisplayCovenantPathRecordPhoto(record = it, thumbnail = null) }
                .stateInDefault(coroutineScope, null)

        // Stays null until a record has been emitted. Because of that, the combine below reports
        // notifications as disabled during this time.
        val optedOutFlow =
            recordPhotoFlow.mapLatest { it?.record?.optedOut }.stateInDefault(coroutineScope, null)

        // Notifications only count as enabled while the record is known not to be opted out
        val notificationsEnabledFlow =
            combine(
                optedOutFlow,
                covenantPathRepository.getNotificationsEnabledForPersonFlow(recordId),
            ) { optedOut, notificationsEnabled ->
                optedOut == false && notificationsEnabled
            }.stateInDefault(coroutineScope, true)

        // Every ministering subtype opens an individual profile with its unit number. For a
        // household, the household UUID is passed as individualUuid. A friend Person sends its
        // personId through sendSelectedFriendId instead. A non-friend Person navigates only when
        // both unitNumber and individualUuid are non-null, and otherwise nothing happens.
        fun onIndividualClicked(individual: CovenantPathPerson) {
            when (individual) {
                is CovenantPathPerson.MinisteringCompanion -> navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = individual.companion.unitNumber,
                        individualUuid = individual.companion.individualUuid
                    )
                )

                is CovenantPathPerson.MinisteringHousehold -> navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = individual.household.unitNumber,
                        individualUuid = individual.household.householdUuid
                    )
                )

                is CovenantPathPerson.MinisteringIndividual -> navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = individual.individual.unitNumber,
                        individualUuid = individual.individual.individualUuid
                    )
                )

                is CovenantPathPerson.Person -> if (individual.isFriend) {
                    sendSelectedFriendId(individual.personId)
                } else individual.unitNumber?.let { unitNumber ->
                    individual.individualUuid?.let { individualUuid ->
                        navigate(
                            IndividualProfileRoute.createRoute(unitNumber, individualUuid)
                        )
                    }
                }

                else -> {}
            }
        }

        // Does nothing when the photo or its uuid is null. The photo's unitNumber is passed
        // through as it is.
        fun onPhotoClicked(photo: CovenantPathUiData?) {
            photo?.let {
                it.uuid?.let {
                    navigate(
                        IndividualProfileRoute.createRoute(
                            unitNumber = photo.unitNumber,
                            individualUuid = it
                        )
                    )
                }
            }
        }

        // Starts the opt-out write and logs the opt-out event. Unlike onConfirmedOptIn, it shows
        // no snackbar.
        fun onConfirmedOptOut() {
            covenantPathRepository.setOptOutRecordAsync(
                recordId = recordId,
                optOut = true,
                isUser = isUser
            )

            analytics.logEvent("DPR Opt Out", Analytics.CovenantPath.getOptInOutParams(isUser))
        }

        fun onConfirmedOptIn() {
            // The snackbar text depends on isUser. When true it shows
            // progress_record_opt_in_message, and otherwise progress_record_tracking_resumed. The
            // snackbar appears before the repository write is started.
            when {
                isUser -> showSnackBar(application.getString(R.string.progress_record_opt_in_message))
                else -> showSnackBar(application.getString(R.string.progress_record_tracking_resumed))
            }

            covenantPathRepository.setOptOutRecordAsync(
                recordId = recordId,
                optOut = false,
                isUser = isUser
            )

            analytics.logEvent("DPR Opt In", Analytics.CovenantPath.getOptInOutParams(isUser))
        }

        // A null attendance is ignored. The record id is taken from the attendance itself, not
        // from recordId, and the stored attended flag is inverted. For example, attended = true
        // writes false.
        fun onSacramentAttendanceClicked(attendance: CovenantPathSacramentAttendance?) {
            if (attendance == null) return
            covenantPathRepository.setSacramentAttendanceAsync(
                recordId = attendance.recordId,
                date = attendance.date,
                attended = attendance.attended.not(),
                isUser = isUser
            )
        }

        // Runs after a dialog is confirmed and routes the choice to the opt-out or opt-in write.
        fun onConfirmedOptOpt(optOut: CovenantPathOptOutUiModel) {
            when (optOut) {
                CovenantPathOptOutUiModel.OptOutButton -> onConfirmedOptOut()
                is CovenantPathOptOutUiModel.OptInButton -> onConfirmedOptIn()
                // Only the two buttons confirm anything.
                else -> {}
            }
        }

        // OptOutButton always asks for confirmation in a message dialog. OptInButton uses a
        // message dialog only when isUser is true. Otherwise it raises the leader dialog flag, and
        // that dialog's confirm path is leaderOptInConfirmed, which calls onConfirmedOptIn
        // directly.
        fun onOptButtonClick(optOut: CovenantPathOptOutUiModel) {
            when (optOut) {
                CovenantPathOptOutUiModel.OptOutButton -> {
                    val dialogUiState = MessageDialogUiState(
                        title = { stringResource(R.string.progress_record_opt_out) },
                        message = { stringResource(R.string.progress_record_confirm_opt_out_message) },
                        confirmText = { stringResource(R.string.opt_out) },
                        dismissText = { stringResource(R.string.cancel) },
                        onConfirm = {
                            onConfirmedOptOpt(optOut)
                            dialogUiStateMutableFlow.value = null
                        },
                        onDismiss = { dialogUiStateMutableFlow.value = null },
                    )
                    // Publishing the state makes the dialog visible. No repository write happens
                    // until onConfirm runs.
                    dialogUiStateMutableFlow.value = dialogUiState
                }

                is CovenantPathOptOutUiModel.OptInButton -> when {
                    isUser -> {
                        val dialogUiState = MessageDialogUiState(
                            title = { stringResource(R.string.progress_record_opt_in) },
                            message = { stringResource(R.string.progress_record_confirm_opt_in_message_member) },
                            confirmText = { stringResource(R.string.resume) },
                            dismissText = { stringResource(R.string.cancel) },
                            onConfirm = {
                                onConfirmedOptOpt(optOut)
                                dialogUiStateMutableFlow.value = null
                            },
                            onDismiss = { dialogUiStateMutableFlow.value = null },
                        )
                        dialogUiStateMutableFlow.value = dialogUiState
                    }
                    else -> {
                        // This flag is the only signal for the leader dialog. No
                        // MessageDialogUiState is created in this branch.
                        showLeaderOptInDialogMutableFlow.value = true
                    }
                }

                // The other rows carry no button.
                else -> {}
            }
        }

        // The toggle request is started first, then the branch reads
        // notificationsEnabledFlow.value as last derived. If that value is true, the "Disable
        // Individual DPR Notifications" event is logged and the "turned off" snackbar is shown.
        // Otherwise the enable event and the "turned on" snackbar are used. With a null
        // displayName, the analytics event is still logged but no snackbar appears.
        fun toggleNotifications(displayName: String?) {
            covenantPathRepository.toggleNotificationsForPersonAsync(recordId)
            when {
                notificationsEnabledFlow.value -> {
                    analytics.logEvent(
                        "Disable Individual DPR Notifications",
                        Analytics.CovenantPath.getNotificationParams(
                            type = type,
                            summary = false
                        )
                    )
                    // The snackbar needs a name to fill the string's format argument, so it is
                    // skipped without one.
                    if (displayName != null) {
                        showSnackBar(
                            application.getString(
                                R.string.notifications_turned_off_for,
                                displayName
                            )
                        )
                    }
                }

                else -> {
                    analytics.logEvent(
                        "Enable Individual DPR Notifications",
                        Analytics.CovenantPath.getNotificationParams(
                            type = type,
                            summary = false
                        )
                    )
                    if (displayName != null) {
                        showSnackBar(
                            application.getString(
                                R.string.notifications_turned_on_for,
                                displayName
                            )
                        )
                    }
                }
            }
        }

        // Only FRIEND and PRINCIPLE do anything. Both navigate with recordId and isUser, and every
        // other button is ignored.
        fun handleButtonClick(button: CovenantPathButton) {
            when (button) {
                CovenantPathButton.FRIEND -> navigate(
                    AddFriendRoute.createRoute(recordId, isUser)
                )

                CovenantPathButton.PRINCIPLE -> navigate(
                    UpdatePrinciplesRoute.createRoute(recordId, isUser)
                )

                else -> {}
            }
        }

        // The dialog flows are exposed read-only through asStateFlow. Handlers that take nullable
        // arguments unwrap them with let, so a null click does nothing. toggleNotifications reads
        // the display name from the latest record, which is null before the first record arrives.
        // The date formatters return an empty string when DateUtil returns null. The commitment
        // and self-reliance handlers write the inverse of the item's checked flag. Each link
        // handler launches only when getUrlIntent returns a non-null intent.
        return CovenantPathDetailsActionsUiState(
            showLeaderOptInDialogFlow = showLeaderOptInDialogMutableFlow.asStateFlow(),
            dialogFlow = dialogUiStateMutableFlow.asStateFlow(),
            toggleNotifications = {
                toggleNotifications(
                    displayName = recordPhotoFlow.value?.record?.displayName
                )
            },
            getFormattedSacramentDate = { dateUtil.formatDayEventDate(it, false, false, true) },
            getFormattedSacramentDateWithoutMonth = { dateUtil.formatMonthDay(it, false) ?: "" },
            formatYearMonth = { dateUtil.formatMonth(it) ?: "" },
            onOtherCommitmentClicked = {
                covenantPathRepository.setOtherCommitmentCheckedAsync(
                    recordId,
                    it.id,
                    checked = !it.checked,
                    isUser = isUser
                )
            },
            onSelfRelianceClicked = {
                covenantPathRepository.setSelfRelianceCheckedAsync(
                    recordId,
                    it.id,
                    !it.checked,
                    isUser
                )
            },
            onSacramentAttendanceClicked = ::onSacramentAttendanceClicked,
            onIndividualClicked = { it?.let(::onIndividualClicked) },
            onPhotoClicked = ::onPhotoClicked,
            onButtonClicked = { it?.let(::handleButtonClick) },
            onOptButtonClick = { it?.let(::onOptButtonClick) },
            dismissLeaderOptInDialog = { showLeaderOptInDialogMutableFlow.value = false },
            leaderOptInConfirmed = ::onConfirmedOptIn,
            onCovenantPathClicked = {
                externalIntents.getUrlIntent(toolsConfig.myCovenantPathLink)?.let { navigateIntent(it) }
            },
            onHelpClicked = {
                externalIntents.getUrlIntent(toolsConfig.memberPresentHelpLink)?.let { navigateIntent(it) }
            },
            onCommitmentHelpClicked = {
                externalIntents.getUrlIntent(toolsConfig.commitmentsForBaptismHelpLink)?.let { navigateIntent(it) }
            },
        )
    }
}

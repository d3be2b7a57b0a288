/*
 * Builds the state and callbacks for a screen that records a Melchizedek priesthood ordination
 * recommendation for one individual. Each call to invoke creates its own MutableStateFlows,
 * derives the enabled-submit, pending-work and menu flows from them, and launches one coroutine
 * that loads the permitted offices and then any saved recommendation. It returns a UI state whose
 * callbacks close over those flows. The private helpers receive setter lambdas or read-only
 * StateFlows instead of the mutable flows, so only invoke writes the state directly. Submitting
 * hands the recommendation to the repository and leaves the screen. Editing cancels the pending
 * worker, and leaving after an edit resubmits the original recommendation.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import android.content.Context
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaLocalDate
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.individual.RECOMMEND_MELCHIZEDEK
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.ui.compose3.dialog.OptionalDialogUiState
import org.valnoria.ldstools.ux.record.ordinances.ordination.isRunning
import org.valnoria.ldstools.ux.record.ordinances.ordination.PendingWorker
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.Icons
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.date.BeforeDateValidator
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.record.ordinances.ordination.OfficeData
import org.valnoria.ldstools.ux.record.ordinances.ordination.buildDetails
import org.valnoria.ldstools.ux.record.ordinances.ordination.getOffice
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Holds only the injected dependencies and no screen state, so every invoke call starts from fresh
 * flows and two screens never share values.
 */
class SubmitMelchizedekRecommendationUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val dateUtil: DateUtil,
    private val networkUtil: NetworkUtil,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val analytics: Analytics,
) {
    /**
     * All collectors and launched jobs live in coroutineScope. A null type skips loading a saved
     * recommendation and turns delete and resubmit into no-ops, and navUp is the single way every
     * path leaves the screen.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        type: OrdinanceType?,
        source: RecordSource,
        unitNumber: Long,
        navUp: () -> Unit,
    ): SubmitMelchizedekRecommendationUiState {
        // Starts as null until the repository emits. The submit-enabled check and onSubmitClicked
        // both treat a null individual, or one with a null inner individual, as not ready.
        val individualFlow = individualRepository.getDisplayByUuidFlow(individualUuid, unitNumber)
            .stateInDefault(coroutineScope, null)
        // A single slot for whatever dialog is showing, so opening one replaces any other, and
        // each dialog's dismiss handler puts null back.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val officesToShowFlow = MutableStateFlow<List<PriesthoodOffice>>(emptyList())
        // Starts with no office and no radio buttons, which keeps submit disabled until
        // loadPriesthoodOffice picks a default.
        val priesthoodOfficeFlow = MutableStateFlow<OfficeData>(OfficeData(null, false))
        val confirmationFlow = MutableStateFlow(false)
        val showDeleteFlow = MutableStateFlow(false)
        // Set to true only by an office click and by a successful edit, and never reset. Only
        // onBackClick reads it, to decide whether to ask before leaving.
        val changedFlow = MutableStateFlow(false)
        // Becomes true only after a pending worker was cancelled by an edit. The discard dialog
        // reads it when confirmed, to decide whether to resubmit.
        val editedFlow = MutableStateFlow(false)
        // Mirrors the latest worker id found for this ordination, so an edit can cancel that exact
        // worker.
        val workerIdFlow = MutableStateFlow<String?>(null)
        val hasErrorFlow = MutableStateFlow(false)

        // Starts as true, so the screen reports a connection until the first connectivity value
        // arrives.
        val hasConnectionFlow = networkUtil.connectionInfoFlow()
            .mapLatest { it.isConnected }
            .stateInDefault(coroutineScope, true)

        val dateFlow = MutableStateFlow<LocalDate?>(null)
        // Example: office ELDER, a chosen date, confirmation ticked and a loaded individual gives
        // true. Clearing any one of the four, for instance a null office when no permission maps
        // to an office, gives false.
        val submitEnabledFlow = combine(
            priesthoodOfficeFlow,
            dateFlow,
            confirmationFlow,
            individualFlow,
        ) { priesthoodOfficeData, date, confirmed, individual ->
            priesthoodOfficeData.office != null &&
                    date != null &&
                    confirmed &&
                    individual?.individual != null
        }.stateInDefault(coroutineScope, false)

        // Tracks the pending background submission for this ordination
        val isRecommendationPendingFlow = recordMemberInfoRepository.findWorkerIdForOrdinationFlow(unitNumber, individualUuid, type)
            .onEach { workerIdFlow.value = it }
            .flatMapLatest { workerId -> recordMemberInfoRepository.getWorkInfoFlow(workerId) }
            .mapLatest { workInfo -> PendingWorker(isPending = workInfo != null, isRunning = workInfo != null && workInfo.isRunning) }
            .stateInDefault(coroutineScope, null)

        // Formatting is delegated to dateUtil. A missing date yields no text instead of a
        // placeholder.
        fun getDateText(date: LocalDate?) =
            if (date != null) dateUtil.formatLocalDate(date) else ""

        // Binds onOfficeClick to this screen's flows, so selecting an office also marks the form
        // as changed.
        fun onOfficeSelected(office: PriesthoodOffice) = onOfficeClick(
            office = office,
            officesToShowFlow = officesToShowFlow,
            setPriesthoodOffice = { priesthoodOfficeFlow.value = it },
            setChanged = { changedFlow.value = it },
        )

        // Reached through the UI state's onDateSelected, which has already dropped null dates.
        fun onDateSelected(selectedDate: LocalDate) {
            dateFlow.value = selectedDate
        }

        // Binds onEditClicked to this screen's worker id and flags. The flags change only if the
        // cancellation succeeds.
        fun onEditClicked(): Unit = onEditClicked(
            coroutineScope = coroutineScope,
            workerIdFlow = workerIdFlow,
            setEdited = { editedFlow.value = it },
            setChanged = { changedFlow.value = it },
            setShowDelete = { showDeleteFlow.value = it }
        )

        // The offline dialog is built only if the submit path finds no connection and the notice
        // is still enabled.
        fun onSubmitClicked(): Unit = onSubmitClicked(
            coroutineScope = coroutineScope,
            source = source,
            individualFlow = individualFlow,
            priesthoodOfficeFlow = priesthoodOfficeFlow,
            dateFlow = dateFlow,
            showOfflineDialog = {
                dialogUiStateFlow.value = getOfflineDialog(
                    type = type,
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                    editedFlow = editedFlow,
                    dismissDialog = { dialogUiStateFlow.value = null },
                    navUp = navUp,
                )
            },
            navUp = navUp,
        )

        // Rebuilt whenever showDeleteFlow changes. The Delete icon appears only while the flag is
        // true, which loadData sets for a saved recommendation without a worker id and a
        // successful edit sets afterwards.
        val menuItemsFlow = showDeleteFlow
            .mapLatest {
                buildList {
                    if (it) {
                        add(
                            AppBarMenuItem.Icon(Icons.Filled.Delete, { stringResource(R.string.delete) }) {
                                // Tapping the icon only opens a confirmation. Confirming clears
                                // the dialog before delete runs and navigates away.
                                dialogUiStateFlow.value =
                                    getDeleteDialog(
                                        delete = {
                                            dialogUiStateFlow.value = null
                                            delete(
                                                unitNumber = unitNumber,
                                                individualUuid = individualUuid,
                                                type = type,
                                                hasErrorFlow = hasErrorFlow,
                                                navUp = navUp
                                            )
                                        },
                                        dismissDialog = { dialogUiStateFlow.value = null }
                                    )
                            }
                        )
                    }
                }
            }
            .stateInDefault(coroutineScope, emptyList())

        coroutineScope.launch {
            // Runs before loadData in the same coroutine, so the default pick (ELDER first, then
            // HIGH_PRIEST) is replaced by a saved recommendation's office, and officesToShowFlow
            // is already filled when loadData computes hasMultipleOffices.
            loadPriesthoodOffice(
                individualUuid = individualUuid,
                setOfficesToShow = { officesToShowFlow.value = it },
                setPriesthoodOffice = { priesthoodOfficeFlow.value = it },
            )

            loadData(
                individualUuid = individualUuid,
                unitNumber = unitNumber,
                type = type,
                officesToShowFlow = officesToShowFlow,
                setPriesthoodOffice = { priesthoodOfficeFlow.value = it },
                setDate = { dateFlow.value = it },
                setConfirmation = { confirmationFlow.value = it },
                setShowDelete = { showDeleteFlow.value = it },
                setHasError = { hasErrorFlow.value = it },
            )
        }

        // The picker opens on the current date value, or with no preset date if none has been
        // chosen.
        fun onDateClicked() {
            dialogUiStateFlow.value = getDatePickerState(
                dateFlow = dateFlow,
                setDate = { dateFlow.value = it },
                onDismiss = { dialogUiStateFlow.value = null },
            )
        }

        // Each tap flips the flag, so a second tap withdraws the confirmation and disables submit
        // again.
        fun onConfirmationClicked() {
            confirmationFlow.value = !confirmationFlow.value
        }

        // Asks before leaving only if an office was picked or an edit succeeded.
        fun onBackClick() {
            if (changedFlow.value) {
                dialogUiStateFlow.value = getDiscardChangesDialog(
                    type = type,
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                    editedFlow = editedFlow,
                    dismissDialog = { dialogUiStateFlow.value = null },
                    navUp = navUp
                )
            } else {
                // editedFlow can only be true when changedFlow is, because a successful edit sets
                // both. So leaving here never skips a needed resubmit.
                navUp()
            }
        }

        // Exposes the flows read-only to the UI. The onDateSelected lambda ignores a null date, so
        // the picker cannot clear an already chosen date.
        return SubmitMelchizedekRecommendationUiState(
            individualFlow = individualFlow,
            dialogFlow = dialogUiStateFlow,
            officesToShowFlow = officesToShowFlow,
            priesthoodOfficeFlow = priesthoodOfficeFlow,
            confirmationFlow = confirmationFlow,
            connectionFlow = hasConnectionFlow,
            submitEnabledFlow = submitEnabledFlow,
            pendingFlow = isRecommendationPendingFlow,
            menuItemsFlow = menuItemsFlow,
            dateFlow = dateFlow,
            formatDate = { date -> getDateText(date) },
            showDatePicker = { onDateClicked() },
            onCloseClicked = { onBackClick() },
            onConfirmationClicked = { onConfirmationClicked() },
            onOfficeClicked = { office -> onOfficeSelected(office) },
            getOrdinationDetails = { context: Context, individual: DisplayIndividualPhoto ->
                individual.buildDetails(
                    context,
                    dateUtil
                )
            },
            onEditClicked = { onEditClicked() },
            onSubmitClicked = { onSubmitClicked() },
            onDateSelected = { date: LocalDate? -> date?.let { onDateSelected(it) } },
        )
    }

    /**
     * Confirming runs the supplied delete action, and both dismiss paths run the same
     * dismissDialog handler.
     */
    private fun getDeleteDialog(
        delete: () -> Unit,
        dismissDialog: () -> Unit,
    ) = MessageDialogUiState(
        title = { stringResource(R.string.record_ordinance_ordination_recommend_delete_title) },
        confirmText = { stringResource(R.string.record_ordinance_ordination_recommend_delete_body) },
        onConfirm = { delete() },
        onDismiss = dismissDialog,
        onDismissRequest = dismissDialog,
    )

    /**
     * The picker offers only the dates that BeforeDateValidator accepts for the given UTC
     * milliseconds. It starts from the date already held in dateFlow.
     */
    private fun getDatePickerState(
        dateFlow: StateFlow<LocalDate?>,
        setDate: (LocalDate) -> Unit,
        onDismiss: () -> Unit,
    ): DatePickerDialogUiState {
        val validator = BeforeDateValidator()
        return DatePickerDialogUiState(
            title = {
                Text(text = stringResource(R.string.endowment_date))
            },
            initialDate = dateFlow.value,
            selectableDates = object : SelectableDates {
                override fun isSelectableDate(utcTimeMillis: Long): Boolean = validator.isValid(utcTimeMillis)
            },
            onConfirm = { date: LocalDate? ->
                date?.let(setDate)
                onDismiss()
            },
            onDismiss = onDismiss,
            onDismissRequest = onDismiss,
        )
    }

    /**
     * editedFlow.value is read when the user confirms, not when the dialog is built, so an edit
     * that finishes while the dialog is open still triggers the resubmit.
     */
    private fun getDiscardChangesDialog(
        type: OrdinanceType?,
        unitNumber: Long,
        individualUuid: String,
        editedFlow: StateFlow<Boolean>,
        dismissDialog: () -> Unit,
        navUp: () -> Unit,
    ) = MessageDialogUiState(
        title = { stringResource(R.string.record_ordinance_discard_changes) },
        onConfirm = {
            discardChanges(
                unitNumber,
                individualUuid,
                type,
                editedFlow.value,
                navUp
            )
        },
        onDismiss = dismissDialog,
        onDismissRequest = dismissDialog,
    )

    /**
     * A ticked checkbox means the notice should not appear again, so the inverse is stored.
     * Confirming then closes the dialog and leaves the screen, while onDismiss does nothing.
     */
    private fun getOfflineDialog(
        type: OrdinanceType?,
        unitNumber: Long,
        individualUuid: String,
        editedFlow: StateFlow<Boolean>,
        dismissDialog: () -> Unit,
        navUp: () -> Unit,
    ) = OptionalDialogUiState(
        title = { stringResource(R.string.record_ordinance_offline) },
        content = {
            Text(stringResource(R.string.record_offline_notice))
        },
        onConfirm = { isChecked: Boolean ->
            recordMemberInfoRepository.setShowOfflineNoticeAsync(!isChecked)
            dismissDialog()
            navUp()
        },
        onDismiss = {},
    )

    /**
     * Copies a saved recommendation into the form. The confirmation is set to true so that, once
     * the individual loads, submit is enabled without another tap. Delete is offered only when the
     * saved record has no worker id, and the error flag is kept for the removal analytics.
     */
    private suspend fun loadData(
        individualUuid: String,
        unitNumber: Long,
        type: OrdinanceType?,
        officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
        setPriesthoodOffice: (OfficeData) -> Unit,
        setDate: (LocalDate) -> Unit,
        setConfirmation: (Boolean) -> Unit,
        setShowDelete: (Boolean) -> Unit,
        setHasError: (Boolean) -> Unit,
    ) {
        // With no ordinance type there is nothing saved to look up, so the form starts empty apart
        // from the office defaults set beforehand.
        if (type == null) return

        val recommendation = recordMemberInfoRepository.getOrdinationRecommendation(type, individualUuid, unitNumber)
        if (recommendation != null) {
            // officesToShowFlow has already been filled when this runs from invoke, so
            // hasMultipleOffices reflects the permitted offices here.
            setPriesthoodOffice(
                OfficeData(
                    office = recommendation.type.getOffice(),
                    showRadioButton = officesToShowFlow.value.size > 1,
                )
            )

            setDate(recommendation.interviewDate.toJavaLocalDate())
            setConfirmation(true)
            setShowDelete(recommendation.workerId == null)
            setHasError(recommendation.error != null)
        }
    }

    /**
     * Example: permissions [RECOMMEND_HIGH_PRIEST_ORDINATION, RECOMMEND_ELDER_ORDINATION] give
     * offices [HIGH_PRIEST, ELDER], and ELDER is chosen with radio buttons shown. HIGH_PRIEST
     * alone is chosen without radio buttons. With neither, the office is null and submit stays
     * disabled.
     */
    private suspend fun loadPriesthoodOffice(
        individualUuid: String,
        setOfficesToShow: (List<PriesthoodOffice>) -> Unit,
        setPriesthoodOffice: (OfficeData) -> Unit,
    ) {
        // Other permissions in the list are dropped by mapNotNull, and the offices keep the order
        // of the permission list.
        val offices = individualRepository.getIndividualPermissionsInList(individualUuid, Permission.RECOMMEND_MELCHIZEDEK)
            .mapNotNull {
                when (it) {
                    Permission.RECOMMEND_HIGH_PRIEST_ORDINATION -> PriesthoodOffice.HIGH_PRIEST
                    Permission.RECOMMEND_ELDER_ORDINATION -> PriesthoodOffice.ELDER
                    else -> null
                }
            }
        setOfficesToShow(offices)

        setPriesthoodOffice(
            OfficeData(
                office = if (offices.contains(PriesthoodOffice.ELDER)) {
                    PriesthoodOffice.ELDER
                } else if (offices.contains(PriesthoodOffice.HIGH_PRIEST)) {
                    PriesthoodOffice.HIGH_PRIEST
                } else null,
                showRadioButton = offices.size > 1,
            )
        )
    }

    /**
     * The radio-button flag is recomputed from the current permitted offices, so picking an office
     * never hides the choice when more than one office is allowed.
     */
    private fun onOfficeClick(
        office: PriesthoodOffice,
        officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
        setPriesthoodOffice: (OfficeData) -> Unit,
        setChanged: (Boolean) -> Unit,
    ) {
        setPriesthoodOffice(OfficeData(office, officesToShowFlow.value.size > 1))
        setChanged(true)
    }

    /**
     * The early returns repeat the submit-enabled conditions, so a click that arrives while the
     * form is incomplete has no effect at all.
     */
    private fun onSubmitClicked(
        coroutineScope: CoroutineScope,
        source: RecordSource,
        individualFlow: StateFlow<DisplayIndividualPhoto?>,
        priesthoodOfficeFlow: StateFlow<OfficeData>,
        dateFlow: StateFlow<LocalDate?>,
        showOfflineDialog: () -> Unit,
        navUp: () -> Unit,
    ) {
        val individual = individualFlow.value?.individual ?: return
        val office = priesthoodOfficeFlow.value.office ?: return
        val date = dateFlow.value ?: return

        // The recommendation is handed to the repository before connectivity is checked, so it is
        // queued even when offline. The check only decides whether the offline notice appears
        // before leaving.
        recordMemberInfoRepository.recommendOrdinationAsync(individual, office, date, source)
        coroutineScope.launch {
            // Example: offline with the notice enabled shows the dialog, and its confirm calls
            // navUp. Offline with the notice disabled, or online, leaves at once.
            if (networkUtil.isConnected().not()) {
                if (recordMemberInfoRepository.showOfflineNotice()) {
                    showOfflineDialog()
                } else {
                    navUp()
                }
            } else {
                navUp()
            }
        }
    }

    private fun discardChanges(
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType?,
        edited: Boolean,
        navUp: () -> Unit,
    ) {
        // Without a type there is nothing to resubmit.
        // After an edit cancelled the pending worker, leaving without saving resubmits the
        // original recommendation; without this, the cancelled submission would be dropped.
        if (edited && type != null) {
            recordMemberInfoRepository.resubmitRecommendationAsync(unitNumber, individualUuid, type)
        }
        navUp()
    }

    /**
     * The result of the cancellation is awaited inside the launched coroutine. If it reports
     * false, no flag changes and nothing is logged, so leaving later will not resubmit.
     */
    private fun onEditClicked(
        coroutineScope: CoroutineScope,
        workerIdFlow: StateFlow<String?>,
        setEdited: (Boolean) -> Unit,
        setChanged: (Boolean) -> Unit,
        setShowDelete: (Boolean) -> Unit,
    ) {
        coroutineScope.launch {
            val cancelled = recordMemberInfoRepository.cancelOrdinationWorkerAsync(workerIdFlow.value).await()
            if (cancelled) {
                setEdited(true)
                setChanged(true)
                setShowDelete(true)
                analytics.logEvent("Record Ordinance - Ordination Recommend Edited")
            }
        }
    }

    /**
     * The removal is handed to the repository and the screen is left before the event is logged.
     * The error flag is read when the event is logged.
     */
    private fun delete(
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType?,
        hasErrorFlow: StateFlow<Boolean>,
        navUp: () -> Unit,
    ) {
        // Without a type nothing is removed, logged or navigated.
        type ?: return
        recordMemberInfoRepository.removeOrdinationRecommendationAsync(unitNumber, individualUuid, type)
        navUp()
        analytics.logEvent(
            "Record Ordinance - Ordination Recommend Removed",
            Analytics.RecordMemberInfo.getRemoveParams(hasErrorFlow.value)
        )
    }
}

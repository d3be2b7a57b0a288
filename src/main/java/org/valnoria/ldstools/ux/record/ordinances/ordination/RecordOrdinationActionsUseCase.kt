/*
 * Turns the record-ordination screen's state flows and setter callbacks into one
 * RecordOrdinationActionsUiState of click handlers. Each handler reads the flows' current values
 * only when it fires, then calls RecordMemberInfoRepository and Analytics, and ends by writing
 * state back through the setters, sending a dialog or calling navUp. Dialogs are sent through
 * sendDialog, and sending null clears them. The one piece of state this class keeps itself is the
 * job of the current MRN lookup, held per invoke so that a new lookup cancels the one before it.
 * Edit first cancels the pending worker, so discarding changes after an edit resubmits the
 * ordination.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordOriginator
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.model.data.record.OfficiatorResult
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.ui.compose3.dialog.OptionalDialogUiState
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Holds no screen state of its own; the caller owns the flows and setters, so every invoke builds
 * a new, independent set of handlers.
 */
class RecordOrdinationActionsUseCase @Inject constructor(
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val networkUtil: NetworkUtil,
    private val analytics: Analytics,
) {

    /**
     * Builds the handlers without suspending; the work runs in coroutineScope only when a handler
     * fires. All reads use StateFlow.value at click time, so a handler sees the latest state and
     * not the state at construction.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
        source: RecordSource,
        type: OrdinanceType?,
        officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
        workerIdFlow: StateFlow<String?>,
        defaultOptionFlow: StateFlow<OfficiatorOption?>,
        individualFlow: StateFlow<DisplayIndividualPhoto?>,
        priesthoodOfficeFlow: StateFlow<OfficeData>,
        officiatorMrnFlow: StateFlow<TextFieldValue?>,
        officiatorOptionFlow: StateFlow<OfficiatorOption?>,
        officiatorFlow: StateFlow<DisplayIndividualPhoto?>,
        editedFlow: StateFlow<Boolean>,
        changedFlow: StateFlow<Boolean>,
        hasErrorFlow: StateFlow<Boolean>,
        dateFlow: StateFlow<LocalDate?>,
        fromRecommendationFlow: StateFlow<Boolean>,
        setShowDelete: (show: Boolean) -> Unit,
        setPriesthoodOffice: (data: OfficeData) -> Unit,
        setChanged: (changed: Boolean) -> Unit,
        setEdited: (edited: Boolean) -> Unit,
        setInvalidMrn: (invalid: Boolean) -> Unit,
        sendDialog: (DialogUiState<*>?) -> Unit,
        setOfficiator: (officiator: DisplayIndividualPhoto) -> Unit,
        setDate: (LocalDate) -> Unit,
        navUp: () -> Unit,
    ): RecordOrdinationActionsUiState {

        // Starts as null, so the first cancel does nothing; after that it holds the latest lookup
        // job.
        val lookupJobFlow = MutableStateFlow<Job?>(null)

        return RecordOrdinationActionsUiState(
            onEditClicked = {
                edit(
                    coroutineScope = coroutineScope,
                    setEdited = setEdited,
                    setChanged = setChanged,
                    setShowDelete = setShowDelete,
                    workerIdFlow = workerIdFlow,
                )
            },
            onDateSelected = { onDateSelected(it, setDate, setChanged) },
            onOfficeClicked = {
                onOfficeClick(
                    office = it,
                    officesToShowFlow = officesToShowFlow,
                    setPriesthoodOfficeFlow = setPriesthoodOffice,
                    setChanged = setChanged,
                )
            },
            onRecordOrdination = {
                recordOrdination(
                    coroutineScope = coroutineScope,
                    individualFlow = individualFlow,
                    priesthoodOfficeFlow = priesthoodOfficeFlow,
                    dateFlow = dateFlow,
                    officiatorMrnFlow = officiatorMrnFlow,
                    officiatorOptionFlow = officiatorOptionFlow,
                    defaultOption = defaultOptionFlow,
                    officiatorFlow = officiatorFlow,
                    fromRecommendationFlow = fromRecommendationFlow,
                    type = type,
                    source = source,
                    navUp = navUp,
                ) { sendDialog(getOfflineDialog(navUp)) }
            },
            onLookupClicked = {
                lookupMember(
                    coroutineScope = coroutineScope,
                    officiatorMrnFlow = officiatorMrnFlow,
                    setInvalidMrn = setInvalidMrn,
                    setOfficiator = setOfficiator,
                    cancelLookupJob = { lookupJobFlow.value?.cancel() },
                    setLookupJob = { lookupJobFlow.value = it },
                )
            },
            onCloseClicked = {
                if (changedFlow.value) {
                    // With unsaved changes the user must confirm before leaving; both kinds of
                    // dismissal send null to clear the dialog.
                    sendDialog(
                        getDiscardChangesDialog(
                            type = type,
                            unitNumber = unitNumber,
                            individualUuid = individualUuid,
                            editedFlow = editedFlow,
                            dismissDialog = { sendDialog(null) },
                            navUp = navUp,
                        )
                    )
                } else {
                    // With nothing changed the screen leaves at once, without a dialog or a
                    // resubmit.
                    navUp()
                }
            },
            getDeleteDialog = {
                sendDialog(
                    getDeleteDialog(
                        delete = { delete(unitNumber, individualUuid, type, hasErrorFlow, navUp) },
                        dismissDialog = { sendDialog(null) },
                    )
                )
            },
        )
    }

    private fun edit(
        coroutineScope: CoroutineScope,
        setEdited: (Boolean) -> Unit,
        setChanged: (Boolean) -> Unit,
        setShowDelete: (Boolean) -> Unit,
        workerIdFlow: StateFlow<String?>,
    ) {
        // Launched because await suspends.
        coroutineScope.launch {
            // The screen enters edit mode and logs the event only when cancelling the worker
            // reports true; on false nothing changes. A null worker id is passed through
            // unchanged.
            if (recordMemberInfoRepository.cancelOrdinationWorkerAsync(workerIdFlow.value).await()) {
                setEdited(true)
                setChanged(true)
                setShowDelete(true)
                analytics.logEvent("Record Ordinance - Ordination Edited")
            }
        }
    }

    /**
     * Confirming stores the inverse of the checkbox, so ticking "don't show again" saves false for
     * showing the notice; navUp runs either way.
     */
    internal fun getOfflineDialog(
        navUp: () -> Unit,
    ) = OptionalDialogUiState(
        title = { stringResource(R.string.record_no_data_connection) },
        content = { Text(stringResource(R.string.record_offline_notice)) },
        onConfirm = { dontShowAgain ->
            recordMemberInfoRepository.setShowOfflineNoticeAsync(!dontShowAgain)
            navUp()
        },
    )

    /**
     * Confirm runs the given delete, which navigates away itself; dismiss and dismiss-request both
     * only close the dialog.
     */
    internal fun getDeleteDialog(
        delete: () -> Unit,
        dismissDialog: () -> Unit,
    ) = MessageDialogUiState(
        message = { stringResource(R.string.remove_ordination_request) },
        confirmText = { stringResource(R.string.remove) },
        onConfirm = { delete() },
        onDismiss = { dismissDialog() },
        onDismissRequest = { dismissDialog() },
    )

    /**
     * editedFlow is read on confirm, not when the dialog is built, so an edit made while the
     * dialog is open still counts.
     */
    internal fun getDiscardChangesDialog(
        type: OrdinanceType?,
        unitNumber: Long,
        individualUuid: String,
        editedFlow: StateFlow<Boolean>,
        dismissDialog: () -> Unit,
        navUp: () -> Unit,
    ) = MessageDialogUiState(
        message = { stringResource(R.string.discard_changes) },
        onConfirm = { discardChanges(editedFlow.value, unitNumber, individualUuid, type, navUp) },
        onDismiss = { dismissDialog() },
        onDismissRequest = { dismissDialog() },
    )

    private fun lookupMember(
        coroutineScope: CoroutineScope,
        officiatorMrnFlow: StateFlow<TextFieldValue?>,
        setInvalidMrn: (invalid: Boolean) -> Unit,
        setOfficiator: (officiator: DisplayIndividualPhoto) -> Unit,
        cancelLookupJob: () -> Unit,
        setLookupJob: (Job) -> Unit,
    ) {
        // Cancelling first stops a slower, earlier response from overwriting the officiator found
        // for the newest MRN.
        cancelLookupJob()
        setLookupJob(
            coroutineScope.launch {
                // A null field passes null text to the repository rather than skipping the call.
                val officiatorResult = recordMemberInfoRepository.lookUpOfficiatorByMrn(officiatorMrnFlow.value?.text)
                // Error marks the MRN invalid. Data clears that flag and sets the officiator only
                // when conversion gives a non-null photo. NoData leaves both the flag and the
                // officiator as they were.
                if (officiatorResult is OfficiatorResult.Error) {
                    setInvalidMrn(true)
                } else if (officiatorResult is OfficiatorResult.Data) {
                    setInvalidMrn(false)
                    officiatorResult.officiator.toDisplayIndividualPhoto()?.let(setOfficiator)
                } else if (officiatorResult is OfficiatorResult.NoData) {
                    // Nothing to do
                }
            }
        )

    }

    /**
     * Used as the delete dialog's confirm action.
     */
    fun delete(
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType?,
        hasErrorFlow: StateFlow<Boolean>,
        navUp: () -> Unit,
    ) {
        // Without a type, nothing is deleted, logged or navigated, and the screen stays open.
        type ?: return
        // The returned async result is not awaited, so navigation below does not wait for the
        // delete.
        recordMemberInfoRepository.deleteOrdinationAsync(unitNumber, individualUuid, type)

        // Whether the record had an error is taken from hasErrorFlow at the moment of removal.
        analytics.logEvent("Record Ordinance - Ordination Removed", Analytics.RecordMemberInfo.getRemoveParams(hasErrorFlow.value))

        navUp()
    }

    /**
     * Each required value uses "?: return", so one missing value abandons the whole call silently,
     * with no save, no navigation and no dialog. The officiator option falls back to
     * defaultOption, while officiatorDetails may be null.
     */
    private fun recordOrdination(
        coroutineScope: CoroutineScope,
        individualFlow: StateFlow<DisplayIndividualPhoto?>,
        priesthoodOfficeFlow: StateFlow<OfficeData>,
        dateFlow: StateFlow<LocalDate?>,
        officiatorMrnFlow: StateFlow<TextFieldValue?>,
        officiatorOptionFlow: StateFlow<OfficiatorOption?>,
        defaultOption: StateFlow<OfficiatorOption?>,
        officiatorFlow: StateFlow<DisplayIndividualPhoto?>,
        fromRecommendationFlow: StateFlow<Boolean>,
        type: OrdinanceType?,
        source: RecordSource,
        navUp: () -> Unit,
        showOfflineDialog: () -> Unit,
    ) {
        // Arguments are evaluated in order, so "type ?: return" has already ruled out null before
        // type.getOriginator runs.
        recordMemberInfoRepository.recordOrdinationAsync(
            individual = individualFlow.value?.individual ?: return,
            office = priesthoodOfficeFlow.value.office ?: return,
            date = dateFlow.value ?: return,
            officiatorMrn = officiatorMrnFlow.value?.text ?: return,
            officiatorOption = officiatorOptionFlow.value ?: defaultOption.value ?: return,
            officiatorDetails = officiatorFlow.value?.individual,
            recommendationType = type ?: return,
            originator = type.getOriginator(fromRecommendation = fromRecommendationFlow.value),
            source = source,
        )
        // The save is started before this check. Online, the screen goes up. Offline, it shows the
        // notice when the stored preference asks for it, and that dialog's confirm navigates up
        // itself.
        coroutineScope.launch {
            if (networkUtil.isConnected()) {
                navUp()
            } else {
                if (recordMemberInfoRepository.showOfflineNotice()) {
                    showOfflineDialog()
                } else {
                    navUp()
                }
            }
        }
    }

    /**
     * Aaronic types always map to WARD. Melchizedek types map to WARD only when the ordination
     * came from a recommendation, otherwise STAKE; for example, a Melchizedek type with
     * fromRecommendation false gives STAKE. Any other type gives UNKNOWN. If a type were in both
     * sets, the first branch would win.
     */
    private fun OrdinanceType.getOriginator(
        fromRecommendation: Boolean,
    ) = when (this) {
        in AARONIC_PRIESTHOOD_ORDINANCES,
            -> RecordOriginator.WARD

        in MELCHIZEDEK_PRIESTHOOD_ORDINANCES,
            -> if (fromRecommendation) RecordOriginator.WARD else RecordOriginator.STAKE

        else -> RecordOriginator.UNKNOWN
    }

    private fun discardChanges(
        edited: Boolean,
        unitNumber: Long,
        individualUuid: String,
        type: OrdinanceType?,
        navUp: () -> Unit,
    ) {
        // Without a type there is nothing to resubmit.
        // An edit cancelled the pending worker, so leaving without saving must resubmit the
        // ordination or the earlier request would be lost; with no edit there is nothing to
        // restore.
        if (edited && type != null) {
            recordMemberInfoRepository.resubmitOrdinationAsync(unitNumber, individualUuid, type)
        }
        // The screen navigates up whether or not anything was resubmitted.
        navUp()
    }

    private fun onOfficeClick(
        office: PriesthoodOffice,
        officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
        setPriesthoodOfficeFlow: (OfficeData) -> Unit,
        setChanged: (Boolean) -> Unit,
    ) {
        // The radio button shows only when more than one office is offered: two offices give true,
        // while one or none give false.
        setPriesthoodOfficeFlow(OfficeData(office = office, showRadioButton = officesToShowFlow.value.size > 1))
        // Any click marks the form changed, even when the same office is picked again.
        setChanged(true)
    }

    /**
     * Selection is epoch milliseconds; null is ignored and sets no change flag.
     */
    fun onDateSelected(
        selection: Long?,
        setDate: (LocalDate) -> Unit,
        setChanged: (Boolean) -> Unit,
    ) {
        if (selection != null) {
            // Reading the millis at UTC keeps the calendar day independent of the device's time
            // zone; for example, 0 becomes 1970-01-01 everywhere.
            val date = Instant.ofEpochMilli(selection)
                .atOffset(ZoneOffset.UTC)
                .toLocalDate()
            setDate(date)
            setChanged(true)
        }
    }
}

/*
 * Builds the live state for the screen that records a priesthood ordination for one individual in
 * one unit. invoke creates a set of MutableStateFlows as shared state and derives read-only flows
 * from the repositories and network status. It passes those flows and setter lambdas into the
 * officiator, actions and loader use cases, which read and write the same shared state. It then
 * launches loading and returns everything bundled as RecordOrdinationUiState. Top-level helpers
 * format an individual's details and map an ordination type to its office, and a private helper
 * builds the completion-date picker dialog.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import android.content.Context
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.util.DateUtil
import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.ui.date.BeforeDateValidator
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.MrnUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Builds the detail text from two parts. The first is the birth date with age, as formatted by
 * dateUtil. If priesthoodOffice is non-null, it adds a second line holding the current-office
 * string filled with that office's label. With no office the result is only the date-and-age text.
 */
internal fun DisplayIndividualPhoto.buildDetails(context: Context, dateUtil: DateUtil) =
    buildString {
        append(
            dateUtil.formatDateAndAge(birthDate),
        )

        priesthoodOffice?.let {
            // The newline is added only when text already exists, so an empty date-and-age result
            // does not leave a leading blank line before the office.
            if (isNotEmpty()) append('\n')
            append(context.getString(R.string.current_office, context.getString(it.label)))
        }
    }

/**
 * Maps each ORDAIN_* ordinance type to the PriesthoodOffice of the same rank, for example
 * ORDAIN_ELDER to ELDER. Any other value reaches the else branch and throws IllegalStateException,
 * so callers may pass only ordination types.
 */
@Suppress("REDUNDANT_ELSE_IN_WHEN")
internal fun OrdinanceType.getOffice(): PriesthoodOffice =
    when (this) {
        OrdinanceType.ORDAIN_DEACON -> PriesthoodOffice.DEACON
        OrdinanceType.ORDAIN_TEACHER -> PriesthoodOffice.TEACHER
        OrdinanceType.ORDAIN_PRIEST -> PriesthoodOffice.PRIEST
        OrdinanceType.ORDAIN_BISHOP -> PriesthoodOffice.BISHOP
        OrdinanceType.ORDAIN_ELDER -> PriesthoodOffice.ELDER
        OrdinanceType.ORDAIN_SEVENTY -> PriesthoodOffice.SEVENTY
        OrdinanceType.ORDAIN_HIGH_PRIEST -> PriesthoodOffice.HIGH_PRIEST
        OrdinanceType.ORDAIN_PATRIARCH -> PriesthoodOffice.PATRIARCH
        OrdinanceType.ORDAIN_APOSTLE -> PriesthoodOffice.APOSTLE
        else -> error("Invalid Ordinance Type $this")
    }

/**
 * Holds no per-screen state itself. Each invoke call creates fresh flows bound to the
 * coroutineScope it is given, so two screens never share state through this class.
 */
class RecordOrdinationUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val unitRepository: UnitRepository,
    private val application: Application,
    private val dateUtil: DateUtil,
    private val networkUtil: NetworkUtil,
    private val recordOrdinationOfficiatorUseCase: RecordOrdinationOfficiatorUseCase,
    private val recordOrdinationLoaderUseCase: RecordOrdinationLoaderUseCase,
    private val recordOrdinationActionsUseCase: RecordOrdinationActionsUseCase,
) {

    /**
     * The type is nullable and is forwarded unchanged to the recommendation, worker and
     * sub-use-case lookups. All flows converted with stateInDefault, and the loading coroutine,
     * belong to coroutineScope, so they live only as long as that scope.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        unitNumber: Long,
        type: OrdinanceType?,
        ordinance: RecordOrdinanceType,
        source: RecordSource,
        navigate: (NavRoute) -> Unit,
        navUp: () -> Unit,
    ): RecordOrdinationUiState {
        // These flows are the single shared state of the screen. The sub-use-cases receive either
        // the flows to read or lambdas that set their value, so a write from the loader, the
        // actions or the officiator lands here and reaches every derived flow below.
        val showDeleteFlow = MutableStateFlow(false)
        val editedFlow = MutableStateFlow(false)
        val changedFlow = MutableStateFlow(false)
        val hasErrorFlow = MutableStateFlow(false)
        val fromRecommendationFlow = MutableStateFlow(false)
        val mrnValidFlow = MutableStateFlow(false)
        val invalidMrnFlow = MutableStateFlow(false)
        val dialogFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val workerIdFlow = MutableStateFlow<String?>(null)
        val priesthoodOfficeFlow = MutableStateFlow(OfficeData(null, false))
        val dateFlow = MutableStateFlow<LocalDate?>(null)
        val officesToShowFlow = MutableStateFlow<List<PriesthoodOffice>>(emptyList())

        // Starts as null until the repository emits. A null individual keeps recordEnabledFlow
        // false.
        val individualFlow = individualRepository.getDisplayByUuidFlow(
            unitNumber = unitNumber,
            individualUuid = individualUuid,
        ).stateInDefault(coroutineScope, null)

        // Emits null whenever either the recommendation or the unit name is missing. Otherwise it
        // pairs the unit name with the interview date, formatted through
        // DateUtil.formatDayEventDate using the application context.
        val recommendationFlow =
            combine(
                recordMemberInfoRepository.getOrdinationRecommendationFlow(
                    type = type,
                    individualUuid = individualUuid,
                    unitNumber = unitNumber,
                ),
                unitRepository.getUnitNameFlow(unitNumber = unitNumber),
            ) { recommendation, unitName ->
                if (recommendation == null || unitName == null) return@combine null

                RecommendData(
                    unitName = unitName,
                    interviewDate = DateUtil.formatDayEventDate(application, recommendation.interviewDate),
                )
            }
                .stateInDefault(coroutineScope, null)

        // Lookup is enabled only while the officiator MRN is valid and the device is connected.
        // Both valid and online gives true, and valid but offline gives false. The start value of
        // false keeps the button off until both inputs emit.
        val lookupButtonEnabledFlow =
            combine(mrnValidFlow, networkUtil.connectionInfoFlow()) { v, n -> v && n.isConnected }
                .stateInDefault(coroutineScope, false)

        // Starts true, so the screen treats itself as online until the first connection info
        // arrives.
        val connectionFlow = networkUtil.connectionInfoFlow()
            .mapLatest { it.isConnected }
            .stateInDefault(coroutineScope, true)

        // Each worker id found is first stored in workerIdFlow, which the actions use case reads.
        // transformLatest then switches to that worker's work-info flow and drops the previous
        // one. A null work info yields PendingWorker(false, false). A running one yields
        // PendingWorker(true, true). The start value of null means no answer has arrived yet.
        val pendingWorkerFlow =
            recordMemberInfoRepository.findWorkerIdForOrdinationFlow(unitNumber, individualUuid, type)
                .onEach { workerIdFlow.value = it }
                .transformLatest { workerId -> emitAll(recordMemberInfoRepository.getWorkInfoFlow(workerId)) }
                .mapLatest { workInfo ->
                    PendingWorker(
                        isPending = workInfo != null,
                        isRunning = workInfo != null && workInfo.isRunning,
                    )
                }
                .stateInDefault(coroutineScope, null)

        // Created first because the actions and loader use cases take its flows and setters. Its
        // MRN callbacks feed mrnValidFlow, which drives the lookup button, and invalidMrnFlow,
        // which drives the record button.
        val officiatorState = recordOrdinationOfficiatorUseCase.invoke(
            coroutineScope = coroutineScope,
            ordinanceData = OrdinanceData(
                individualUuid = individualUuid,
                unitNumber = unitNumber,
                ordinance = ordinance,
            ),
            navigate = navigate,
            setValidMrn = { mrnValidFlow.value = it },
            setMrnInvalid = { invalidMrnFlow.value = it },
            setChanged = { changedFlow.value = it },
        )

        // Reads nearly all shared state and writes back through the setters. It must exist before
        // menuItemsFlow, which reuses its getDeleteDialog as the delete action.
        val recordOrdinationActionsUiState = recordOrdinationActionsUseCase.invoke(
            coroutineScope = coroutineScope,
            individualUuid = individualUuid,
            unitNumber = unitNumber,
            source = source,
            type = type,
            officesToShowFlow = officesToShowFlow,
            workerIdFlow = workerIdFlow,
            defaultOptionFlow = officiatorState.defaultOptionFlow,
            individualFlow = individualFlow,
            priesthoodOfficeFlow = priesthoodOfficeFlow,
            officiatorMrnFlow = officiatorState.officiatorMrnFlow,
            officiatorOptionFlow = officiatorState.officiatorOptionFlow,
            officiatorFlow = officiatorState.officiatorFlow,
            editedFlow = editedFlow,
            changedFlow = changedFlow,
            hasErrorFlow = hasErrorFlow,
            dateFlow = dateFlow,
            fromRecommendationFlow = fromRecommendationFlow,
            setShowDelete = { showDeleteFlow.value = it },
            setPriesthoodOffice = { priesthoodOfficeFlow.value = it },
            setChanged = { changedFlow.value = it },
            setEdited = { editedFlow.value = it },
            setInvalidMrn = { invalidMrnFlow.value = it },
            sendDialog = { dialogFlow.value = it },
            setOfficiator = officiatorState.setOfficiator,
            setDate = { dateFlow.value = it },
            navUp = navUp,
        )

        // Recording is allowed only when all five conditions hold: an office is chosen, a date is
        // set, the officiator MRN text matches MrnUtil.MRN_REGEX, no invalid-MRN flag is set, and
        // the individual has loaded. A null MRN value is checked as an empty string. For example,
        // if everything is filled in but invalidMrn is true, the result is false.
        val recordEnabledFlow = combine(
            priesthoodOfficeFlow,
            invalidMrnFlow,
            dateFlow,
            officiatorState.officiatorMrnFlow,
            individualFlow,
        ) { priesthoodOffice, invalidMrn, date, officiatorMrn, individual ->
            priesthoodOffice.office != null
                    && date != null
                    && MrnUtil.MRN_REGEX.matches(officiatorMrn?.text.orEmpty())
                    && !invalidMrn
                    && individual != null
        }.stateInDefault(coroutineScope, false)

        // The list holds the delete icon only while showDeleteFlow is true, and both the actions
        // and loader use cases can set that flag. When it is false the menu is empty.
        val menuItemsFlow = showDeleteFlow.mapLatest { showDelete ->
            buildList {
                if (showDelete) {
                    add(
                        AppBarMenuItem.Icon(
                            Icons.Filled.Delete,
                            { stringResource(R.string.delete) },
                            recordOrdinationActionsUiState.getDeleteDialog,
                        )
                    )
                }
            }
        }.stateInDefault(coroutineScope, emptyList())

        // Only builds the loader here; no loading starts yet. It receives setters for office,
        // date, officiator, MRN flags, recommendation origin and offices to show, so it can fill
        // the form from stored or recommended data.
        val loaderUiState = recordOrdinationLoaderUseCase.invoke(
            individualUuid = individualUuid,
            unitNumber = unitNumber,
            ordinance = ordinance,
            type = type,
            officesToShowFlow = officesToShowFlow,
            setShowDelete = { showDeleteFlow.value = it },
            setPriesthoodOffice = { priesthoodOfficeFlow.value = it },
            setChanged = { changedFlow.value = it },
            setHasError = { hasErrorFlow.value = it },
            setOfficiatorOption = officiatorState.setOfficiatorOption,
            setOfficiatorMrn = officiatorState.setOfficiatorMrn,
            setInvalidMrn = { invalidMrnFlow.value = it },
            setMrnValid = { mrnValidFlow.value = it },
            setDate = { dateFlow.value = it },
            setOfficiator = officiatorState.setOfficiator,
            setShowOfficiatorMrnFlow = officiatorState.setShowOfficiatorMrn,
            setFromRecommendation = { fromRecommendationFlow.value = it },
            setOfficesToShow = { officesToShowFlow.value = it },
        )

        // Loading runs after every flow and sub-use-case above is wired, so the setters it calls
        // already feed collectors; loadData runs only after loadPriesthoodOffice returns, so a
        // saved office replaces the default pick and the offices to show are already known.
        coroutineScope.launch {
            loaderUiState.loadPriesthoodOffice()
            loaderUiState.loadData()
        }

        // The returned state exposes the shared flows directly, and the UI actions write to them.
        return RecordOrdinationUiState(
            officiatorUiState = officiatorState,
            actions = recordOrdinationActionsUiState,
            menuItemsFlow = menuItemsFlow,
            connectionFlow = connectionFlow,
            lookupButtonEnabledFlow = lookupButtonEnabledFlow,
            dateFlow = dateFlow,
            priesthoodOfficeFlow = priesthoodOfficeFlow,
            individualFlow = individualFlow,
            pendingFlow = pendingWorkerFlow,
            recordEnabledFlow = recordEnabledFlow,
            recommendationFlow = recommendationFlow,
            dialogFlow = dialogFlow,
            officesToShowFlow = officesToShowFlow,
            invalidMrnFlow = invalidMrnFlow,
            getOrdinationDetails = { context, individual ->
                individual.buildDetails(context, dateUtil)
            },
            showDatePicker = {
                dialogFlow.value = getDatePickerState(
                    dateFlow = dateFlow,
                    setDate = { dateFlow.value = it },
                    onClose = { dialogFlow.value = null },
                )
            },
            formatDate = { date ->
                date?.let { dateUtil.formatLocalDate(it) } ?: ""
            }
        )
    }

    /**
     * initialDate is read once from dateFlow.value when the dialog opens, so later date changes do
     * not move an open picker. Confirm stores the picked date and then closes the dialog, while
     * dismiss only closes it.
     */
    private fun getDatePickerState(
        dateFlow: StateFlow<LocalDate?>,
        setDate: (LocalDate?) -> Unit,
        onClose: () -> Unit,
    ) : DatePickerDialogUiState {
        // A new validator is made for each dialog and is captured by the SelectableDates object
        // below.
        val beforeDateValidator = BeforeDateValidator()

        return DatePickerDialogUiState(
            title = { Text(stringResource(R.string.select_date_completed)) },
            initialDate = dateFlow.value,
            selectableDates = object : SelectableDates {
                // The picker asks about each day as UTC epoch milliseconds. Days the validator
                // rejects cannot be selected.
                override fun isSelectableDate(utcTimeMillis: Long) =
                    beforeDateValidator.isValid(utcTimeMillis)
            },
            onConfirm = {
                setDate(it)
                onClose()
            },
            onDismiss = onClose,
        )
    }
}

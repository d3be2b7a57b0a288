/*
 * Drives the detail screen for one quarterly report entry. It reads the entry type, section id,
 * report id and an optional unit number from saved state, and loads the unit. It then streams that
 * unit's entry across past quarters. The first element of each emitted list feeds the description,
 * actual count and remaining count flows. The individuals use case reads those flows, and they
 * also decide whether the individuals page is offered. Action events, bottom sheets and snackbars
 * are held in nullable state flows, which are set only when empty and cleared by compare-and-set
 * against the value that was shown.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import android.app.Application
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.ui.menu.ActionEvent
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.ldstools.ux.quarterlyreport.nullIfZero
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.stateInDefault

/**
 * Property initializers run top to bottom, so every flow and UI state must be declared before the
 * members that read it, as individualUiState is before menuItemsFlow.
 */
@HiltViewModel
class QuarterlyReportEntryViewModel @Inject constructor(
    private val application: Application,
    internal val quarterlyReportRepository: QuarterlyReportRepository,
    private val actionableListItemsMenuUtil: ActionableListItemsMenuUtil,
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
    quarterlyReportIndividualUseCase: QuarterlyReportIndividualUseCase,
    savedStateHandle: SavedStateHandle,
    toolsConfig: ToolsConfig,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * These three keys are read through requireSavedState, while unitNumber below is read through
     * savedState into a nullable type.
     */
    internal val entryType: String by savedStateHandle.requireSavedState("entryType")
    internal val sectionId: Int by savedStateHandle.requireSavedState("sectionId")
    private val reportId: String by savedStateHandle.requireSavedState("reportId")
    /**
     * May be null; it is passed through nullIfZero before the unit lookup.
     */
    private val unitNumber: Long? by savedStateHandle.savedState("unitNumber")

    /**
     * A plain var holding the page index last passed to onPageChanged; nothing observes it.
     */
    private var currentPageFlow: Int = 0

    /**
     * filterNotNull holds back downstream work until a unit exists, and sharing lets unitNameFlow
     * and allReportsFlow collect a single upstream.
     */
    private val unitFlow: SharedFlow<ChurchUnit> = quarterlyReportRepository.getQuarterlyReportUnitFlow(
        unitNumber?.nullIfZero()
    )
        .filterNotNull()
        .shareInDefaults(viewModelScope)

    /**
     * Toggled by onChipClicked and handed read-only to the individuals use case as its filter.
     */
    private val selectedChipFlow = MutableStateFlow<List<FilterButton>>(emptyList())
    private val description = MutableStateFlow("")
    /**
     * Start at 0 and null and are overwritten by allReportsFlow each time a quarter list arrives.
     */
    private val actualCountFlow = MutableStateFlow(0)
    private val remainingCount = MutableStateFlow<Int?>(null)

    /**
     * A non-null value is a pending one-shot event; menu taps only fill it when empty, and
     * processActionEvent clears it.
     */
    private val _actionEventFlow = MutableStateFlow<ActionEvent?>(null)
    val actionEventFlow = _actionEventFlow.asStateFlow()

    val unitNameFlow = unitFlow
        .mapLatest { it.unitDisplayName }
        .stateInDefault(viewModelScope, null)

    // The individuals page is only offered when the local actual count matches the report's count
    val pagesFlow = combine(
        actualCountFlow,
        quarterlyReportRepository.getQuarterlyReportEntryActualCountFlow(
            entryType = entryType,
            sectionId = sectionId,
            reportId = reportId
        ),
    ) { actualCount, reportActualCount ->
        buildList {
            // REPORT is always first, so INDIVIDUALS, when present, is page index 1.
            add(QuarterlyReportEntryPage.REPORT)
            // Example: a local count of 5 against a report count of 5 gives [REPORT, INDIVIDUALS],
            // while 5 against 4 gives only [REPORT]; before the combine first emits, the state is
            // an empty list.
            if (actualCount == reportActualCount) {
                add(QuarterlyReportEntryPage.INDIVIDUALS)
            }
        }
    }.stateInDefault(viewModelScope, emptyList())

    private val _bottomSheetFlow = MutableStateFlow<HelpBottomSheetState?>(null)
    val bottomSheetFlow = _bottomSheetFlow.asStateFlow()
    private fun hideBottomSheet(bottomSheet: HelpBottomSheetState?) {
        // Clears only if the sheet passed in is still the one showing, so a late dismiss cannot
        // close a sheet opened afterwards.
        _bottomSheetFlow.compareAndSet(bottomSheet, null)
    }

    private val _snackbarFlow = MutableStateFlow<Int?>(null)
    val snackbarFlow = _snackbarFlow.asStateFlow()
    fun onSnackbarDismissed(message: Int) {
        // Same compare-and-set rule: dismissing an older message id leaves a newer message in
        // place.
        _snackbarFlow.compareAndSet(message, null)
    }

    /**
     * transformLatest cancels the previous repository query whenever a new unit is emitted and
     * collects the query for that unit instead.
     */
    private val allReportsFlow = unitFlow
        .transformLatest { unit ->
            emitAll(
                quarterlyReportRepository.findAllEntriesForUnitAndReportAndPastQuartersFlow(
                    unit = unit,
                    entryType = entryType,
                    sectionId = sectionId
                ).mapLatest { quarters ->
                    QuarterlyReportEntryDetailState.Data(quarters.map { quarter ->
                        QuarterData(
                            name = quarter.name,
                            actual = quarter.actual,
                            potential = quarter.potential,
                            quarter = quarter.quarter,
                            year = quarter.year,
                            sectionName = quarter.sectionName,
                            description = quarter.description
                        )
                    })
                }
                    .onEach { quarterlyReportEntryDetailState ->
                        val quarterlyReportEntry = quarterlyReportEntryDetailState.data.getOrNull(0)
                        // Example: a first entry with actual 3 and potential 10 sets the count to
                        // 3 and the remaining count to 7. An empty list gives a count of 0, an
                        // empty description and a null remaining count.
                        val actual = quarterlyReportEntry?.actual ?: 0
                        description.value = quarterlyReportEntry?.name ?: ""
                        actualCountFlow.value = actual
                        // A null potential also yields a null remaining count rather than a
                        // number.
                        remainingCount.value = quarterlyReportEntry?.potential?.minus(actual)
                    }
            )
        }
        .stateInDefault(viewModelScope, QuarterlyReportEntryDetailState.Loading)

    /**
     * Starts as Loading until the first quarter list arrives.
     */
    private val entryDetailUiState = QuarterlyReportEntryDetailUiState(
        pastQuarterDetailList = allReportsFlow
    )

    /**
     * The use case receives this view model's shared flows and routes navigation, chip clicks,
     * bottom sheet and snackbar changes back through these callbacks.
     */
    private val individualUiState = quarterlyReportIndividualUseCase.invoke(
        coroutineScope = viewModelScope,
        entryType = entryType,
        sectionId = sectionId,
        reportId = reportId,
        actualListSize = actualCountFlow,
        remainingListSize = remainingCount,
        description = description.asStateFlow(),
        selectedFilterFlow = selectedChipFlow.asStateFlow(),
        navigate = { navigate(it) },
        onChipClick = ::onChipClicked,
        onBottomSheetDismissed = {
            _bottomSheetFlow.value?.let {
                // Passes the current sheet so the compare-and-set in hideBottomSheet succeeds
                // against that value.
                hideBottomSheet(it)
            }
        },
        showSnackbar = {
            _snackbarFlow.value = R.string.member_no_longer_in_unit
        },
        dismissSnackbar = {
            _snackbarFlow.value = null
        }
    )

    val detailAndIndividualUiState = QuarterlyReportEntryDetailWithIndividualUiState(
        quarterlyReportEntryDetailUiState = entryDetailUiState,
        quarterlyReportIndividualUiState = individualUiState,
        onPageChanged = { page ->
            if (page == 1) {
                // Logged every time the user lands on page 1, including repeat visits.
                analytics.logEvent("Quarterly Report Individuals Tapped")
            }
            currentPageFlow = page
        },
    )

    /**
     * A single instance is reused, so openBottomSheet and the compare-and-set in hideBottomSheet
     * compare against the same object.
     */
    private val helpBottomSheetUiState = HelpBottomSheetState(
        onBottomSheetDismissed = {
            _bottomSheetFlow.value?.let {
                hideBottomSheet(it)
            }
        },
        onLinkClicked = {
            val intent = externalIntents.createViewIntent(Uri.parse(it))
            navigate(intent)
        },
        helpLink = toolsConfig.quarterlyReportHelpUrl
    )

    /**
     * Built once during construction, so individualUiState must already be initialized here.
     */
    val menuItemsFlow = getMenuItemsFlow(individualUiState.individualsFlow)

    val bottomSheetUiState = QuarterlyReportEntryBottomSheetUiState(bottomSheetFlow) {
        // Dismissal from the sheet UI goes through the same compare-and-set clearing.
        hideBottomSheet(it)
    }

    /**
     * Wraps a fixed list of five items in a state flow that is never updated. Each action reads
     * individualFlow.value at tap time, not when the list is built. The update argument is built
     * before compareAndSet runs, so an event is created even when one is already pending and the
     * tap is ignored.
     */
    private fun getMenuItemsFlow(
        individualFlow: StateFlow<List<QuarterlyReportEntryIndividualUiModel>>,
    ): StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf(
        AppBarMenuItem.Icon(
            imageVector = Icons.AutoMirrored.Filled.Message,
            text = { stringResource(R.string.list_send_sms) },
            action = {
                analytics.logEvent("Quarterly Report Text or Email Tapped")
                _actionEventFlow.compareAndSet(
                    expect = null,
                    update = createActionEvent(
                        action = VisibleAction.SMS,
                        individualsFlow = individualFlow
                    )
                )
            }
        ),
        AppBarMenuItem.Icon(
            imageVector = Icons.Filled.Email,
            text = { stringResource(R.string.list_send_email) },
            action = {
                analytics.logEvent("Quarterly Report Text or Email Tapped")
                _actionEventFlow.compareAndSet(
                    expect = null,
                    update = createActionEvent(
                        action = VisibleAction.MAIL,
                        individualsFlow = individualFlow
                    )
                )
            }
        ),
        AppBarMenuItem.Icon(
            imageVector = Icons.Filled.Place,
            text = { stringResource(R.string.list_show_map) },
            action = {
                _actionEventFlow.compareAndSet(
                    expect = null,
                    update = createActionEvent(
                        action = VisibleAction.MAP,
                        individualsFlow = individualFlow
                    )
                )
            }
        ),
        AppBarMenuItem.Icon(
            imageVector = Icons.Filled.Share,
            text = { stringResource(R.string.share) },
            action = {
                _actionEventFlow.compareAndSet(
                    expect = null,
                    update = createActionEvent(
                        action = VisibleAction.SHARE,
                        individualsFlow = individualFlow
                    )
                )
            }
        ),
        AppBarMenuItem.Icon(
            imageVector = Icons.AutoMirrored.Rounded.HelpOutline,
            text = { stringResource(R.string.menu_help) },
            action = {
                openBottomSheet()
            }
        ),
    )
    )

    private fun onChipClicked(filterButton: FilterButton) {
        val selectedChips = selectedChipFlow.value.toMutableList()
        // Toggles membership: with [A], clicking A gives [] and clicking B gives [A, B]; a new
        // list is assigned so the state flow sees a changed value.
        if (filterButton in selectedChips) {
            selectedChips.remove(filterButton)
        } else {
            selectedChips.add(filterButton)
        }
        selectedChipFlow.value = selectedChips
    }

    private fun openBottomSheet() {
        // Opens the help sheet only when no sheet is currently showing.
        _bottomSheetFlow.compareAndSet(
            expect = null,
            update = helpBottomSheetUiState
        )
    }

    /**
     * Takes a snapshot of the current individuals list and pairs it with the quarterly report
     * title string and the list source.
     */
    private fun createActionEvent(
        action: VisibleAction,
        individualsFlow: StateFlow<List<QuarterlyReportEntryIndividualUiModel>>,
    ) = ActionEvent(
        action,
        ListSource.QUARTERLY_REPORT_ENTRY_INDIVIDUALS,
        individualsFlow.value,
        application.getString(R.string.report_quarterly_report),
    )

    fun processActionEvent(navController: NavController, event: ActionEvent) {
        actionableListItemsMenuUtil.onActionEvent(navController, event)
        // Clears only if the handled event is still the pending one.
        _actionEventFlow.compareAndSet(event, null)
    }
}

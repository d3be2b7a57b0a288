/*
 * Builds the class and quorum attendance screen state by passing the view model scope to each use
 * case and exposing what they return. One nullable flow holds the open bottom sheet, filter or
 * details, so only one shows at a time. The list use case opens sheets through callbacks, and the
 * filter use case closes them through hideBottomSheet. The filter's selected organization flows
 * into the list state.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@HiltViewModel
class ClassQuorumAttendanceViewModel @Inject constructor(
    getClassQuorumAttendancePagesUseCase: org.valnoria.ldstools.ux.classquorumattendance.GetClassQuorumAttendancePagesUseCase,
    classQuorumAttendanceListUseCase: org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceListUseCase,
    classQuorumAttendanceFilterUseCase: org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceFilterUseCase,
    classQuorumAttendanceVisitorUseCase: org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceVisitorUseCase,
    individualDetailUseCase: org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceDetailUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val _bottomSheetFlow = MutableStateFlow<ClassQuorumAttendanceBottomSheetStates?>(null)
    val bottomSheetFlow = _bottomSheetFlow.asStateFlow()

    private val _snackbarFlow = MutableStateFlow(false)
    val snackbarFlow = _snackbarFlow.asStateFlow()

    /**
     * Individual shown in the details sheet. It is cleared together with the sheet, so the details
     * state sees null while no one is selected.
     */
    private val selectedIndividualFlow = MutableStateFlow<ClassQuorumAttendanceIndividual?>(null)

    /**
     * This must stay declared above listUiState, which reads selectedOrgUuidFlow while it is being
     * constructed. Declared below it, this field would still be unset at that point.
     */
    private val filterUiState: ClassQuorumAttendanceBottomSheetStates.Filter = classQuorumAttendanceFilterUseCase(
        coroutineScope = viewModelScope,
        hideBottomSheet = { hideBottomSheet() },
    )

    private val detailUiState: ClassQuorumAttendanceBottomSheetStates.Details = individualDetailUseCase(
        coroutineScope = viewModelScope,
        navigate = { navigate(it) },
        selectedIndividual = selectedIndividualFlow.asStateFlow(),
    )

    /**
     * compareAndSet from null opens a sheet only when none is showing. For example, tapping a row
     * while the filter sheet is open still stores the individual but leaves the filter sheet in
     * place.
     */
    val listUiState: ClassQuorumAttendanceListUiState = classQuorumAttendanceListUseCase(
        coroutineScope = viewModelScope,
        selectedFilter = filterUiState.selectedOrgUuidFlow,
        showFilterBottomSheet = {
            _bottomSheetFlow.compareAndSet(null, filterUiState)
        },
        showSnackbar = {
            _snackbarFlow.value = true
        },
        onIndividualClicked = { individual ->
            selectedIndividualFlow.value = individual
            _bottomSheetFlow.compareAndSet(null, detailUiState)
        },
    )

    val visitorUiState: ClassQuorumAttendanceVisitorUiState = classQuorumAttendanceVisitorUseCase(
        coroutineScope = viewModelScope,
        navigate = { navigate(it) },
    )

    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(
        featureType = FeatureType.CLASS_QUORUM_ATTENDANCE,
        coroutineScope = viewModelScope,
    )

    val pagesFlow: StateFlow<List<ClassQuorumAttendancePages>> = getClassQuorumAttendancePagesUseCase(viewModelScope)

    /**
     * The selection is cleared with the sheet so that a later details sheet never opens on a stale
     * person.
     */
    fun hideBottomSheet() {
        _bottomSheetFlow.value = null
        selectedIndividualFlow.value = null
    }

    fun dismissSnackBar() {
        _snackbarFlow.value = false
    }
}

/*
 * Keeps the sacrament attendance screen's state and saves edited counts through the repository.
 * The use case builds the UI state in this view model's scope and gets navigate and applyUpdates
 * back as callbacks, so state lives there while saving and navigation happen here. When the view
 * model is cleared, whatever is still in changesFlow is saved. Each saved week also logs an
 * analytics event.
 */
package org.valnoria.ldstools.ux.sacrament

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate

import javax.inject.Inject

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@HiltViewModel
class SacramentAttendanceViewModel @Inject constructor(
    private val sacramentAttendanceRepository: SacramentAttendanceRepository,
    private val analytics: Analytics,
    sacramentAttendanceUseCase: SacramentAttendanceUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: SacramentAttendanceUiState = sacramentAttendanceUseCase(
        viewModelScope,
        navigate = { route -> navigate(route) },
        applyUpdates = ::applyUpdates,
    )

    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(FeatureType.SACRAMENT_ATTENDANCE, viewModelScope)

    override fun onCleared() {
        // Save any edits still pending when the screen goes away
        applyUpdates(uiState.changesFlow.value)

        super.onCleared()
    }

    private fun applyUpdates(update: List<AttendanceChanges>) {
        update.forEach {
            updateAttendance(it.week.unitNumber, it.week.day, it.value)
        }
    }

    private fun updateAttendance(unitNumber: Long, localDate: LocalDate, newCount: String?) {
        // The day is turned into a PartialDate and back again; if that gives null, nothing is
        // saved and no event is logged.
        val date = localDate.toPartialDate().toNullableLocalDate() ?: return

        // Text that is not a whole number becomes a null count: "12" saves 12, while "" or "abc"
        // saves null.
        sacramentAttendanceRepository.saveAttendanceAsync(unitNumber, date, newCount?.toIntOrNull())

        analytics.logEvent(
            "Sacrament Attendance Updated",
            Analytics.SacramentAttendance.getParams(
                counter = false,
                currentWeek = (uiState.attendanceDataFlow.value?.currentWeek?.localDate == date),
            )
        )
    }
}

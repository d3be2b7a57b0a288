/*
 * Reads the date and unit number from saved state, formats the date once for display, and builds
 * the screen state from the use case. It passes the use case a callback that saves the count and
 * then navigates up.
 */
package org.valnoria.ldstools.ux.sacrament.counter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.date.toLocalDate
import org.valnoria.ldstools.model.repository.sacrament.SacramentAttendanceRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.delegate.requireSavedState

@HiltViewModel
class SacramentAttendanceCounterViewModel @Inject constructor(
    private val sacramentAttendanceRepository: SacramentAttendanceRepository,
    sacramentAttendanceCounterUseCase: SacramentAttendanceCounterUseCase,
    savedStateHandle: SavedStateHandle,
    dateUtil: DateUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read through the saved-state delegate under the key "date", so whatever opens this screen
     * must supply that key.
     */
    private val date: PartialDate by savedStateHandle.requireSavedState("date")
    /**
     * Paired with date to choose which unit's attendance is saved.
     */
    private val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    val displayDate = dateUtil.formatDayEventDate(date, true, true)

    /**
     * The use case runs in viewModelScope, so its work lasts as long as this ViewModel.
     */
    val uiState = sacramentAttendanceCounterUseCase(viewModelScope) { count ->
        saveAttendance(count)
    }

    // Stores the counted attendance for this unit and date, then leaves the screen
    private fun saveAttendance(count: Int) {
        sacramentAttendanceRepository.saveAttendanceAsync(unitNumber, date.toLocalDate(), count)
        // Runs right after the repository call returns; that call's result is not used.
        navigateUp()
    }
}

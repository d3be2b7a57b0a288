/*
 * Feeds the repository's calendar unit list and current calendar unit into the inherited
 * createUiState, and writes a picked calendar unit back to the repository.
 */
package org.valnoria.ldstools.model.repository.calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class CalendarUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    /**
     * The scope goes straight to createUiState, and a new UI state is built on each call.
     */
    operator fun invoke(coroutineScope: CoroutineScope): UnitSelectionUiState =
        createUiState(
            coroutineScope = coroutineScope,
            unitsFlow = backdropUnitRepository.calendarUnitsFlow,
            currentUnitFlow = backdropUnitRepository.currentCalendarUnitFlow,
            onUnitSelected = { backdropUnit ->
                if (backdropUnit is BackdropUnit.Calendar) {
                    // Units of any other kind are ignored here, so only All or a specific calendar
                    // Unit is stored as the current calendar unit.
                    backdropUnitRepository.setCurrentCalendarUnitAsync(backdropUnit)
                }
            },
        )
}

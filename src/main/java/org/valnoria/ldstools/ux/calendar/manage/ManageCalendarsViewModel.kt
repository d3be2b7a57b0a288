/*
 * Exposes the manage-calendars screen state and the unit-selection state to the UI. Both are built
 * by injected use cases that receive viewModelScope, so their coroutines end when the ViewModel is
 * cleared.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.domain.calendar.ManageCalendarsUiStateUseCase
import org.valnoria.ldstools.model.repository.calendar.CalendarUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class ManageCalendarsViewModel @Inject constructor(
    manageCalendarsUiStateUseCase: ManageCalendarsUiStateUseCase,
    calendarUnitSelectionUseCase: CalendarUnitSelectionUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * navigateUp is supplied by the ViewModelNavImpl delegate and is passed as a bound reference.
     */
    val uiState = manageCalendarsUiStateUseCase(
        coroutineScope = viewModelScope,
        navigateUp = this::navigateUp,
    )

    val unitSelectionUiState = calendarUnitSelectionUseCase(coroutineScope = viewModelScope)
}

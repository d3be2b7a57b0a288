/*
 * Reads the event id from saved state and passes it, as a one-value flow, to the use case that
 * builds the screen's UI state in the view model's scope; navigation requests from that state go
 * through the delegated navigator.
 */
package org.valnoria.ldstools.ux.calendar.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class CalendarEventViewModel @Inject constructor(
    calendarEventUiStateUseCase: CalendarEventUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Read once at construction, so the id stays fixed for this view model's life.
     */
    private val eventId = savedStateHandle.require<Long>("eventId")

    /**
     * flowOf emits just this one id and then completes.
     */
    val uiState = calendarEventUiStateUseCase(
        coroutineScope = viewModelScope,
        eventIdFlow = flowOf(eventId),
        navigateIntent = { navigate(it) },
    )
}

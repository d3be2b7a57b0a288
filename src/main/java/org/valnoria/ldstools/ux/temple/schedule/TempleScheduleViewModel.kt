/*
 * Drives the temple schedule screen. It reads the temple id and the date to open from saved state,
 * builds its UI state from the use case and starts a refresh immediately.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState

@HiltViewModel
class TempleScheduleViewModel @Inject constructor(
    templeScheduleUseCase: TempleScheduleUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    val unitNumber: Long by savedStateHandle.requireSavedState("templeId")
    private val openToMsrDay: PartialDate by savedStateHandle.savedState(PartialDate.now(), "openToDate")

    /**
     * A missing openToDate falls back to today's partial date. If the date cannot convert to a
     * LocalDate, requireNotNull throws and construction fails.
     */
    private val openToDay: LocalDate = requireNotNull(openToMsrDay.toNullableLocalDate()) { "Invalid Date" }

    private val _eventsFlow = MutableEventsStateFlow<ContactEvent>()
    val eventsFlow: EventsStateFlow<ContactEvent> = _eventsFlow

    /**
     * Initializers run in order, so this must come after unitNumber and openToDay, which the use
     * case reads eagerly. Events it reports go to _eventsFlow.
     */
    val uiState: TempleScheduleUiState =
        templeScheduleUseCase(viewModelScope, unitNumber, openToDay) { _eventsFlow.send(it) }
            .apply {
                onRefresh()
            }
}

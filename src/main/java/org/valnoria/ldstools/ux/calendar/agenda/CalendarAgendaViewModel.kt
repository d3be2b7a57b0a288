/*
 * Backs the calendar agenda screen: it builds the agenda list state and the single-event state
 * from injected use cases, and tracks the selected event, whether the event pane is open and which
 * bottom sheet is shown. The list use case gets this view model's navigate, event-click and
 * help-click callbacks, and the event use case reads the selected id from selectedEventFlow. A
 * collector started at init keeps that selection valid whenever the agenda list changes.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.calendar.event.CalendarEventUiState
import org.valnoria.ldstools.ux.calendar.event.CalendarEventUiStateUseCase

@HiltViewModel
class CalendarAgendaViewModel @Inject constructor(
    getAgendaUseCase: GetCalendarAgendaUiStateUseCase,
    eventUseCase: CalendarEventUiStateUseCase,
    private val externalIntents: ExternalIntents,
    private val toolsConfig: ToolsConfig,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * True while the event detail is in front and false for the list; only interactWithEvent and
     * interactWithList set it.
     */
    private val _isEventOpenFlow = MutableStateFlow(false)
    val isEventOpenFlow = _isEventOpenFlow.asStateFlow()

    /**
     * Id of the event shown by eventState; null means no event is selected.
     */
    private val selectedEventFlow = MutableStateFlow<Long?>(null)

    val listState: CalendarAgendaUiState = getAgendaUseCase.invoke(
        viewModelScope,
        ::navigate,
        ::onEventClick,
        ::onAgendaHelpClick,
    )

    val eventState: CalendarEventUiState = eventUseCase(
        coroutineScope = viewModelScope,
        eventIdFlow = selectedEventFlow,
        navigateIntent = ::navigate,
    )

    private val _bottomSheetUiStateFlow = MutableStateFlow<CalendarBottomSheetUiState?>(null)
    val bottomSheetUiStateFlow = _bottomSheetUiStateFlow.asStateFlow()

    /**
     * Runs after the property initializers above, so listState already exists when listenForEdits
     * reads it.
     */
    init {
        listenForEdits()
    }

    private fun listenForEdits() {
        listState.eventsFlow
            .onEach { eventUiModels ->
                if (eventUiModels != null) {
                    // Keep the selected event if it still exists, otherwise fall back to the first event from today on
                    val today = LocalDate.now()
                    @Suppress("LocalVariableName")
                    val _prevDate = eventUiModels.filterIsInstance<AgendaUiModel.Event>()
                        .firstOrNull { it.date >= today }

                    // Example: if selected id 5 is gone from the new list and the first event
                    // dated today or later has id 9, the selection becomes 9, and with no such
                    // event it becomes null; a null list leaves the selection untouched.
                    val selectedEventId = selectedEventFlow.value
                    if (selectedEventId == null) {
                        selectedEventFlow.value = _prevDate?.id
                    } else {
                        val selected = eventUiModels.filterIsInstance<AgendaUiModel.Event>()
                            .find { it.id == selectedEventId }
                        if (selected == null) {
                            selectedEventFlow.value = _prevDate?.id
                        } else {
                            selectedEventFlow.value = selected.id
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun onEventClick(eventId: Long) {
        selectedEventFlow.value = eventId
        interactWithEvent()
    }

    /**
     * Clearing the id lets the next list emission select the first upcoming event again.
     */
    fun navigateBack() {
        selectedEventFlow.value = null
        interactWithList()
    }

    fun interactWithList() {
        _isEventOpenFlow.value = false
    }

    fun interactWithEvent() {
        _isEventOpenFlow.value = true
    }

    private fun onAgendaHelpClick() {
        val state: CalendarBottomSheetUiState =
            CalendarBottomSheetUiState.Help(
                url = toolsConfig.calendarUrl,
                onLinkClick = {
                    externalIntents.getUrlIntent(toolsConfig.calendarUrl)?.let {
                        navigate(it)
                    }
                    _bottomSheetUiStateFlow.value = null
                },
                onDismiss = { _bottomSheetUiStateFlow.compareAndSet(it, null) },
            )
        // Shows the sheet only when none is open, and onDismiss clears it only if that same sheet
        // is still showing.
        _bottomSheetUiStateFlow.compareAndSet(expect = null, update = state)
    }
}

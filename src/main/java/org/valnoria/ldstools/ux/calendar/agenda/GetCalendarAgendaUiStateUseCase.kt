/*
 * Builds the state for a calendar agenda screen by combining flows from the repository (agenda
 * events and calendars) with the stored list of months to show, then flattening them into event
 * rows with day headers between dates. Each call to invoke creates new flows tied to the caller's
 * coroutine scope and returns them together with click callbacks. A scroll position is sent
 * automatically once, on the first mapped list, and again whenever the Today menu item is tapped.
 * The refresh item schedules a full sync and mirrors the work's progress into an is-refreshing
 * flow. The filter chip opens a dialog state that toggles which subscribed calendars are
 * displayed.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material.icons.rounded.Today
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.DefaultDispatcher
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource
import org.valnoria.ldstools.model.repository.calendar.CalendarAgendaEvent
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.ldstools.model.webservice.tools.calendar.SyncMode
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.ldstools.ux.calendar.manage.ManageCalendarsRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class GetCalendarAgendaUiStateUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val calendarPreferenceDataSource: CalendarPreferenceDataSource,
    private val workScheduler: WorkScheduler,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Held on the use case instance rather than per invoke call, so any refresh cancels the
     * progress collection started by an earlier refresh, even one from another invoke.
     */
    private var refreshJob: Job? = null

    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        onEventClick: (eventId: Long) -> Unit,
        onHelpClick: () -> Unit,
    ): CalendarAgendaUiState {
        val isRefreshingFlow = MutableStateFlow(false)
        val calendarMapFlow = calendarRepository.getCalendarMapFlow()
        val agendaFlow = calendarRepository.findAllAgendaEventsFlow()
        // The -1 default is replaced with null right away, before any list is mapped. Real
        // positions arrive only from the onEach step below or from the Today action.
        val scrollToPositionFlow = MutableEventStateFlow<Int?>(defaultValue = -1)
        scrollToPositionFlow.send(null)

        // Shared by the onEach step and the Today action. Null means no list has been mapped yet,
        // and -1 means a list was mapped but had no header on or after today.
        var firstTodayPosition: Int? = null

        val uiModelListFlow = combine(
            agendaFlow, calendarMapFlow, calendarPreferenceDataSource.yearMonthsToShowFlow
        ) { agendaList: List<CalendarAgendaEvent>, calendarMap: Map<Long, Calendar>, yearMonthsToShowList: List<YearMonth> ->
            mapEventsToUiModel(
                events = agendaList,
                calendarMap = calendarMap,
                monthsToShow = yearMonthsToShowList,
            )
        }.onEach {
            val today = LocalDate.now()
            val previousFirstTodayPosition = firstTodayPosition
            // Example: headers for Mar 3, Mar 5 and Mar 9 at indices 0, 4 and 7, with today being
            // Mar 6, give 7. If every header is before today, the result is -1.
            val todayPosition = it.indexOfFirst { uiModel -> uiModel is AgendaUiModel.Header && uiModel.date >= today }
            firstTodayPosition = todayPosition
            // Scrolls automatically only on the first mapped list; later lists just update the
            // stored index. Because -1 is stored too, a first list with no upcoming header also
            // ends automatic scrolling for this state.
            if (previousFirstTodayPosition == null && todayPosition > -1)
                scrollToPositionFlow.forceSend(todayPosition)
        }.flowOn(defaultDispatcher)

        // The Today action sends the stored index only when a list has been mapped and contained a
        // header on or after today. Otherwise tapping it does nothing.
        val menuItemsFlow = MutableStateFlow(
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Rounded.Today,
                    text = { stringResource(R.string.today) },
                    action = {
                        firstTodayPosition
                            ?.takeIf { it > -1 }
                            ?.let { scrollToPositionFlow.send(firstTodayPosition) }
                    },
                ),
                AppBarMenuItem.Icon(
                    imageVector = Icons.AutoMirrored.Rounded.HelpOutline,
                    text = { stringResource(R.string.menu_help) },
                    action = onHelpClick,
                ),
                AppBarMenuItem.OverflowItem(
                    { stringResource(R.string.refresh) },
                    { refresh(coroutineScope = coroutineScope, updateRefreshing = { isRefreshingFlow.value = it }) }
                ),
                AppBarMenuItem.OverflowItem(
                    { stringResource(R.string.manage_calendars) },
                    { navigate(ManageCalendarsRoute.createRoute()) }
                ),
            )
        )


        // Null hides the calendar dialog. The chip click sets it to the single
        // displayCalendarsUiState built below, and onDismiss clears it again.
        val displayCalendarsUiStateFlow = MutableStateFlow<DisplayCalendarsUiState?>(null)

        val displayedCalendarsFlow = calendarRepository.getAllSubscribedCalendarsFlow()
            .mapLatest {
                // A calendar with a null name gets an empty string, so the dialog rows always have
                // text.
                it.map { calendar ->
                    DisplayCalendarUiModel(
                        id = calendar.id,
                        name = calendar.name ?: "",
                        displayed = calendar.displayed,
                    )
                }
            }
            .stateInDefault(coroutineScope, emptyList())

        // Built once per invoke and reused on every chip click. Clicking a calendar flips its
        // displayed flag through the repository, and the dialog list updates through
        // displayedCalendarsFlow.
        val displayCalendarsUiState = DisplayCalendarsUiState(
            calendarsFlow = displayedCalendarsFlow,
            onCalendarClick = {
                calendarRepository.setCalendarDisplayedAsync(id = it.id, displayed = !it.displayed)
            },
            onDismiss = { displayCalendarsUiStateFlow.value = null },
        )

        val displayedCalendarsFilterStateFlow = displayedCalendarsFlow.mapLatest { calendarList ->
            val numDisplayed = calendarList.count { it.displayed }
            // An empty list counts as all displayed because 0 equals 0, so the chip then shows the
            // all-calendars label and is not selected.
            val allDisplayed = numDisplayed == calendarList.size

            FilterChipState(
                showDropdown = true,
                selected = !allDisplayed,
                text = {
                    if (allDisplayed) {
                        stringResource(R.string.all_calendars)
                    } else {
                        // The label is built from the name of the first calendar in the list,
                        // whether or not that calendar is displayed. numDisplayed is used both to
                        // pick the plural form and as an argument; for example, 2 of 3 displayed
                        // passes 2 twice.
                        pluralStringResource(
                            R.plurals.chip_value_plus_count,
                            numDisplayed,
                            calendarList.firstOrNull()?.name ?: "",
                            numDisplayed,
                        )
                    }
                },
                onClick = {
                    displayCalendarsUiStateFlow.value = displayCalendarsUiState
                },
            )
        }

        // eventsFlow and filterChipFlow stay null until their first upstream value arrives.
        return CalendarAgendaUiState(
            eventsFlow = uiModelListFlow.stateInDefault(coroutineScope, null),
            filterChipFlow = displayedCalendarsFilterStateFlow.stateInDefault(coroutineScope, null),
            menuItemsFlow = menuItemsFlow.asStateFlow(),
            isRefreshingFlow = isRefreshingFlow.asStateFlow(),
            goToTodayFlow = scrollToPositionFlow,
            displayCalendarsUiStateFlow = displayCalendarsUiStateFlow,
            onEventClick = {
                onEventClick(it.id)
            }
        )
    }

    /**
     * Events are dropped when they have no event, their month is not in monthsToShow, or they have
     * no name. A missing calendar gives an empty calendar name and the UNKNOWN color.
     */
    private fun mapEventsToUiModel(
        events: List<CalendarAgendaEvent>,
        calendarMap: Map<Long, Calendar>,
        monthsToShow: List<YearMonth>,
    ): List<AgendaUiModel> =
        events.mapNotNull { event ->
            val calendarEvent = event.event ?: return@mapNotNull null

            if (!monthsToShow.contains(calendarEvent.month))
                return@mapNotNull null

            val name = calendarEvent.name ?: return@mapNotNull null
            // Rows are grouped by headerDay, not by the event's start date, so headers follow that
            // value.
            val headerDate = event.headerDay
            val calendar = calendarMap[calendarEvent.calendarId]

            AgendaUiModel.Event(
                id = calendarEvent.id,
                name = name,
                calendarName = calendar?.name ?: "",
                color = calendar?.color ?: CalendarColor.UNKNOWN,
                date = headerDate,
                time = {
                    if (calendarEvent.allDayEvent == true) {
                        stringResource(R.string.event_all_day)
                    } else {
                        // The time is formatted inside composition because formatting needs
                        // LocalContext. All-day events show a fixed label instead.
                        DateUtil.formatCalendarStartTime(LocalContext.current, calendarEvent.dateStart)
                    }
                },
            )

        }.insertSeparators { left, right ->
            // make day headers
            val leftDate = left?.date
            val rightDate = right?.date

            // A header goes before right whenever its date differs from left's, including before
            // the first row where left is null. Dates D1, D1, D2 give Header(D1), E1, E2,
            // Header(D2), E3. Each header reuses the id of the event after it. Input out of date
            // order, such as D1, D2, D1, produces a repeated D1 header.
            if (right == null || rightDate == null || leftDate == rightDate)
                return@insertSeparators null
            else
                return@insertSeparators AgendaUiModel.Header(
                    id = right.id,
                    date = rightDate,
                )
        }

    private fun refresh(coroutineScope: CoroutineScope, updateRefreshing: (Boolean) -> Unit) {
        // The UUID returned here identifies the scheduled full sync, and its progress is followed
        // below.
        val workUuid = workScheduler.refreshCalendar(syncMode = SyncMode.FULL)
        // Stops following any earlier work, so only the latest sync drives the refreshing flag.
        refreshJob?.cancel()
        refreshJob = workScheduler.getWorkerInfoFlow(workUuid)
            .onEach {
                // Missing work info counts as not refreshing. The flag is true only while the
                // work's state is not finished.
                updateRefreshing(it != null && !it.state.isFinished)
            }.launchIn(coroutineScope)
    }

}

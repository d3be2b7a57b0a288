/*
 * Builds the UI state for one calendar event from a stream of event ids. Each id is switched into
 * repository flows for the event, its calendar and its assets. These are combined into details,
 * info, color and menu-item models and exposed as state flows in the caller's scope. Link taps in
 * rendered text go through navigateToUrl, which logs analytics and passes an intent to the
 * caller's navigation callback.
 */
package org.valnoria.ldstools.ux.calendar.event

import android.content.Intent
import android.text.format.DateUtils
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.calendar.entities.calendar.Calendar
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEventAsset
import org.valnoria.ldstools.model.repository.calendar.CalendarRepository
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.util.ext.htmlToAnnotatedString
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault

class CalendarEventUiStateUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
) {
    /**
     * Each call creates new subscriptions tied to coroutineScope, so the returned state lives only
     * as long as that scope.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        eventIdFlow: Flow<Long?>,
        navigateIntent: (Intent) -> Unit,
    ): CalendarEventUiState {
        // transformLatest cancels the previous repository flow when a new id arrives, and a null
        // id emits a single null. The result is shared because the details, info and menu flows
        // all collect it, so the repository is subscribed to once.
        val eventFlow = eventIdFlow.transformLatest<Long?, CalendarEvent?> { eventId ->
            emitAll(eventId?.let { calendarRepository.getEventFlow(it) } ?: flowOf(null))
        }.shareInDefaults(coroutineScope)

        // Shared for the same reason, since both the details and color flows read it.
        val calendarFlow = eventIdFlow.transformLatest<Long?, Calendar?> { eventId ->
            emitAll(eventId?.let { calendarRepository.getCalendarForEventFlow(it) } ?: flowOf(null))
        }.shareInDefaults(coroutineScope)

        // This flow is collected only by infoFlow, so it is not shared.
        val assetsFlow = eventIdFlow.transformLatest<Long?, List<CalendarEventAsset>> { eventId ->
            emitAll(eventId?.let { calendarRepository.getEventAssetsFlow(it) } ?: flowOf(emptyList()))
        }.mapLatest {
            // Blank names are dropped before joining. For example, "Chapel", " " and "Gym" become
            // "Chapel\nGym". An empty list joins to an empty string, which is then passed through
            // nullIfBlank.
            it
                .filter { !it.name.isBlank() }
                .joinToString(separator = "\n") { it.name }
                .nullIfBlank()
        }

        // combine emits only after both flows have emitted once, and it yields null until both the
        // event and its calendar exist.
        val detailsFlow = combine(eventFlow, calendarFlow) { event, calendar ->
            if (event == null || calendar == null) return@combine null
            // Text fields are lambdas that take a context, so formatting happens at render time.
            // repeats is always false here.
            CalendarEventUiModel.Details(
                name = { event.name?.htmlToAnnotatedString() ?: AnnotatedString("") },
                date = { context ->
                    DateUtils.formatDateRange(
                        context,
                        event.dateStart.toEpochMilli(),
                        event.dateEnd.toEpochMilli(),
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR,
                    )
                },
                time = { context ->
                    if (event.allDayEvent) stringResource(R.string.event_all_day) else DateUtils.formatDateRange(
                        context,
                        event.dateStart.toEpochMilli(),
                        event.dateEnd.toEpochMilli(),
                        DateUtils.FORMAT_SHOW_TIME,
                    )
                },
                repeats = false,
                calendar = {
                    calendar.name?.htmlToAnnotatedString() ?: AnnotatedString("")
                },
                onNameClick = { annotated, position -> navigateToUrl(annotated, position, navigateIntent) },
                onCalendarClick = { annotated, position -> navigateToUrl(annotated, position, navigateIntent) },
            )
        }

        // Unlike details, this flow still builds an Info when the event is null, with a null
        // contact and empty text.
        val infoFlow = combine(
            eventFlow,
            assetsFlow,
        ) { event, assets ->
            CalendarEventUiModel.Info(
                contact = event?.getContact(),
                location = { event?.location?.nullIfBlank() ?: "" },
                description = {
                    event?.description?.nullIfBlank()?.htmlToAnnotatedString() ?: AnnotatedString("")
                },
                rooms = assets,
                onLocationClick = {},
                onLocationLongClick = {},
                onDescriptionClick = { annotated, position -> navigateToUrl(annotated, position, navigateIntent) },
            )
        }

        // Falls back to UNKNOWN when the event has no calendar, which matches the state's initial
        // value.
        val colorFlow = calendarFlow.mapLatest { it?.color ?: CalendarColor.UNKNOWN }

        // The add-to-calendar item is always listed. Its action does nothing when the event is
        // null or no intent is returned.
        val menuItemsFlow = eventFlow.mapLatest { event ->
            listOf(
                AppBarMenuItem.Icon(
                    imageVector = Icons.Rounded.Add,
                    text = { stringResource(R.string.event_menu_add_to_calendar) },
                    action = { event?.let { externalIntents.getAddOrUpdateEventIntent(event = it) }?.let { navigateIntent(it) } },
                ),
            )
        }

        // These initial values are shown until each flow first emits.
        return CalendarEventUiState(
            detailsFlow.stateInDefault(coroutineScope, null),
            infoFlow.stateInDefault(coroutineScope, null),
            colorFlow.stateInDefault(coroutineScope, CalendarColor.UNKNOWN),
            menuItemsFlow.stateInDefault(coroutineScope, emptyList()),
        )
    }

    @OptIn(ExperimentalTextApi::class)
    private fun navigateToUrl(
        annotated: AnnotatedString,
        position: Int,
        navigateIntent: (Intent) -> Unit,
    ) {
        // Using position as both start and end selects only URL annotations covering that offset.
        // The first one wins, and a blank URL is ignored.
        annotated.getUrlAnnotations(
            start = position,
            end = position,
        ).firstOrNull()?.item?.url?.takeIf { it.isNotBlank() }?.let { url ->
            analytics.logEvent("Tapped External Link")
            // The analytics event is logged before this lookup, so it is recorded even when
            // getUrlIntent returns null.
            externalIntents.getUrlIntent(url)?.let { navigateIntent(it) }
        }
    }

    /**
     * A contact exists only when the name is non-blank. An email or phone without a name produces
     * no contact.
     */
    private fun CalendarEvent.getContact() =
        this.contactName?.nullIfBlank()?.let { name ->
            CalendarEventUiModel.Contact(
                name = name,
                email = this.contactEmail?.nullIfBlank(),
                phone = this.contactPhone?.nullIfBlank(),
            )
        }
}

/*
 * Drives the calendar screens of the synced app, starting from Home's Calendar tile. Taps go
 * through AppHost by tag or text. The filter and colour steps instead call the view models' own
 * handlers, read through ViewModelProvider on the screen shown. Each change is checked where it
 * lands: the agenda texts, the intent started for Add to calendar, and the PUT request in the
 * tools service's log with the calendar data the service then serves. The log's size is noted
 * before each change, so only later requests count.
 */
package org.valnoria.ldstools.ux.calendar

import android.provider.CalendarContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.calendar.agenda.CalendarAgendaViewModel
import org.valnoria.ldstools.ux.calendar.manage.ManageCalendarsViewModel
import org.valnoria.ldstools.util.id
import org.valnoria.ldstools.ux.main.MainActivity
import stubs.ShadowNativeSharedCounter

/**
 * Calendar from Home's Calendar tile: the agenda, an event's details under its own app bar (its menu, up), the
 * calendars filter, and Manage calendars: a calendar's colour and another calendar ticked and saved reach the tools stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class CalendarJobTest {
    /**
     * Returns the fragment the activity shows, and fails if there is none.
     */
    private fun MainActivity.screen(): Fragment =
        AppHost.screen(this)!!

    @Test
    fun agendaOpensAnEventWithItsMenuAndUp() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_CALENDAR")
        AppHost.tapText(home, "Ward Christmas Dinner")
        // The event's details show its location.
        AppHost.idleUntil { "Maple Grove Meetinghouse" in AppHost.screenTexts(home) }
        AppHost.tapText(home, home.getString(R.string.event_menu_add_to_calendar))
        // Add to calendar starts an activity. The test waits until it is recorded, then takes it
        // and reads its title extra.
        AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("Ward Christmas Dinner", shadowOf(home).nextStartedActivity.getStringExtra(CalendarContract.Events.TITLE))
        // Up returns to the agenda, where the calendars filter is shown.
        AppHost.tap(home, "UpNavigationButton")
        AppHost.idleUntil { "All calendars" in AppHost.screenTexts(home) }
    }

    @Test
    fun filterHidesTheEventsOfACalendar() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_CALENDAR")
        AppHost.tapText(home, "All calendars")
        // The filter sheet's state flow, which is null until the sheet is open.
        val sheet = ViewModelProvider(home.screen())[CalendarAgendaViewModel::class.java].listState.displayCalendarsUiStateFlow
        // Waits until the sheet lists calendars.
        AppHost.idleUntil { sheet.value?.calendarsFlow?.value.orEmpty().isNotEmpty() }
        // the user unticks the ward's calendar in the sheet
        val tools = SyncedApp.stubs.tools
        val earlier = tools.log.size
        // Toggles the ward calendar as if its row had been tapped.
        sheet.value!!.run { onCalendarClick(calendarsFlow.value.first { it.id == WARD_CALENDAR }) }
        // The ward calendar's events leave the agenda.
        AppHost.idleUntil { "Ward Christmas Dinner" !in AppHost.screenTexts(home) }
        // The change is also sent to the service for that calendar.
        AppHost.idleUntil(60_000) { "PUT v5/calendars/$WARD_CALENDAR" in tools.log.drop(earlier) }
    }

    @Test
    fun manageCalendarsSubscribesAndColoursReachTheService() {
        val home = SyncedApp.home()
        AppHost.tap(home, "Tile_CALENDAR")
        AppHost.idleUntil { "All calendars" in AppHost.screenTexts(home) }
        // the agenda's overflow menu: its last item is Manage calendars
        ViewModelProvider(home.screen())[CalendarAgendaViewModel::class.java].listState.menuItemsFlow.value.filterIsInstance<AppBarMenuItem.OverflowItem>().last().action()
        AppHost.idleUntil { home.getString(R.string.manage_calendars) in AppHost.screenTexts(home) }
        // The manage screen's view model, read once that screen is shown.
        val manage = ViewModelProvider(home.screen())[ManageCalendarsViewModel::class.java]
        val uiState = manage.uiState
        // the units' first (the stake, ordered before its wards) shows first: the user picks the ward on the unit chip
        AppHost.idleUntil { manage.unitSelectionUiState.chipStateFlow.value != null }
        // Tapping the chip's current unit opens the choice, and tapping the ward picks it.
        AppHost.tapText(home, "Maple Grove Stake")
        AppHost.tapText(home, "Maple Grove 1st Ward")
        AppHost.idleUntil { uiState.calendarsFlow.value.any { it.item.id == WARD_CALENDAR } }
        val tools = SyncedApp.stubs.tools
        val earlier = tools.log.size
        // the user taps the ward calendar's colour, then another colour in the sheet
        uiState.onCalendarColorClick(uiState.calendarsFlow.value.first { it.item.id == WARD_CALENDAR }.item)
        AppHost.idleUntil { uiState.calendarColorBottomSheetFlow.value != null }
        // Takes any colour other than the selected one, so the change is a real one.
        val colour = uiState.calendarColorBottomSheetFlow.value!!.run { colors.first { it != selectedColor } }
        uiState.calendarColorBottomSheetFlow.value!!.onColorClick(colour)
        AppHost.idleUntil(60_000) { "PUT v5/calendars/$WARD_CALENDAR" in tools.log.drop(earlier) }
        // The served calendar's color field must equal the chosen colour's id.
        assertEquals(colour.id(), served(WARD_CALENDAR)["color"])
        // the unit chip: the stake; its calendar is ticked (the row's toggle), then saved
        AppHost.tapText(home, "Maple Grove 1st Ward")
        AppHost.tapText(home, "Maple Grove Stake")
        AppHost.idleUntil { uiState.calendarsFlow.value.any { it.item.id == STAKE_CALENDAR } }
        // Ticks the stake calendar, and the Save below sends it.
        uiState.onCalendarClick(uiState.calendarsFlow.value.first { it.item.id == STAKE_CALENDAR }.item)
        AppHost.tapText(home, home.getString(R.string.save))
        AppHost.idleUntil(60_000) { "PUT v5/calendars/$STAKE_CALENDAR" in tools.log.drop(earlier) }
        // The served stake calendar is now subscribed.
        assertEquals(true, served(STAKE_CALENDAR)["subscribed"])
    }

    /**
     * Finds a calendar by id in the data the tools service serves. It reads under the data's lock,
     * because the service may write that data from another thread, and it fails if the id is
     * missing.
     */
    private fun served(id: Long): Map<*, *> = SyncedApp.stubs.tools.data().let { data ->
        synchronized(data) { (data["calendars"] as List<*>).map { it as Map<*, *> }.first { (it["id"] as Number).toLong() == id } }
    }

    private companion object {
        /**
         * Calendar ids from the synced data.
         */
        const val WARD_CALENDAR = 101L
        const val STAKE_CALENDAR = 102L
    }
}

/*
 * Shows calendar events as an agenda list grouped under sticky day headers, and keeps that list in
 * step with background calendar syncs. `load` runs two background tasks at once: one builds the
 * calendar colour map and the other builds the event list with day headers. It then passes both
 * results to `onLoadFinished` on the UI context. A swipe or the refresh menu item starts a full
 * sync, and returning from the calendars-to-display screen starts an attribute-only sync and
 * reloads. The `CalendarsUpdatedEvent` handler reloads on success and clears the refresh spinner.
 */
package org.valnoria.ldstools.ui.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.calendar.CalendarManager
import org.valnoria.ldstools.domain.calendarevent.CalendarAgendaEvent
import org.valnoria.ldstools.domain.calendarevent.CalendarEvent
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager
import org.valnoria.ldstools.event.CalendarsUpdatedEvent
import org.valnoria.ldstools.ui.activity.CalendarsToDisplayActivity
import org.valnoria.ldstools.ui.adapter.CalendarAgendaListAdapter
import org.valnoria.ldstools.util.ColorsUtil
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync
import org.valnoria.ldstools.webservice.config.LDSToolsConfig
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

import pocketknife.PocketKnife
import pocketknife.SaveState

class CalendarAgendaViewFragment : LDSToolsFragment() {

    @Inject
    lateinit var application: Application
    @Inject
    lateinit var calendarManager: CalendarManager
    @Inject
    lateinit var calendarEventManager: CalendarEventManager
    @Inject
    lateinit var calendarSync: LDSCalendarSync
    @Inject
    lateinit var colorsUtil: ColorsUtil
    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var ldsToolsConfig: LDSToolsConfig

    /**
     * Saved and restored through PocketKnife, so the jump to today happens on the first load only,
     * not again after a configuration change.
     */
    @SaveState
    var goToTodayAfterLoading = true

    /**
     * Set only by a user-started refresh, so a failed sync shows a toast only when the user asked
     * for the refresh.
     */
    private var refreshRequested = false

    /**
     * The click callback passes the clicked item's event to selectPosition, which does nothing
     * when that event is null.
     */
    private val adapter by lazy {
        CalendarAgendaListAdapter().apply {
            setOnEventClicked {
                selectPosition(it?.event)
            }
        }
    }
    /**
     * The adapter doubles as the sticky-header source. Both lazies are first forced in
     * setupRecyclerView.
     */
    private val layoutManager by lazy { StickyLayoutManager(context, adapter as StickyHeaderHandler) }

    init {
        // Injects in the constructor so every @Inject field is set before any lifecycle callback
        // uses it.
        Injector.get().inject(this)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_recycler_refresh_no_top_padding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener { this.refreshCalendar() }
        colorsUtil.setSwipeRefreshColors(view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Restores state before load so onLoadFinished sees the saved goToTodayAfterLoading value.
        PocketKnife.restoreInstanceState(this, savedInstanceState)

        setupRecyclerView()

        load()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        PocketKnife.saveInstanceState(this, outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.calendar_agenda_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_item_go_to_today -> goToToday()
            R.id.menu_item_refresh -> refreshCalendar()
            R.id.menu_item_calendars_to_display -> startActivityForResult(Intent(activity, CalendarsToDisplayActivity::class.java), CALENDARS_TO_DISPLAY_ACTIVITY)
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Only the request code is checked. resultCode is ignored, so the sync and reload also run
     * when the screen is closed without changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CALENDARS_TO_DISPLAY_ACTIVITY -> {
                calendarSync.syncInBackground(LDSCalendarSync.SyncMode.UPDATE_ATTRIBUTES_ONLY)
                load()
            }
        }
    }

    private fun load() {
        addJob(launch(cc.ui) {

            // Maps calendarLdsId to colour. If an id appears twice, toMap keeps the last colour.
            val colorMapDeferred = async(coroutineContext + cc.commonPool) { calendarManager.findAll().map { it.calendarLdsId to it.intColor }.toMap() }

            val agendaEventsDeferred = async(coroutineContext + cc.commonPool) {
                // A header row is inserted whenever headerDay differs from the previous event's.
                // For example, days 5, 5, 6 give header 5, event, event, header 6, event.
                var lastDay: Long? = null
                val list = mutableListOf<ListItemWithHeader<CalendarAgendaEvent, String>>()

                val agendaEvents = calendarEventManager.findAllAgendaEvents(TimeZone.getDefault())
                agendaEvents.forEach {
                    val currentDay = getHeaderId(it)

                    if (lastDay != currentDay) {
                        getHeaderText(it)?.let { list.add(ListItemWithHeader(null, it, 2)) }
                        lastDay = currentDay
                    }

                    list.add(ListItemWithHeader(item = it))
                }

                list
            }

            // Load data
            onLoadFinished(colorMap = colorMapDeferred.await(), items = agendaEventsDeferred.await())
        })
    }

    /**
     * Clears the flag after the first scroll, so later reloads from sync events keep the user's
     * scroll position.
     */
    internal fun onLoadFinished(colorMap: Map<Long, Int>, items: List<ListItemWithHeader<CalendarAgendaEvent, String>>) {
        adapter.colorMap = colorMap
        adapter.setItems(items)
        if (goToTodayAfterLoading) {
            goToToday()
            goToTodayAfterLoading = false
        }
    }

    /**
     * Formats headerDayMS as weekday, date and year using the context's locale settings.
     */
    internal fun getHeaderText(event: CalendarAgendaEvent): String {
        return DateUtils.formatDateTime(context, event.headerDayMS, DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
    }

    /**
     * Compares the day value headerDay, not the millisecond value used for the header text.
     */
    internal fun getHeaderId(event: CalendarAgendaEvent): Long {
        return event.headerDay
    }

    internal fun selectPosition(event: CalendarEvent?) {
        event?.let { internalIntents.showEvent(activity, it.id) }
    }

    /**
     * Stops any fling in progress first, so the fling does not carry the list away from today's
     * position after the jump.
     */
    private fun goToToday() {
        val todayPosition = adapter.findTodayPosition()
        view!!.findViewById<RecyclerView>(R.id.recycler_view).stopScroll()
        layoutManager.scrollToPositionWithOffset(todayPosition, 0)
    }

    private fun refreshCalendar() {
        refreshRequested = true
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        calendarSync.syncInBackground(LDSCalendarSync.SyncMode.FULL)
    }

    private fun setupRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
    }


    /**
     * Runs on the main thread. The spinner is cleared at the end whether the sync succeeded or
     * not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handle(event: CalendarsUpdatedEvent) {
        if (event.isSuccess) {
            load()
        } else {
            if (refreshRequested) {
                refreshRequested = false
                // Shows the maintenance message when the config reports maintenance, and the
                // generic refresh failure message otherwise.
                val messageId = if (ldsToolsConfig.isInMaintenance()) R.string.error_maintenance else R.string.error_refresh_failed
                Toast.makeText(application, messageId, Toast.LENGTH_SHORT).show()
            }
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

    companion object {
        private const val CALENDARS_TO_DISPLAY_ACTIVITY = 10
    }
}

/*
 * Lists the calendars of the selected unit, letting the user show or hide each one, change its
 * color, select all or none, and open subscription editing. Dependencies are injected at
 * construction, onActivityCreated wires the list and reads the unit id from prefs, and onResume
 * loads it. Database work runs on the common pool inside coroutines launched on the UI context,
 * and load() then puts fresh items into the adapter. The subscription task is kept across
 * recreation by saving it to and restoring it from the instance bundle.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.android.colorpicker.ColorPickerSwatch

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.fragment_recycler.*
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.calendar.Calendar
import org.valnoria.ldstools.domain.calendar.CalendarManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.event.SubscriptionsClickedEvent
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.task.EditCalendarSubscriptionsTask
import org.valnoria.ldstools.ui.adapter.CalendarsToDisplayListAdapter
import org.valnoria.ldstools.ui.dialog.CalendarColorPickerDialog
import org.valnoria.ldstools.util.ColorsUtil

class CalendarsToDisplayFragment : LDSToolsFragment() {

    @Inject
    lateinit var calendarManager: CalendarManager

    @Inject
    lateinit var colorsUtil: ColorsUtil
    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var editCalendarSubscriptionsProvider: Provider<EditCalendarSubscriptionsTask>

    @Inject
    lateinit var unitManager: LdsUnitManager

    init {
        // Injecting in init fills the lateinit fields before any lifecycle callback or the lazy
        // adapter reads them.
        Injector.get().inject(this)
    }

    private var editCalendarSubscriptionsTask: EditCalendarSubscriptionsTask? = null

    /**
     * Built on first access from setupRecyclerView, so unitNames is read only once, when the
     * adapter is created.
     */
    internal val adapter: CalendarsToDisplayListAdapter by lazy {
        CalendarsToDisplayListAdapter().apply {
            unitNames = unitManager.findAllUnitNameMap()
            onCalendarItemChecked = { calendar, isChecked -> calendarItemChecked(calendar, isChecked) }
            onCalendarColorClicked = { calendar -> calendarColorClicked(calendar) }
        }
    }

    /**
     * Stays 0L until onActivityCreated reads the stored unit id or a unit change event replaces
     * it.
     */
    private var selectedUnitId: Long = 0L

    override val layoutResourceId: Int
        get() = R.layout.fragment_recycler

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)

        // recycler_view comes from the inflated layout, so this must run after the view exists.
        setupRecyclerView()

        // Filter by the current unit
        selectedUnitId = prefs.getCurrentCalendarUnitId()

        // A task is restored only when the fragment is recreated; otherwise it stays null until
        // subscriptions are opened.
        if (savedInstanceState != null)
            editCalendarSubscriptionsTask = EditCalendarSubscriptionsTask.restoreState(savedInstanceState, this)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.calendars_to_display_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.menu_calendars_select_all -> {
                selectAll()
                true
            }
            R.id.menu_calendars_subscriptions -> {
                showCalendarSubscriptions()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    private fun selectAll() {
        // Works as a toggle: if every calendar of the unit is already selected it clears them all,
        // otherwise it selects them all. load() runs only after the pool work returns.
        launch(cc.ui) {
            run(cc.commonPool) {
                if (calendarManager.findIsAllSelected(selectedUnitId)) {
                    calendarManager.saveSelectNone(selectedUnitId)
                } else {
                    calendarManager.saveSelectAll(selectedUnitId)
                }
            }

            load()
        }
    }

    private fun showCalendarSubscriptions() {
        // A new task comes from the Provider each time and replaces any earlier reference.
        editCalendarSubscriptionsTask = editCalendarSubscriptionsProvider.get()
        editCalendarSubscriptionsTask?.init(this@CalendarsToDisplayFragment, EDIT_SUBSCRIPTIONS)
        editCalendarSubscriptionsTask?.execute()
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume picks up changes made while the fragment was hidden.
        load()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves whatever task is current, including null when none was started.
        EditCalendarSubscriptionsTask.saveState(outState, editCalendarSubscriptionsTask)
    }

    fun load() {
        launch(cc.ui) {
            // The query runs on the pool, and the adapter is assigned back on the UI context.
            val calendars = run(cc.commonPool) { calendarManager.findAllOrderedByUnitId(selectedUnitId) }
            adapter.items = calendars
        }
    }

    private fun setupRecyclerView() {
        recycler_view.adapter = adapter

        recycler_view.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * When the child item enabled/disabled checkbox is clicked
     */
    internal fun calendarItemChecked(calendar: Calendar, checked: Boolean) {
        // The result is not awaited and no load() follows, unlike the color change.
        async(cc.commonPool) {
            calendar.isDisplayed = checked
            calendar.setNeedSync(true)
            calendarManager.save(calendar)
        }
    }

    /**
     * When the child item color is clicked
     */
    internal fun calendarColorClicked(calendar: Calendar) {
        val dialog = CalendarColorPickerDialog.newInstance(activity, colorsUtil, calendar)

        // The picker only reports the chosen int, and saving happens in saveCalendarColor.
        dialog.onColorSelectedListener = ColorPickerSwatch.OnColorSelectedListener { color ->
            saveCalendarColor(calendar, color)
        }

        dialog.show(fragmentManager, TAG)
    }

    private fun saveCalendarColor(calendar: Calendar, color: Int) {
        launch(cc.ui) {
            run(cc.commonPool) {
                // Converts the int color to a string, because the calendar stores its color as a
                // string.
                val colorString = colorsUtil.intToRgb(color, false)

                calendar.color = colorString
                calendar.setNeedSync(true)
                calendarManager.save(calendar)
            }

            load()
        }
    }

    override fun onUnitChanged(event: UnitChangedEvent) {
        super.onUnitChanged(event)

        selectedUnitId = event.unitId

        load()

        // load() is not awaited, so this scroll can happen before the new unit's items arrive.
        recycler_view.scrollToPosition(0)
    }

    /**
     * Opens subscriptions the same way the menu item does.
     */
    fun handle(event: SubscriptionsClickedEvent) {
        showCalendarSubscriptions()
    }

    companion object {

        val TAG = "CalendarsToDisplayFragment"

        /**
         * Request code passed to the task's init.
         */
        const val EDIT_SUBSCRIPTIONS = 10
    }

}

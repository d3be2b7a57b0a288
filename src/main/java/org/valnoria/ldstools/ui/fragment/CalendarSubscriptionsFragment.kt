/*
 * Lets the user change which calendars they are subscribed to, for all units or for one selected
 * unit, and save those choices. onActivityCreated reads the calendar list from the activity intent
 * and takes a map of each calendar id to its subscribed flag, either from saved state or from the
 * list itself. updateList filters by selectedUnitId and sorts before giving rows to the adapter.
 * Later changes to the flags are compared against that map to decide whether Cancel needs a
 * warning. Done runs a SaveCalendarSubscriptionsTask, and the activity finishes once the task
 * reports success.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.afollestad.materialdialogs.MaterialDialog
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_recycler.*
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.task.SaveCalendarSubscriptionsTask
import org.valnoria.ldstools.ui.adapter.CalendarSubscriptionsListAdapter
import org.valnoria.ldstools.util.ColorsUtil
import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar

class CalendarSubscriptionsFragment : LDSToolsFragment(), SaveCalendarSubscriptionsTask.OnCalendarSubscriptionSavedListener {

    @Inject
    lateinit var saveSubscriptionsTaskProvider: Provider<SaveCalendarSubscriptionsTask>

    @Inject
    lateinit var unitManager: LdsUnitManager

    @Inject
    lateinit var colorsUtil: ColorsUtil

    @Inject
    lateinit var prefs: Prefs

    /**
     * Lazy, so the adapter is built on first use in setupRecyclerView, after the init block has
     * injected colorsUtil and unitManager; an eager initializer would read lateinit fields that
     * are not yet set.
     */
    private val adapter: CalendarSubscriptionsListAdapter by lazy { CalendarSubscriptionsListAdapter(colorsUtil).apply { unitNames = unitManager.findAllUnitNameMap() } }

    private var saveTask: SaveCalendarSubscriptionsTask? = null
    private var calendars: List<DtoCalendar>? = null
    /**
     * Snapshot of calendar id to subscribed flag taken before any edits; hasChanged compares
     * against it.
     */
    private var originalData: Map<Long, Boolean>? = null
    /**
     * 0 means no unit filter, so every calendar is shown and selectAll affects every calendar.
     */
    private var selectedUnitId: Long = 0

    override val layoutResourceId: Int
        get() = R.layout.fragment_recycler

    init {
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        selectedUnitId = prefs.currentCalendarUnitId

        calendars = activity?.intent?.getSerializableExtra("EXTRAS_CALENDARS") as List<DtoCalendar>

        originalData = if (savedInstanceState != null) {
            // Rebuilds any in-progress save task from the bundle with this fragment as its
            // listener, so a result that arrives after recreation still reaches
            // onCalendarSubscriptionSaved.
            saveTask = SaveCalendarSubscriptionsTask.restoreState(savedInstanceState, activity, this)
            savedInstanceState.getSerializable(SAVE_LIST_ORIGINAL_ITEMS) as Map<Long, Boolean>?
        } else {
            // Calendars with a null id or null flag are left out, so originalData.get returns null
            // for them in hasChanged.
            calendars?.filter { it.id != null && it.subscribed != null }?.associate { (it.id ?: 0L) to (it.subscribed ?: false) }
        }

        setupRecyclerView()
        updateList()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.calendar_subscriptions_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.menu_calendars_select_all -> {
                selectAll()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        SaveCalendarSubscriptionsTask.saveState(outState, saveTask)
        // Stored so a recreated fragment keeps comparing against the pre-edit snapshot rather than
        // the current, edited flags.
        outState.putSerializable(SAVE_LIST_ORIGINAL_ITEMS, originalData as HashMap<Long, Boolean>?)
    }

    override fun onCalendarSubscriptionSaved(isSuccessful: Boolean) {
        if (isSuccessful)
            activity?.finish()
    }

    override fun onUnitChanged(event: UnitChangedEvent) {
        super.onUnitChanged(event)
        selectedUnitId = event.unitId
        updateList()
    }

    fun onDoneClicked() {
        val task = saveSubscriptionsTaskProvider.get()
        saveTask = task
        // The task keeps the shared calendars list, so it saves whatever flags the user has
        // toggled in it.
        task.init(this, calendars, this)
        task.execute()
    }

    fun onCancelClicked() {
        if (hasChanged())
            showWarningDialog()
        else
            activity?.finish()
    }

    private fun selectAll() {
        // Checks every calendar, not just the visible ones: if any is unsubscribed the visible
        // ones become subscribed, otherwise they all become unsubscribed.
        val selectAll = calendars?.any { it.subscribed == false } ?: false
        calendars?.forEach {
            if (selectedUnitId == 0L ||
                    it.unitNumber != null && selectedUnitId == it.unitNumber) {
                it.subscribed = selectAll
            }
        }
        updateList()
    }

    private fun updateList() {
        val results: List<DtoCalendar>? =
                if (selectedUnitId == 0L)
                    calendars
                else
                    calendars?.filter { it.unitNumber == selectedUnitId }

        adapter.setItems(emptyList())

        val sortedResults = if (results != null) {
            val knownStakeIds = unitManager.findAllUnitStakeIds()
            results.sortedWith(StakeComparator(knownStakeIds)).toMutableList()
        } else {
            ArrayList()
        }

        adapter.setItems(sortedResults)
    }

    private class StakeComparator constructor(private val knownStakeIds: Set<Long>) : Comparator<DtoCalendar>, Serializable {

        override fun compare(cal1: DtoCalendar, cal2: DtoCalendar): Int {
            when {
                // When both calendars have parent 0 they are ordered by the remaining rules.
                cal1.parentUnitNumber != null && cal1.parentUnitNumber == 0L && cal2.parentUnitNumber != 0L -> return 1
                cal2.parentUnitNumber != null && cal2.parentUnitNumber == 0L && cal1.parentUnitNumber != 0L -> return -1
                else -> {
                    val cal1Stake = knownStakeIds.contains(cal1.unitNumber)
                    val cal2Stake = knownStakeIds.contains(cal2.unitNumber)
                    when {
                        // Calendars whose unit is a known stake sort after those that are not.
                        cal2Stake && !cal1Stake -> return -1
                        !cal2Stake && cal1Stake -> return 1
                        else -> {
                            // Otherwise units sort in ascending number, then by name ignoring
                            // case; for units 10 and 7 this gives 3, so 7 comes first.
                            val stakeNumberResult = ((cal1.unitNumber ?: 0L) - (cal2.unitNumber ?: 0L)).toInt()
                            val nameResult = cal1.name?.compareTo(cal2.name ?: "", ignoreCase = true) ?: 0
                            return if (stakeNumberResult != 0) stakeNumberResult else nameResult
                        }
                    }
                }

            }
        }
    }

    private fun setupRecyclerView() {
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(activity)
    }

    private fun hasChanged(): Boolean {
        // True when any calendar's flag differs from the snapshot, including a snapshot entry of
        // null against a non-null flag.
        return calendars?.any { originalData?.get(it.id) != it.subscribed } ?: false
    }

    private fun showWarningDialog() {
        val context = context
        if (context != null) {
            MaterialDialog.Builder(context)
                    .content(R.string.discard_or_keep_editing)
                    .positiveText(R.string.ok)
                    .onPositive { _, _ -> activity?.finish() }
                    .negativeText(R.string.cancel)
                    .show()
        }
    }

    companion object {

        private val SAVE_LIST_ORIGINAL_ITEMS = "LIST_ORIGINAL_ITEMS"
    }
}

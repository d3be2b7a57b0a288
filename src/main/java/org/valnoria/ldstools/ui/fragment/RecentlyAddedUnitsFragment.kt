/*
 * Shows the recently used additional units in a list with sticky headers, and reloads them
 * whenever the unit table changes while the fragment is started. Units come from
 * AdditionalUnitManager.findAllUnits on a background pool and are handed to onLoadSuccess on the
 * UI context, which shows either the list or an empty message. The menu stores a sort order in
 * Prefs before reloading, or clears unstarred units after a confirmation dialog. A row click saves
 * a new last-touched time, records the selection in Prefs and closes the activity, while a star
 * click saves the starred flag.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.devbrackets.android.recyclerext.decoration.StickyHeaderDecoration

import javax.inject.Inject

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.dbtools.android.domain.DBToolsTableChangeListener
import org.dbtools.android.domain.DatabaseTableChange
import org.joda.time.DateTime
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager
import org.valnoria.ldstools.domain.additionalunit.SortOrder
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.adapter.RecentAdditionalUnitsAdapter
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.ui.ext.setVisible

class RecentlyAddedUnitsFragment : LDSToolsFragment() {

    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var dateUtil: DateUtil
    @Inject
    lateinit var additionalUnitManager: AdditionalUnitManager
    lateinit var adapter: RecentAdditionalUnitsAdapter
    /**
     * Each color is resolved once, on first access; if no context is attached at that moment, the
     * null result is cached and passed to the adapter as is.
     */
    private val defaultTextColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.default_text) } }
    private val subtitleTextColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.default_text_subtitle) } }
    private val purpleColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.purple_status) } }

    /**
     * Any table change reloads the whole list, using the sort order stored in prefs at that
     * moment.
     */
    private val tableChangeListener = object : DBToolsTableChangeListener {
        override fun onTableChange(databaseTableChange: DatabaseTableChange?) {
            loadData()
        }
    }

    override val layoutResourceId: Int
        get() = R.layout.fragment_recycler

    /**
     * Injecting in init fills the lateinit fields before onViewCreated and onStart read them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        this.view!!.findViewById<TextView>(R.id.empty_text).setText(R.string.sync_empty_recent_units)

        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // The listener is active only between onStart and onStop, so changes made while stopped
        // are not heard.
        additionalUnitManager.addTableChangeListener(tableChangeListener)
        // This load covers any changes missed while stopped and also provides the first data.
        loadData()
    }

    override fun onStop() {
        super.onStop()
        additionalUnitManager.removeTableChangeListener(tableChangeListener)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.menu_recent_additional_units, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.menu_sort_alphabetically -> {
                // The order is stored before loadData runs because the background query reads it
                // from prefs rather than taking a parameter.
                prefs.recentAdditionalUnitSortOrder = SortOrder.ALPHABETICAL
                loadData()
                true
            }
            R.id.menu_sort_newest_first -> {
                prefs.recentAdditionalUnitSortOrder = SortOrder.NEWEST
                loadData()
                true
            }
            R.id.menu_sort_oldest_first -> {
                prefs.recentAdditionalUnitSortOrder = SortOrder.OLDEST
                loadData()
                true
            }
            R.id.menu_clear_recent_units -> {
                onClearUnstarredUnits()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadData() {
        // The query runs on commonPool inside the UI coroutine, so onLoadSuccess touches the views
        // only on the UI context.
        addJob(launch(cc.ui) {
            val unitList = run(coroutineContext + cc.commonPool) { additionalUnitManager.findAllUnits(prefs.recentAdditionalUnitSortOrder) }
            onLoadSuccess(unitList)
        })
    }

    internal fun onLoadSuccess(list: List<AdditionalUnit>) {
        // The list here is never null, so this is simply an emptiness check.
        if (list.isNullOrEmpty()) {
            showEmpty()
        } else {
            view!!.findViewById<RecyclerView>(R.id.recycler_view).setVisible(true)
            view!!.findViewById<TextView>(R.id.empty_text).setVisible(false)
            // The adapter receives a mutable copy, not the list returned by the manager.
            adapter.setList(list.toMutableList())
        }
    }

    private fun onClearUnstarredUnits() {
        context?.run {
            MaterialDialog.Builder(this).run {
                title(R.string.sync_clear_recents_title)
                content(getString(R.string.sync_clear_recents_message))
                contentColorRes(R.color.default_text)
                positiveText(R.string.sync_clear_button)
                // Nothing reloads here directly; the list refreshes only through the table change
                // listener.
                onPositive { _, _ -> additionalUnitManager.clearAllUnstarredUnits() }
                negativeText(R.string.cancel)
                show()
            }
        }
    }

    private fun showEmpty() {
        view!!.findViewById<TextView>(R.id.empty_text).setVisible(true)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).setVisible(false)
    }

    private fun setupRecyclerView() {
        // The adapter is built with syncedAdditionalUnit, while a row click writes
        // selectedAdditionalUnit, a different preference.
        val selectedUnitNumber = prefs.syncedAdditionalUnit
        adapter = RecentAdditionalUnitsAdapter(selectedUnitNumber, defaultTextColorInt, subtitleTextColorInt, purpleColorInt, dateUtil).apply {

            setItemClickListener { unit ->
                addRecentUnit(unit)
            }

            setStarClickListener { unit, starred ->
                onStarClick(unit, starred)
            }
        }

        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        // The decoration takes the RecyclerView itself, so it must be added after the adapter is
        // attached.
        recyclerView.addItemDecoration(StickyHeaderDecoration(recyclerView))
    }

    private fun addRecentUnit(unit: AdditionalUnit) {
        addJob(launch(cc.commonPool) {
            // The timestamp is set and saved on the background job, while the selection and finish
            // below run at once without waiting for it.
            unit.lastTouched = DateTime.now()
            additionalUnitManager.save(unit)
        })

        // Update prefs with the new selected unit and finish activity
        prefs.selectedAdditionalUnit = unit.unitNumber
        activity?.finish()
    }

    private fun onStarClick(unit: AdditionalUnit, starred: Boolean) {
        addJob(launch(cc.commonPool) {
            // The flag is changed on the background thread just before the save, so the row's own
            // state and the database update together.
            unit.isStarred = starred
            additionalUnitManager.save(unit)
        })
    }

    companion object {
        /**
         * No arguments are passed, so the fragment reads everything it needs from injected prefs
         * and the manager.
         */
        @JvmStatic
        fun newInstance(): RecentlyAddedUnitsFragment {
            return RecentlyAddedUnitsFragment()
        }
    }
}

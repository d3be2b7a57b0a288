/*
 * Runs a screen of starred additional units, loading them from the database off the UI thread and
 * passing them to a view, and saving reordering, selection and star changes. init must be called
 * before any other method, because the view is lateinit. register adds a table change listener
 * that reloads the list unless the change comes from the presenter's own unstar save. unregister
 * cancels all jobs held in compositeJob and removes the listener.
 */
package org.valnoria.ldstools.ux.additionalunit.starred

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run
import org.dbtools.android.domain.DBToolsTableChangeListener
import org.dbtools.android.domain.DatabaseTableChange
import org.joda.time.DateTime
import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ux.additionalunit.sync.StarredAdditionalUnitContract
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class StarredAdditionalUnitPresenter(val prefs: Prefs,
                                      val additionalUnitManager: AdditionalUnitManager,
                                      val cc: CoroutineContextProvider) {

    private lateinit var view: StarredAdditionalUnitContract.View

    private val compositeJob = CompositeJob()

    // ids of rows saved by an unstar click, so their table change does not trigger a reload
    private val unstarredIdList = mutableListOf<Long>()

    /**
     * Each table change carries the changed row id, which decides whether a reload is needed.
     */
    private val tableChangeListener = object : DBToolsTableChangeListener {
        override fun onTableChange(change: DatabaseTableChange) {
            reloadDataIfNecessary(change.rowId)
        }
    }


    fun init(view: StarredAdditionalUnitContract.View) {
        this.view = view
    }

    fun register() {
        additionalUnitManager.addTableChangeListener(tableChangeListener)
    }

    fun unregister() {
        compositeJob.cancelAndClearAll()
        additionalUnitManager.removeTableChangeListener(tableChangeListener)
    }

    fun loadData() {
        compositeJob.add(launch(cc.ui) {
            // The query runs on the common pool context, and its result comes back on the ui
            // context before onLoadSuccess is called.
            onLoadSuccess(run(coroutineContext + cc.commonPool) { additionalUnitManager.findAllStarredUnits() })
        })
    }

    fun saveOrder(starredUnitsList: List<AdditionalUnit>) {
        compositeJob.add(launch(cc.commonPool) {
            try {
                // All position updates share one transaction, so a failure part way through ends
                // it unsuccessfully and rethrows rather than committing a partial order. For
                // example, list [A, B, C] writes positions 0, 1 and 2.
                additionalUnitManager.beginTransaction()
                var position = 0
                starredUnitsList.forEach {
                    additionalUnitManager.updatePosition(it.id, position++)
                }
            } catch (e: Throwable) {
                additionalUnitManager.endTransaction(false)
                throw e
            }
            additionalUnitManager.endTransaction(true)
        })
    }

    fun addUnit(selectedUnit: AdditionalUnit) {
        compositeJob.add(launch(cc.commonPool) {
            selectedUnit.lastTouched = DateTime.now()
            additionalUnitManager.save(selectedUnit)
        })

        // The preference and the close happen at once, without waiting for the background save.
        prefs.selectedAdditionalUnit = selectedUnit.unitNumber
        view.close()
    }

    fun onStarClick(item: AdditionalUnit, starred: Boolean, startedUnitList: MutableList<AdditionalUnit>) {
        view.removeItem(item)
        item.starred = starred
        unstarredIdList.add(item.id)
        additionalUnitManager.save(item)

        // The list still counts the removed item, so a list holding only that item, like [item],
        // also counts as empty.
        if (startedUnitList.isEmpty() || startedUnitList.size == 1 && startedUnitList[0] == item) {
            view.showEmpty()
        }

        view.showSnackbar(item)
    }

    fun undoStarClick(item: AdditionalUnit) {
        compositeJob.add(launch(cc.commonPool) {
            item.starred = true
            additionalUnitManager.save(item)
        })
    }

    private fun reloadDataIfNecessary(rowId: Long) {
        // remove is true only for a recorded id, and it consumes that one entry, so each unstar
        // save skips exactly one reload.
        if (!unstarredIdList.remove(rowId)) {
            loadData()
        }
    }

    internal fun onLoadSuccess(additionalUnits: List<AdditionalUnit>) {
        if (additionalUnits.isEmpty()) {
            view.showEmpty()
        } else {
            view.showAdditionalUnits(additionalUnits.toMutableList())
        }
    }
}

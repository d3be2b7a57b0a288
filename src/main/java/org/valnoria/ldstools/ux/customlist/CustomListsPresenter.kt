/*
 * Runs the custom-list screen: it reads ordered lists on a background pool and passes them to the
 * view on the UI context, and it saves a new order in one transaction and then schedules a sync.
 * It also reloads when bus events report a changed list or a finished sync. init must run before
 * any method that touches the view. register and unregister bracket bus delivery, and unregister
 * cancels every tracked job.
 */
package org.valnoria.ldstools.ux.customlist

import android.support.annotation.WorkerThread

import javax.inject.Inject

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.domain.customlist.CustomListManager
import org.valnoria.ldstools.domain.customlistview.CustomListView
import org.valnoria.ldstools.domain.customlistview.CustomListViewManager
import org.valnoria.ldstools.event.CustomListChangedEvent
import org.valnoria.ldstools.event.CustomListsUpdatedEvent
import org.valnoria.ldstools.job.Scheduler
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync
import org.valnoria.mobile.coroutine.CoroutineContextProvider

import pocketbus.Bus
import pocketbus.Subscribe

class CustomListsPresenter @Inject constructor(
        val bus: Bus,
        val customListViewManager: CustomListViewManager,
        val customListManager: CustomListManager,
        val customListServices: LDSCustomListSync,
        val scheduler: Scheduler,
        val cc: CoroutineContextProvider
) {

    /**
     * Collects launched jobs so that unregister can cancel them all together.
     */
    private val compositeJob = CompositeJob()
    private lateinit var view: CustomListsContract.View

    private var loadDataJob: Job? = null
    private var updateDbJob: Job? = null

    /**
     * Only a user-started refresh sets this, so the failure message appears only for syncs the
     * user asked for.
     */
    private var refreshRequested: Boolean = false

    fun init(view: CustomListsContract.View) {
        this.view = view
    }

    fun register() {
        bus.register(this)
    }

    fun unregister() {
        bus.unregister(this)
        compositeJob.cancelAndClearAll()
    }

    fun loadData() {
        // Cancelling the earlier load stops a slower, older query from overwriting newer results.
        loadDataJob?.cancel()
        loadDataJob = launch(cc.ui) {
            // The context carries the parent job, so cancelling loadDataJob also reaches this
            // query.
            val customListViews = run(coroutineContext + cc.commonPool) {
                customListViewManager.findListByOrder()
            }

            view.showCustomLists(customListViews)
        }
        loadDataJob?.let { compositeJob.add(it) }
    }

    fun userRefreshRequested() {
        refreshRequested = true

        customListServices.syncInBackground()
    }

    fun refresh() {
        customListServices.syncInBackground()
    }

    fun customListClicked(customListView: CustomListView) {
        view.openList(customListView)
    }

    fun customListOrderChanged(itemList: MutableList<CustomListView>) {
        // A newer ordering replaces any write that is still running.
        updateDbJob?.cancel()
        updateDbJob = launch(cc.ui) {
            run(coroutineContext + cc.commonPool) { updateDatabase(itemList) }

            // Immediately schedule a sync
            scheduler.scheduleCustomListSyncNow()
        }
        updateDbJob?.let { compositeJob.add(it) }
    }

    @WorkerThread
    internal fun updateDatabase(list: MutableList<CustomListView>) {
        val dbc = customListManager
        try {
            dbc.beginTransaction()
            // Each list's stored order is its position; for example, the third item is saved with
            // order 2.
            for (i in list.indices) {
                val customListView = list[i]
                customListManager.saveListOrder(customListView.id, i)
            }
        } catch (t: Throwable) {
            dbc.endTransaction(false)
            throw t
        }

        dbc.endTransaction(true)
    }

    @Subscribe
    fun handle(event: CustomListsUpdatedEvent) {
        loadData()
        // A finished sync clears the spinner whether it succeeded or failed.
        view.setRefreshing(false)
        if (refreshRequested) {
            refreshRequested = false
            if (!event.isSuccess) view.showLoadFailedMessage()
        }
    }

    @Subscribe
    fun handle(event: CustomListChangedEvent) {
        // Any single list change reloads the whole ordered list.
        loadData()
    }
}

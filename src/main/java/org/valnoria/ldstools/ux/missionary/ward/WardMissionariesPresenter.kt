/*
 * Loads the missionaries of the unit stored in prefs and passes the result to an attached view.
 * init must run before loadData or individualClicked, because the view is lateinit and reading it
 * earlier throws. loadData queries on the common pool, then onLoadFinished chooses the empty state
 * or the list. unregister cancels any load still pending.
 */
package org.valnoria.ldstools.ux.missionary.ward

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryView
import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryViewManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class WardMissionariesPresenter(
        val prefs: Prefs,
        val unitManager: LdsUnitManager,
        val wardMissionaryViewManager: WardMissionaryViewManager,
        val cc: CoroutineContextProvider
) {

    private lateinit var view: WardMissionariesContract.View
    /**
     * Holds each launched load so that unregister can cancel them together.
     */
    private val compositeJob = CompositeJob()

    fun init(view: WardMissionariesContract.View) {
        this.view = view
    }

    fun register() {}

    fun unregister() {
        // Cancels and forgets the tracked loads.
        compositeJob.cancelAndClearAll()
    }

    fun loadData() {
        compositeJob.add(launch(cc.ui) {
            // Query on the common pool, then report back on the UI context
            val missionaries = run(coroutineContext + cc.commonPool) { wardMissionaryViewManager.findAllFromUnit(prefs.currentUnitId) }
            onLoadFinished(missionaries)
        })
    }

    fun individualClicked(individualThumbnailImageView: IndividualThumbnailImageView) {
        view.showIndividual(individualThumbnailImageView)
    }

    internal fun onLoadFinished(missionaries: List<WardMissionaryView>) {
        // Zero missionaries calls showEmpty. Any other count hands the whole list to loadData, so
        // loadData never receives an empty list from here.
        if (missionaries.isEmpty()) {
            view.showEmpty()
        } else {
            view.loadData(missionaries)
        }
    }

}

/*
 * Loads the serving missionaries for the current unit and routes taps on a missionary to the
 * matching view action. init must supply the view first. loadData starts a coroutine on the UI
 * context, runs the stake check and the missionary query on a background pool, then shows either
 * the list or the empty state. Each launched job is collected so that unregister can cancel it.
 */
package org.valnoria.ldstools.ux.missionary.serving

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.domain.missionary.MissionaryManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.mobile.coroutine.CoroutineContextProvider

class ServingMissionariesPresenter(
        val prefs: Prefs,
        val unitManager: LdsUnitManager,
        val missionaryManager: MissionaryManager,
        val cc: CoroutineContextProvider) {

    /**
     * Set only by init, so a finished load or any click handler that runs before init throws an
     * uninitialized-property error.
     */
    private lateinit var view: ServingMissionariesContract.View
    private val compositeJob = CompositeJob()

    fun init(view: ServingMissionariesContract.View) {
        this.view = view
    }

    fun register() {
    }

    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    fun loadData() {
        compositeJob.add(launch(cc.ui) {

            // Adding the pool dispatcher to the current context keeps this coroutine's job, so
            // cancellation from unregister also reaches this block while the query runs off the UI
            // thread.
            val missionaries = run(coroutineContext + cc.CommonPool) {
                val isStake = unitManager.isStake(prefs.currentUnitId)
                missionaryManager.findAllServingMissionaries(prefs.currentUnitId, isStake)
            }

            onLoadFinished(missionaries)
        })
    }

    private fun onLoadFinished(missionaries: List<Missionary>) {
        if (missionaries.isEmpty()) {
            view.showEmpty()
        }
        else {
            view.loadData(missionaries)
        }
    }

    fun emailClicked(missionary: Missionary) {
        // A missionary with no email address produces no view call.
        missionary.emailAddress?.let {
            view.sendEmail(it, Parameter.EmailSourceValue.MISSIONARY)
        }
    }

    fun mapClicked(missionary: Missionary) {
        // A null mission name is passed on as an empty string.
        view.showMissionBoundaries(missionary.individualId, missionary.missionName ?: "")
    }

    fun missionaryClicked(missionary: Missionary) {
        view.showMissionaryPhoto(missionary.individualId)
    }

    fun addressClicked(missionary: Missionary) {
        // Null, empty or whitespace-only addresses are ignored; the elvis below only satisfies the
        // non-null parameter type.
        if (!missionary.missionAddress.isNullOrBlank()) {
            view.showMissionAddress(missionary.missionAddress ?: "")
        }
    }
}

/*
 * Presents a list of missionary referrals and its actions, driven by a view that must be supplied
 * through init before any other call. Loading reads referrals from the database on a background
 * pool, then attaches each referral's missionaries through the link records. When online, a sync
 * runs and the list is reloaded only if that sync reports a change. Removal calls the web service
 * first and deletes the local row only on success. Every coroutine is added to one CompositeJob,
 * so unregister cancels all work still running.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import kotlin.coroutines.experimental.CoroutineContext
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run
import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.domain.missionary.MissionaryManager
import org.valnoria.ldstools.domain.referral.Referral
import org.valnoria.ldstools.domain.referral.ReferralManager
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionaryManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.sync.MissionaryReferralsSync
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.missionary.MissionaryReferralService
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.util.LdsNetworkUtil
import timber.log.Timber

class MissionaryReferralListPresenter
constructor(
    val prefs: Prefs,
    val cc: CoroutineContextProvider,
    val missionaryReferralService: MissionaryReferralService,
    val networkUtil: LdsNetworkUtil,
    val webserviceUtil: WebserviceUtil,
    val missionaryReferralSync: MissionaryReferralsSync,
    val referralManager: ReferralManager,
    val referralMissionaryManager: ReferralMissionaryManager,
    val missionaryManager: MissionaryManager
) {
    // Holds every job launched here so unregister can cancel them together and no view callback
    // arrives after teardown.
    private val compositeJob = CompositeJob()
    // Calling any view method before init throws UninitializedPropertyAccessException.
    private lateinit var view: MissionaryReferralListContract.View

    // Set before a user refresh is launched and cleared when it ends, so a loadData finishing in
    // between leaves the user's spinner running.
    internal var userInitiatedRefreshInProgress: Boolean = false

    fun init(view: MissionaryReferralListContract.View) {
        this.view = view

    }

    fun register() {

    }

    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    // Shows cached rows first, then syncs without forcing when online, so the list appears before
    // any network result.
    fun loadData() {
        view.startRefreshSpinner()

        compositeJob.add(launch(cc.ui) {
            val isConnected = run(coroutineContext + cc.commonPool) { networkUtil.isConnected() }
            loadFromDatabase(coroutineContext, isConnected)

            if (isConnected) {
                refreshData(coroutineContext, forceCheck = false)
            }

            // If a user refresh started meanwhile, its own coroutine stops the spinner when it
            // finishes.
            if (!userInitiatedRefreshInProgress) {
                view.cancelRefreshSpinner()
            }
        })
    }

    fun onPhoneClick(referral: Referral) {
        view.dialPhone(referral.missionaryPhone ?: "", Parameter.PhoneSourceValue.MISSIONARY_REFERRAL)
    }

    fun onEmailClick(referral: Referral) {
        view.sendEmail(referral.missionaryEmail ?: "", Parameter.EmailSourceValue.MISSIONARY_REFERRAL)
    }

    fun onMessageClick(referral: Referral) {
        view.sendMessage(referral.missionaryPhone ?: "", Parameter.PhoneSourceValue.MISSIONARY_REFERRAL)
    }

    fun onReferralClick(referral: Referral) {
        view.showReferralDetails(referral)
    }

    fun onRemoveReferralClick(referral: Referral) {
        view.showRemoveReferralConfirmation { onRemoveReferralConfirmed(referral) }
    }

    // Runs only from the confirmation callback; the view changes happen on the ui context after
    // the background work returns.
    private fun onRemoveReferralConfirmed(referral: Referral) {
        compositeJob.add(launch(cc.ui) {
            val successful = run(cc.commonPool) {
                val successful = callRemoveReferralService(referral)
                // The local row is deleted only after the server accepts the removal, so a failed
                // call leaves the list and the database unchanged.
                if (successful) {
                    referralManager.delete(referral.id)
                }
                successful
            }
            if (successful) {
                view.removeItem(referral)
                view.showReferralRemovedSuccess()
            } else {
                Timber.e("Service call failed to remove missionary referral - " + referral.fullName)
                view.showReferralRemovedFail()
            }
        })
    }

    private suspend fun callRemoveReferralService(referral: Referral): Boolean {
        return run(cc.commonPool) {
            val response = webserviceUtil.executeServiceCall(missionaryReferralService.deleteReferral(referral.personId))
            // A null response and a non-success status both count as failure.
            response != null && response.isSuccessful
        }
    }

    fun itemRemoved(adapterItemCount: Int) {
        // The add-button coaching shows once the adapter has no items left.
        if (adapterItemCount < 1) {
            view.showAddButtonCoaching()
        }
    }

    fun userInitiatedRefresh(newReferralPersonGuid: String? = null) {
        // Set synchronously, before the coroutine starts, so a loadData already in flight sees it.
        userInitiatedRefreshInProgress = true
        compositeJob.add(launch(cc.ui) {
            refreshData(coroutineContext, forceCheck = true, newReferralPersonGuid = newReferralPersonGuid)
            userInitiatedRefreshInProgress = false
            view.cancelRefreshSpinner()
        })
    }

    // The guid is passed on so the reloaded list can scroll to the new referral.
    fun newReferralSubmitted(newReferralPersonGuid: String?) {
        view.showReferralSubmittedSuccess()
        view.startRefreshSpinner()
        userInitiatedRefresh(newReferralPersonGuid)
    }

    private suspend fun loadFromDatabase(context: CoroutineContext, isConnected: Boolean, newReferralPersonGuid: String? = null) {
        val referrals = run(context + cc.commonPool) {
            val referrals = referralManager.findAllReferralsLatestFirst()
            val referralMissionaryList = referralMissionaryManager.findAllForReferralIds(referrals)
            // Link rows are grouped once by referral id, so each referral needs one map lookup and
            // not a scan. For example, rows (r1,m1), (r1,null) and (r2,m2) give r1 the list [m1]
            // and r2 the list [m2], because mapNotNull drops the null missionary id.
            val groupedReferralMissionaries = referralMissionaryList.groupBy { it.referralId }
            referrals.forEach { referral ->
                val missionaryIdList = groupedReferralMissionaries[referral.id]?.mapNotNull { it.missionaryId } ?: emptyList()
                val missionaryList = missionaryManager.findAllMissionaries(missionaryIdList)
                referral.missionaryList = missionaryList
            }
            referrals
        }
        onLoadSuccess(referrals, isConnected, newReferralPersonGuid)
    }

    // Syncs when online and reloads the list from the database only if the sync changed something
    private suspend fun refreshData(context: CoroutineContext, forceCheck: Boolean, newReferralPersonGuid: String? = null) {
        val isConnected = run(context + cc.commonPool) { networkUtil.isConnected() }
        val updated = run(context + cc.commonPool) {
            if (isConnected) missionaryReferralSync.sync(forceCheck, false) else false
        }
        // The offline message is hidden whenever the device is online, even if the sync changed
        // nothing and no reload follows.
        if (isConnected)
            view.hideOfflineMessage()
        if (!updated) {
            return
        }
        loadFromDatabase(context, isConnected, newReferralPersonGuid)
    }

    private fun onLoadSuccess(referrals: List<Referral>, isConnected: Boolean, newReferralPersonGuid: String?) {
        // Empty and online shows the coaching prompt. Empty and offline shows a blank screen with
        // a connection notice. A non-empty list offline is still shown, with a warning that data
        // may be missing.
        if (referrals.isEmpty() && isConnected) {
            view.hideOfflineMessage()
            view.showAddButtonCoaching()
        } else if (referrals.isEmpty() && !isConnected) {
            view.showDataConnectionRequiredMessage()
            view.showBlankScreen()
        } else if (referrals.isNotEmpty()) {
            if (isConnected) {
                view.hideOfflineMessage()
            } else {
                view.showDataMayBeMissingMessage()
            }
            view.showReferrals(referrals, newReferralPersonGuid)
            // Scrolls to the first referral whose personId equals the submitted guid. With no
            // match indexOfFirst returns -1, so there is no scroll.
            val index = referrals.indexOfFirst { referral ->
                referral.personId == newReferralPersonGuid
            }
            if (index >= 0) {
                view.scrollToPosition(index)
            }
        }
    }

}

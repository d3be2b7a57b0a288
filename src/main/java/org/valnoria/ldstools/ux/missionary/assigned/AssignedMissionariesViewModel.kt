/*
 * Keeps one unit id and turns it into a live list of assigned missionary groups, then turns taps
 * on a group into one-shot events for the screen. Nothing loads until loadUnit is called. Each new
 * id swaps the data source through switchMap. The query runs on a background context and picks the
 * stake or ward query for the unit. The click handlers read only the group passed in and emit an
 * id, a missionary, a phone number or an email list.
 */
package org.valnoria.ldstools.ux.missionary.assigned

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import org.dbtools.android.domain.DBToolsLiveData
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.domain.missionary.MissionaryManager
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent

class AssignedMissionariesViewModel(
    private val unitManager: LdsUnitManager,
    private val missionaryManager: MissionaryManager,
    private val cc: CoroutineContextProvider
) : ViewModel() {

    /**
     * This is the switchMap trigger, so missionaryList stays empty until loadUnit assigns it.
     */
    private val unitId = MutableLiveData<Long>()

    val missionaryClicked = SingleLiveEvent<Long>()
    val mapClicked = SingleLiveEvent<Missionary>()
    val messageClicked = SingleLiveEvent<String>()
    val phoneClicked = SingleLiveEvent<String>()
    val showMissionaryPhoneNumbersClicked = SingleLiveEvent<Long>()
    val emailClicked = SingleLiveEvent<List<String>>()

    /**
     * Each new id drops the previous source for a fresh query; a null id maps to AbsentLiveData
     * instead of a query.
     */
    val missionaryList: LiveData<List<List<Missionary>>> = Transformations.switchMap(unitId) { id ->
        if (id == null) {
            AbsentLiveData.create()
        } else {
            loadMissionaryList(id)
        }
    }

    fun loadUnit(unitId: Long) {
        // check to see if already passed this id (if so, do nothing)
        if (this.unitId.value == null || this.unitId.value != unitId) {
            this.unitId.value = unitId
        }
    }

    fun onMissionaryClicked(missionary: Missionary) {
        missionaryClicked.value = missionary.individualId
    }

    /**
     * An empty group emits nothing; only the first missionary is sent, even when the group has
     * more.
     */
    fun onMapClicked(missionaries: List<Missionary>) {
        val first = missionaries.firstOrNull()

        first?.also {
            mapClicked.value = it
        }
    }

    fun onMessageClicked(missionaries: List<Missionary>) {
        with(missionaries) {
            //if the 2 missionaries have a different office number, show the 'show phone numbers' dialog
            if (map { it.missionPhone }.toSet().size > 1) {
                firstOrNull()?.prosAreaId?.also {
                    showMissionaryPhoneNumbersClicked.value = it
                }
            } else {
                // Nothing is emitted if the list is empty or the first missionary has no
                // missionPhone.
                firstOrNull()?.missionPhone?.also { messageClicked.value = it }
            }
        }
    }

    fun onPhoneClicked(missionaries: List<Missionary>) {
        with(missionaries) {
            //if the 2 missionaries have a different office number, show the 'show phone numbers' dialog
            if (map { it.missionPhone }.toSet().size > 1) {
                firstOrNull()?.prosAreaId?.also {
                    showMissionaryPhoneNumbersClicked.value = it
                }
            } else {
                firstOrNull()?.missionPhone?.also { phoneClicked.value = it }
            }
        }
    }

    fun onEmailClicked(missionaries: List<Missionary>) {
        // Null addresses are skipped, and the event still fires with an empty list when nobody has
        // an email.
        val emailList = mutableListOf<String>()
        missionaries.forEach { it.emailAddress?.also { email -> emailList += email } }

        emailClicked.value = emailList
    }

    /**
     * The block runs on cc.commonPool, and missionaryManager is passed as the source this LiveData
     * is tied to.
     */
    private fun loadMissionaryList(unitId: Long): LiveData<List<List<Missionary>>> = DBToolsLiveData.toLiveData(cc.commonPool, listOf(missionaryManager)) {
        // Stake units use the stake query; any other unit uses the ward query.
        if (unitManager.isStake(unitId)) {
            missionaryManager.findAllAssignedMissionariesStake(unitId)
        } else {
            missionaryManager.findAllAssignedMissionariesWard(unitId)
        }
    }
}

/*
 * Publishes the tip list for whichever version id was last set. setVersionId stores the id in
 * versionIdLiveData, and switchMap then points tipsList at a new query built by loadTipList for
 * that id.
 */
package org.valnoria.ldstools.ux.tips.pages.tip

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import org.dbtools.android.domain.DBToolsLiveData
import org.valnoria.ldstools.domain.tip.Tip
import org.valnoria.ldstools.domain.tip.TipManager
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData

class TipViewModel(private val cc: CoroutineContextProvider,
                   private val tipManager: TipManager) : ViewModel() {

    private val versionIdLiveData = MutableLiveData<Long>()

    val tipsList: LiveData<List<Tip>> = Transformations.switchMap(versionIdLiveData) { versionId ->
        if (versionId == null) {
            // With no id set yet, observers get AbsentLiveData and no query runs.
            AbsentLiveData.create()
        } else {
            loadTipList(versionId)
        }
    }

    fun setVersionId(versionId: Long) {
        // Setting the same id again is ignored, so switchMap doesn't throw away and rebuild the
        // current query.
        if (versionIdLiveData.value == null || versionId != versionIdLiveData.value) {
            versionIdLiveData.value = versionId
        }
    }

    private fun loadTipList(versionId: Long): LiveData<List<Tip>> {
        // tipManager.findAllByVersionId runs on cc.commonPool rather than the caller's thread.
        return DBToolsLiveData.toLiveData(cc.commonPool, listOf(tipManager)) {
            tipManager.findAllByVersionId(versionId)
        }
    }
}

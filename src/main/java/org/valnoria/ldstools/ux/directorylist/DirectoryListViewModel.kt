/*
 * Drives a directory list screen. Callers push filter text, unit number and list preference
 * through setArguments, which stores them as one SearchData value. directoryListLiveData swaps to
 * a fresh database query for each distinct value, runs it off the main thread, and groups the rows
 * under first-letter headers. Click, long-click, sort and focus handlers only post one-shot
 * events, analytics or a preference write. They never change the list directly.
 */
package org.valnoria.ldstools.ux.directorylist

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import org.dbtools.android.domain.DBToolsLiveData
import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.domain.DirectoryItem
import org.valnoria.ldstools.domain.GeneralSearchFilter
import org.valnoria.ldstools.domain.GeneralSearchManager
import org.valnoria.ldstools.domain.directorysearchresult.DirectorySearchResult
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.model.component.DirectoryHousehold
import org.valnoria.ldstools.model.component.DirectoryHouseholdWithInfo
import org.valnoria.ldstools.model.component.DirectoryIndividual
import org.valnoria.ldstools.model.component.DirectoryIndividualWithInfo
import org.valnoria.ldstools.model.component.DirectoryItemHolder
import org.valnoria.ldstools.prefs.DirectoryListPref
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class DirectoryListViewModel(
        private val cc: CoroutineContextProvider,
        private val individualManager: IndividualManager,
        private val householdManager: HouseholdManager,
        private val prefs: Prefs,
        private val unitManager: LdsUnitManager,
        private val searchManager: GeneralSearchManager,
        private val analytics: Analytics
) : ViewModel() {

    /**
     * Data-class equality lets setArguments ignore a call whose three values all match the current
     * ones.
     */
    private data class SearchData(val searchText: String, val unitNumber: Long, val directoryListPref: DirectoryListPref?) {
        val isFilterActive: Boolean
            get() = searchText.isNotBlank()

        /**
         * True only when a previous value exists and the unit, the preference or the household
         * mode differs. A first call (null) yields false. With a HOUSEHOLDS preference, typing "a"
         * into empty text flips householdView from true to false, so it yields true. A text change
         * under any other preference yields false.
         */
        fun refreshScreen(oldData: SearchData?): Boolean =
                oldData?.let {
                    unitNumber != it.unitNumber ||
                            directoryListPref != it.directoryListPref ||
                            householdView() != it.householdView()
                }
                        ?: false

        /**
         * Any non-blank search text forces individual rows, even when the preference is
         * HOUSEHOLDS.
         */
        fun householdView(): Boolean = directoryListPref == DirectoryListPref.HOUSEHOLDS && !isFilterActive
    }
    private val searchDataLiveData = MutableLiveData<SearchData>()

    /**
     * switchMap drops the previous query LiveData on each new emission, so only the latest
     * SearchData feeds the list.
     */
    val directoryListLiveData: LiveData<List<ListItemWithHeader<DirectoryItemHolder, String>>> = Transformations.switchMap(searchDataLiveData) {
        if (it == null) {
            AbsentLiveData.create()
        }
        else {
            loadData(it)
        }
    }

    val showHouseholdLiveEvent = SingleLiveEvent<Long>()
    val showIndividualLiveEvent = SingleLiveEvent<IndividualThumbnailImageView>()
    val showHouseholdBottomSheetLiveEvent = SingleLiveEvent<DirectoryItem>()
    val showIndividualBottomSheetLiveEvent = SingleLiveEvent<DirectoryItem>()
    val pinAppBarLiveEvent = SingleLiveEvent<Boolean>()
    val clearFilterLiveEvent = SingleLiveEvent<Void>()
    val clearDirectoryListLiveEvent = SingleLiveEvent<Void>()

    fun setArguments(filterText: String, unitNumber: Long, directoryListPref: DirectoryListPref?) {
        val newSearchData = SearchData(filterText, unitNumber, directoryListPref)

        // The pin and clear events must be posted before the value is replaced, because
        // refreshScreen compares against the old value still held here.
        if (newSearchData != searchDataLiveData.value) {
            pinAppBarLiveEvent.value = newSearchData.isFilterActive

            if (newSearchData.refreshScreen(searchDataLiveData.value)) {
                clearDirectoryListLiveEvent.call()
            }

            searchDataLiveData.value = newSearchData
        }
    }

    /**
     * The block runs on cc.commonPool, and its result is delivered as LiveData.
     */
    private fun loadData(searchData: SearchData) = DBToolsLiveData.toLiveData(cc.commonPool, listOf<RxKotlinAndroidBaseManagerWritable>(individualManager, householdManager)) {
        val isStake = unitManager.isStake(searchData.unitNumber)
        val stakeId = unitManager.findStakeIdByUnitId(searchData.unitNumber)

        val filter = GeneralSearchFilter().apply {
            // The list type comes from prefs when the query runs, while searchData's preference
            // only affects the refresh check and the row type.
            this.directoryListType = prefs.directoryListPref
            this.stakeId = stakeId
            this.unitId = searchData.unitNumber
            this.textContaining = searchData.searchText
        }

        // a header row is inserted whenever the first letter of the title changes
        searchManager.findAllSearch(filter)?.map { item ->
            when {
                // Order matters: an active filter wins over household mode, and stake units get
                // household rows with extra info.
                searchData.isFilterActive -> DirectoryIndividualWithInfo(item)
                searchData.householdView() && isStake -> DirectoryHouseholdWithInfo(item)
                searchData.householdView() && !isStake -> DirectoryHousehold(item)
                else -> DirectoryIndividual(item)
            }
        }?.flatMapWithHeaders({ getHeaderId(it) }, { getHeaderCharacter(it) }) { it } ?: emptyList()
    }

    /**
     * Items whose titles share an uppercase first letter share one header id. Null or blank titles
     * map to "", whose hash is 0.
     */
    private fun getHeaderId(holder: DirectoryItemHolder): Long = getHeaderCharacter(holder).hashCode().toLong()

    private fun getHeaderCharacter(holder: DirectoryItemHolder): String = getFirstCharacter(holder.item.directoryItemTitle)

    private fun getFirstCharacter(s: String?): String {
        return when {
            // Null and blank titles both yield "", so they group under one empty header.
            s == null -> ""
            s.isNullOrBlank() -> ""
            else -> s[0].toString().toUpperCase()
        }
    }

    fun individualClicked(view: IndividualThumbnailImageView?) {
        view?.run { showIndividualLiveEvent.value = this }
    }

    fun householdClicked(directoryItem: DirectoryItem) {
        // Only a DirectorySearchResult with a non-null householdId posts an event. Any other item
        // is ignored.
        when (directoryItem) {
            is DirectorySearchResult -> directoryItem.householdId?.also { showHouseholdLiveEvent.value = it }
        }
    }

    /**
     * Returning true tells the long-click listener the event was consumed.
     */
    fun individualLongClicked(directoryItem: DirectoryItem): Boolean {
        showIndividualBottomSheetLiveEvent.value = directoryItem
        return true
    }

    fun householdLongClicked(directoryItem: DirectoryItem): Boolean {
        showHouseholdBottomSheetLiveEvent.value = directoryItem
        return true
    }

    fun sortOrderClicked(directoryListPref: DirectoryListPref) {
        // Compared with the last pushed preference, so re-selecting the current sort sends no
        // analytics and no events.
        if (directoryListPref != searchDataLiveData.value?.directoryListPref) {
            analytics.postEvent("Directory Sort Changed", mapOf("Sort Option" to directoryListPref.name))
            prefs.directoryListPref = directoryListPref
            // Clearing the filter leaves the screen to call setArguments again with the new
            // preference.
            clearFilterLiveEvent.call()
        }
    }

    fun searchFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            analytics.postEvent("Search Directory")
        }
    }

}

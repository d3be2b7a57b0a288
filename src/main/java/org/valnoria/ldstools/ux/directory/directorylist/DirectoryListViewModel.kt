/*
 * Turns search text, the current unit and the saved list preference into paged directory rows,
 * with a letter header wherever the first letter of the sort name changes. The three inputs are
 * combined into SearchData, and each combination drives a repository paging query whose items are
 * mapped to UiModel variants. When the unit, the sort preference or the household-view state
 * changes, ClearDirectoryList is sent so the screen can reset. Clicks, long clicks and sort
 * changes become Event values on eventChannel.
 */
package org.valnoria.ldstools.ux.directory.directorylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.member.directory.DirectoryItem
import org.valnoria.ldstools.model.prefs.DirectoryListPref
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class DirectoryListViewModel(
    private val directoryRepository: DirectoryRepository,
    unitRepository: UnitRepository,
    private val prefs: Prefs,
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Holds the last combined SearchData so the next emission can be compared with it; it is null
     * until the first emission.
     */
    private var previousSearchData: SearchData? = null

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val searchTextFlow = MutableStateFlow("")

    /**
     * Each new unit id replaces the previous lookup, so only the latest unit's data flows on.
     */
    private val currentUnitFlow = userPrefs.currentUnitIdFlow
        .flatMapLatest(unitRepository::findByUnitNumberFlow)

    /**
     * Emits whenever any of the three inputs changes. Typing more text alone does not clear the
     * list. In households mode, though, the first non-blank character switches householdView off
     * and so does trigger a clear.
     */
    private val searchData = combine(
        searchTextFlow,
        currentUnitFlow,
        prefs.directoryListPrefStateFlow,
        ::SearchData,
    )
        .onEach { searchData ->
            if (searchData.refreshScreen(previousSearchData))
                _eventChannel.sendAsync(Event.ClearDirectoryList)

            previousSearchData = searchData
        }

    /**
     * A new search cancels the running query. The mapped pages are cached in viewModelScope, and
     * the upstream work runs on the IO dispatcher.
     */
    val directoryListPagedDataFlow: Flow<PagingData<UiModel>>
        get() = searchData
            .flatMapLatest { searchData ->
                directoryRepository.findPagingDirectory(
                    directoryListPref = searchData.directoryListPref,
                    currentUnit = searchData.unit,
                    searchFilter = searchData.searchText,
                )
                    .mapLatest { searchData to it }
            }
            .mapLatest { (searchData, pagingData) ->
                pagingData.map { directoryItem ->
                    when {
                        // The row type is chosen per item. In households view with a stake unit
                        // the row is HouseholdWithInfo, and in households view otherwise it is
                        // Household. Anything else is Individual. For example, HOUSEHOLDS with
                        // search "sm" gives householdView false, so the row is Individual(item,
                        // true).
                        searchData.householdView() && searchData.unit?.isStakeUnit() == true -> UiModel.HouseholdWithInfo(
                            directoryItem,
                        )

                        searchData.householdView() -> UiModel.Household(directoryItem)
                        else -> UiModel.Individual(directoryItem, searchData.isFilterActive)
                    }
                }
            }
            .mapLatest { pagingData ->
                pagingData.insertSeparators { before: UiModel?, after: UiModel? ->
                    when {
                        // With no following item there is no trailing header. A header goes before
                        // the first item and between neighbours whose letters differ. For example,
                        // "Adams" then "Baker" gets Header("B") between them.
                        after == null -> null
                        before == null -> UiModel.Header(after.headerText)
                        before.headerText != after.headerText -> UiModel.Header(after.headerText)
                        else -> null
                    }
                }
            }
            .cachedIn(viewModelScope)
            .flowOn(Dispatchers.IO)

    /**
     * Pins the app bar while the search text has any non-whitespace character.
     */
    val pinAppBarFlow: Flow<Boolean>
        get() = searchTextFlow.mapLatest { it.isNotBlank() }

    val selectedUnitChangedFlow: StateFlow<Long>
        get() = userPrefs.currentUnitIdFlow

    fun setSearchText(searchText: String) {
        searchTextFlow.value = searchText
    }

    sealed class UiModel(val headerText: String) {
        data class Header(val text: String) : UiModel(text)
        data class Individual(val directoryItem: DirectoryItem, val showAdditionalInfo: Boolean) :
            UiModel(directoryItem.getHeaderText())

        data class Household(val directoryItem: DirectoryItem) : UiModel(directoryItem.getHeaderText())
        data class HouseholdWithInfo(val directoryItem: DirectoryItem) : UiModel(directoryItem.getHeaderText())
    }

    sealed class Event {
        class ShowHousehold(val uuid: String) : Event()
        class ShowIndividual(val view: IndividualThumbnailImageView) : Event()
        class ShowHouseholdBottomSheet(val household: DirectoryItem) : Event()
        class ShowIndividualBottomSheet(val individual: DirectoryItem) : Event()
        object ClearFilter : Event()
        object ClearDirectoryList : Event()
    }

    /**
     * A null view sends nothing.
     */
    fun individualClicked(individualThumbnailImageView: IndividualThumbnailImageView?) {
        individualThumbnailImageView?.let { _eventChannel.sendAsync(Event.ShowIndividual(it)) }
    }

    fun householdClicked(directoryItem: DirectoryItem) {
        _eventChannel.sendAsync(Event.ShowHousehold(directoryItem.uuid))
    }

    /**
     * Returns true so the long click counts as handled.
     */
    fun individualLongClicked(directoryItem: DirectoryItem): Boolean {
        _eventChannel.sendAsync(Event.ShowIndividualBottomSheet(directoryItem))
        return true
    }

    fun householdLongClicked(directoryItem: DirectoryItem): Boolean {
        _eventChannel.sendAsync(Event.ShowHouseholdBottomSheet(directoryItem))
        return true
    }

    /**
     * Does nothing when the chosen preference equals the stored one. Otherwise it logs, saves,
     * then asks the UI to clear its filter.
     */
    fun sortOrderClicked(directoryListPref: DirectoryListPref) {
        if (directoryListPref != prefs.directoryListPref) {
            analytics.logEvent("Directory Sort Changed", Analytics.DirectorySortChanged.getParams(directoryListPref.name))
            prefs.directoryListPref = directoryListPref
            _eventChannel.sendAsync(Event.ClearFilter)
        }
    }

    /**
     * Only gaining focus is logged.
     */
    fun searchFocusChanged(inFocus: Boolean) {
        if (inFocus) {
            analytics.logEvent("Search Directory")
        }
    }

    private data class SearchData(
        val searchText: String,
        val unit: ChurchUnit?,
        val directoryListPref: DirectoryListPref,
    ) {
        val isFilterActive
            get() = searchText.isNotBlank()

        /**
         * Returns false on the first emission, since there is nothing to compare. Units are
         * compared by unitNumber, so two null units count as equal.
         */
        fun refreshScreen(previousSearchData: SearchData?) = previousSearchData?.let {
            unit?.unitNumber != it.unit?.unitNumber ||
                    directoryListPref != it.directoryListPref ||
                    householdView() != it.householdView()
        } ?: false

        /**
         * True only for the HOUSEHOLDS preference with blank search text; any search falls back to
         * individual rows.
         */
        fun householdView() = directoryListPref == DirectoryListPref.HOUSEHOLDS && !isFilterActive
    }

    companion object {
        /**
         * Uses the first character of sortName, uppercased in the default locale, so "smith" gives
         * "S". An empty sortName gives "".
         */
        private fun DirectoryItem.getHeaderText() = sortName.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""
    }
}

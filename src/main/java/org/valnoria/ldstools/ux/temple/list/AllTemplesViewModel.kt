/*
 * Drives a searchable temple list screen. The current filter text is switched into the
 * repository's temple stream, and every response updates the loading and empty-state flows. Only
 * data responses go on to become a list with header rows inserted wherever the header id changes.
 * A non-forced refresh starts at construction and can be rerun later. A click on a temple sends an
 * event carrying its unit number, and search text that reaches a minimum length is logged to
 * analytics.
 */
package org.valnoria.ldstools.ux.temple.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.EmptyStateMode
import org.valnoria.ldstools.model.db.temple.detail.SimpleTempleInfo
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isData
import org.valnoria.mobile.ext.isFetcher
import org.valnoria.mobile.ext.isLoading
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class AllTemplesViewModel(
    private val templeRepository: TempleRepository,
    private val networkUtil: NetworkUtil,
    private val analytics: Analytics,
) : ViewModel() {

    companion object {
        /**
         * Shorter filters still filter the list; this length only gates the analytics logging in
         * onFilter.
         */
        const val MIN_FILTER_SIZE = 3
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Starts empty, so the first collection asks the repository with an empty filter; each new
     * value cancels the previous repository stream through transformLatest.
     */
    private val filterArgs = MutableStateFlow("")

    private val _isLoadingFlow = MutableStateFlow(false)

    private val _emptyStateFlow = MutableStateFlow(EmptyStateMode.DISABLED)

    val templesFlow: Flow<List<ListItemWithHeader<SimpleTempleInfo, String>>> =
        filterArgs.transformLatest { filter ->
            emitAll(templeRepository.getTemplesList(filter))
        }
            .onEach {
                // These side effects run on every response, including loading and error ones,
                // before the filterIsInstance below drops everything except data.
                setLoadingSpinnerVisibility(it)
                setEmptyStateVisibility(it)
            }
            .filterIsInstance<StoreResponse.Data<List<SimpleTempleInfo>>>()
            .mapLatest { response ->
                //Create headers
                var header: String? = null
                // Both trackers start as null, so a header row is added each time headerId
                // changes; for example, ids 1, 1, 2 give a header before the first and third
                // items, and if the first item's id is null no header row is added for it.
                var headerId: Long? = null
                val itemsWithHeaders = mutableListOf<ListItemWithHeader<SimpleTempleInfo, String>>()
                response.value.forEach { templeInfo ->
                    if (headerId != templeInfo.headerId) {
                        header = templeInfo.header
                        headerId = templeInfo.headerId
                        if (header != null) {
                            // Header rows carry no item, so a click on one reaches onTempleClick
                            // with null and is ignored.
                            itemsWithHeaders.add(ListItemWithHeader<SimpleTempleInfo, String>(item = null, headerString = header, headerId = 2))
                        }
                    }

                    // Each item also carries the current header text, which is null until a
                    // non-null header has been seen.
                    itemsWithHeaders.add(ListItemWithHeader(item = templeInfo, headerString = header))
                }

                itemsWithHeaders
            }
            .flowOn(Dispatchers.IO)

    /**
     * True whenever the filter holds any non-whitespace text.
     */
    val lockSearchBarFlow: Flow<Boolean> = filterArgs
        .mapLatest { it.isNotBlank() }

    val isLoadingFlow: StateFlow<Boolean> = _isLoadingFlow

    val emptyStateFlow: StateFlow<EmptyStateMode> = _emptyStateFlow

    init {
        refreshTemplesList(false)
    }

    internal fun setLoadingSpinnerVisibility(storeResponse: StoreResponse<List<SimpleTempleInfo>>) {
        // The spinner shows only while the fetcher is loading, not while data is read from another
        // origin.
        val isLoading = storeResponse.isLoading && storeResponse.origin.isFetcher
        _isLoadingFlow.value = isLoading
    }

    private fun setEmptyStateVisibility(storeResponse: StoreResponse<List<SimpleTempleInfo>>) {
        // Non-data responses leave the empty state as it was. Empty or null data shows NO_NETWORK
        // when there is no connection and NO_CONTENT otherwise.
        if (storeResponse.isData) {
            val isEmpty = storeResponse.dataOrNull().isNullOrEmpty()
            _emptyStateFlow.value = when {
                isEmpty.not() -> {
                    EmptyStateMode.DISABLED
                }

                isEmpty && !networkUtil.isConnected() -> {
                    EmptyStateMode.NO_NETWORK
                }

                else -> {
                    EmptyStateMode.NO_CONTENT
                }
            }
        }
    }

    fun onFilter(filter: String) {
        filterArgs.value = filter
        if (filter.length >= MIN_FILTER_SIZE) {
            analytics.logEvent(
                subject = "Temple Search",
                params = Analytics.TempleSearch.getParams(filter)
            )
        }
    }

    fun onTempleClick(templeInfo: SimpleTempleInfo?) {
        templeInfo?.also {
            _eventChannel.sendAsync(Event.ShowTemple(it.unitNumber))
        }
    }

    /**
     * Defaults to a forced refresh; only the init call passes false. It runs in viewModelScope, so
     * it is cancelled along with the ViewModel.
     */
    fun refreshTemplesList(force: Boolean = true) {
        viewModelScope.launch {
            templeRepository.refreshTemplesList(force)
                .collectRefreshFlow { setLoadingSpinnerVisibility(it) }
        }
    }


    sealed class Event {
        class ShowTemple(val unitNumber: Long) : Event()
    }
}

/*
 * Exposes the members without a ministering assignment for the unit number and ministering type
 * read from saved state, as a list split into sections by the first character of each display
 * name. Search text in `filter` drives `unassignedFlow`, which builds the sectioned list and
 * caches it in `data` for `getListItems`. Both that flow and `refreshData` update one shared
 * loading flag. Clicks become `Event`s sent through `eventChannel`, and a non-forced refresh
 * starts as soon as the model is created.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.ministering.DisplayUnassigned
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel
import org.valnoria.ldstools.ui.binding.IndividualViewWithThumbnail
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class MinisteringUnassignedViewModel @ViewModelInject constructor(
    private val ministeringRepository: MinisteringRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel(), IndividualThumbnailViewModel {

    private val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    val type: MinisteringType by savedStateHandle.requireSavedState("type")

    /**
     * Last list built by `unassignedFlow`, header rows included; stays null until that flow has
     * been collected and emitted once.
     */
    private var data: List<ListItemWithHeader<DisplayUnassigned, CharSequence>>? = null

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val _isLoadingFlow = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoadingFlow

    /**
     * Null means no search text; any new value makes `flatMapLatest` cancel the running repository
     * query and start one for the new text.
     */
    private val filter = MutableStateFlow<String?>(null)

    init {
        refreshData(false)
    }


    /**
     * The getter builds a new flow on each access, so each collector runs its own repository query
     * and overwrites `data`.
     */
    val unassignedFlow: Flow<List<ListItemWithHeader<DisplayUnassigned, CharSequence>>>
        get() = filter
            .flatMapLatest { ministeringRepository.getUnassigned(type, unitNumber, it) }
            .onEach { setLoadingSpinnerVisibility(it) }
            .filterIsInstance<StoreResponse.Data<List<DisplayUnassigned>>>()
            .mapLatest {
                val list = mutableListOf<ListItemWithHeader<DisplayUnassigned, CharSequence>>()
                val items = it.value
                // Starts as null so the first item always opens a section, even one whose id is
                // -1.
                var previousHeaderId: Long? = null
                var header: CharSequence? = null
                items.forEach { item ->
                    val currentHeaderId = item.getHeaderId()
                    if (previousHeaderId != currentHeaderId) {
                        previousHeaderId = currentHeaderId
                        // header row whenever the first letter of the name changes
                        header = item.getHeader()?.also { text ->
                            list.add(ListItemWithHeader(null, text, 2))
                        }
                    }
                    // Each item row carries its section's header text, and header rows carry a
                    // null item.
                    list.add(ListItemWithHeader(item, header))
                }
                list
            }
            .onEach { data = it }
            .flowOn(Dispatchers.IO)

    /**
     * Emits true while the search text holds anything other than whitespace.
     */
    val stickySearchBarFlow: Flow<Boolean>
        get() = filter.mapLatest { !it.isNullOrBlank() }


    /**
     * Uses the first character's code, so "a" and "A" open different sections; an empty name gets
     * -1.
     */
    private fun DisplayUnassigned.getHeaderId() =
        displayName.firstOrNull()?.toLong() ?: -1L

    private fun DisplayUnassigned.getHeader(): CharSequence =
        displayName.firstOrNull()?.toString() ?: ""

    /**
     * Defaults to a forced refresh, whereas the init block passes false.
     */
    fun refreshData(force: Boolean = true) {
        viewModelScope.launch {
            ministeringRepository.refreshUnassigned(type, unitNumber, force)
                .collectRefreshFlow { setLoadingSpinnerVisibility(it) }
        }
    }

    sealed class Event {
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
        class ShowHousehold(val householdUuid: String) : Event()
    }


    override fun individualClicked(view: IndividualViewWithThumbnail) {
        val individualView = view.individualThumbnailView
        _eventChannel.sendAsync(Event.ShowIndividual(individualView.householdUuid, individualView.individualUuid))
    }

    override fun individualLongClicked(item: Any?) = false

    fun householdClicked(householdItem: DisplayUnassigned.DisplayUnassignedHousehold) {
        _eventChannel.sendAsync(Event.ShowHousehold(householdItem.householdUuid))
    }


    /**
     * Converting to String compares the text by content, so an empty string still differs from
     * null.
     */
    fun setFilter(text: CharSequence?) {
        val value = text?.toString()
        if (filter.value != value) {
            filter.value = value
        }
    }

    /**
     * Drops header rows and any item that is not an `ActionableItem`; returns an empty list before
     * the first emission.
     */
    fun getListItems() =
        data?.mapNotNull { it.item as? ActionableItem } ?: listOf()

    /**
     * Called from both the data flow and `refreshData`, so whichever reports last sets the
     * spinner.
     */
    private fun setLoadingSpinnerVisibility(storeResponse: StoreResponse<List<DisplayUnassigned>>) {
        _isLoadingFlow.value = storeResponse.isLoadingFromFetcher
    }


    companion object {
        const val UNIT_NUMBER = "UNIT_NUMBER"
        const val TYPE = "TYPE"
    }
}

/*
 * Gives the UI the repository's starred units and keeps a separate flag for whether that list is
 * empty. It also passes reorder results and undo actions to the repository. A star click does not
 * change storage here; it only queues a ShowSnackBar event, and undoStarClick sets starred back to
 * true. The empty flag updates only while the flow from getAdditionalUnitFlow is being collected.
 */
package org.valnoria.ldstools.ux.proxy.starred

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class StarredAdditionalUnitViewModel(
    private val additionalUnitRepository: AdditionalUnitRepository,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * The flag starts as false, so the empty state stays hidden until the first list arrives.
     */
    private val _emptyStateFlow = MutableStateFlow(false)
    val emptyStateFlow: Flow<Boolean> = _emptyStateFlow

    fun getAdditionalUnitFlow(): Flow<List<AdditionalUnit>> =
        additionalUnitRepository.findAllStarredUnitsFlow()
            .onEach { _emptyStateFlow.value = it.isEmpty() }

    fun moveFinished(starredUnitsList: List<AdditionalUnit>) {
        additionalUnitRepository.updatePositionAsync(starredUnitsList)
    }

    fun onStarClick(item: AdditionalUnit) {
        _eventChannel.sendAsync(Event.ShowSnackBar(item))
    }

    fun undoStarClick(item: AdditionalUnit) {
        additionalUnitRepository.updateStarredAsync(item, true)
    }

    sealed class Event {
        class ShowSnackBar(val unit: AdditionalUnit) : Event()
    }
}

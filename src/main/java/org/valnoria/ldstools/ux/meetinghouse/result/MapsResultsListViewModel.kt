/*
 * Backs a list of map search results by looking up a stored result set through the id held in
 * saved state, and closes the screen with a Pop event when no entry exists. The list flow is built
 * from that entry in one of two ways: a live repository search when both the search text and the
 * extent are present, or else the stored location list. Both paths drop nameless locations. Search
 * errors are mirrored into errorFlow, taps become navigation events, and the stored entry is
 * removed from MapsResultsUtil when the view model is cleared.
 */
package org.valnoria.ldstools.ux.meetinghouse.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.StoreResponse
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.urlDecode
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MapsResultsListViewModel @Inject constructor(
    private val mapsRepository: MapsRepository,
    private val mapsResultsUtil: MapsResultsUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val id: String by savedStateHandle.requireSavedState()
    /**
     * Read once at construction; it is null when the id was never stored or its entry has already
     * been removed.
     */
    private val results: MapResultsData? = mapsResultsUtil.getResults(id)
    /**
     * Search layers passed to searchLocations; MISSION and TEMPLE are not searched here, though
     * clicks on them are still handled.
     */
    private val layers = listOf(MapLayer.LOCATION, MapLayer.WARD, MapLayer.STAKE, MapLayer.MEETINGHOUSE)

    init {
        if (results == null) {
            Logger.d { "Missing Results" }
            _eventChannel.sendAsync(Event.Pop)
        }
    }

    fun getSearchResultsFlow(): Flow<List<DtoLocation>> {
        val searchText = results?.searchText
        val extent = results?.extent
        val locations = results?.locations

        // A search takes priority over stored locations and needs both values: searchText "park"
        // with a null extent falls through to locations, and if those are null too the flow emits
        // nothing.
        return if (searchText != null && extent != null) {
            search(searchText, extent)
        } else if (locations != null) {
            getCustomResults(locations)
        } else {
            emptyFlow()
        }
    }

    /**
     * Holds the latest search error; a later Data response resets it to null, while other response
     * types leave it unchanged.
     */
    private val _errorFlow = MutableStateFlow<StoreResponse.Error?>(null)
    val errorFlow: StateFlow<StoreResponse.Error?> = _errorFlow

    override fun onCleared() {
        // Frees this screen's entry in the shared singleton map so it does not outlive the view
        // model.
        mapsResultsUtil.removeResults(id)
        super.onCleared()
    }

    private fun search(searchText: String, extent: LatLngBounds): Flow<List<DtoLocation>> =
        mapsRepository.searchLocations(searchText, extent, layers)
            .onEach { response ->
                if (response is StoreResponse.Error) {
                    _errorFlow.value = response
                } else if (response is StoreResponse.Data) {
                    _errorFlow.value = null
                }
            }
            .filterIsInstance<StoreResponse.Data<List<DtoLocation>>>()
            .mapLatest { response -> response.value.scrubResults() }
            .flowOn(Dispatchers.IO)

    private fun getCustomResults(locations: List<DtoLocation>): Flow<List<DtoLocation>> =
        flowOf(locations)
            .mapLatest { it.scrubResults() }

    /**
     * Drops locations whose name is null, empty or only whitespace.
     */
    private fun List<DtoLocation>.scrubResults(): List<DtoLocation> =
        filter { !it.name.isNullOrBlank() }

    /**
     * The title argument is URL-decoded before display and starts as an empty string.
     */
    val titleFlow: StateFlow<String> = savedStateHandle.getStateFlow("title", "")
        .mapLatest { it.urlDecode() }
        .stateInDefault(viewModelScope, "")

    fun onLocationClick(location: DtoLocation?) {
        // An unrecognised layer string makes valueOf throw; it is caught and mapped to null, so
        // the click falls to the else branch and sends no event.
        val mapLayer = location?.layer?.let {
            try {
                MapLayer.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        when (mapLayer) {
            MapLayer.LOCATION,
            MapLayer.MEETINGHOUSE,
            MapLayer.MISSION,
            MapLayer.TEMPLE,
            -> location?.let { _eventChannel.sendAsync(Event.ShowLocation(it)) }

            MapLayer.STAKE,
            MapLayer.WARD,
            -> {
                // Unit details need a numeric id; an id such as "12a" fails toLongOrNull and sends
                // nothing. A missing name becomes "".
                location?.id
                    ?.toLongOrNull()
                    ?.let { _eventChannel.sendAsync(Event.ShowUnitDetails(it, location?.name ?: "")) }
            }

            else -> Unit
        }
    }

    sealed class Event {
        object Pop : Event()

        class ShowUnitDetails(val unitNumber: Long, val name: String) : Event()
        class ShowLocation(val location: DtoLocation) : Event()
    }
}

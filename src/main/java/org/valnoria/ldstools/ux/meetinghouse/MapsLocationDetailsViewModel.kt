/*
 * Provides the state and actions for the location details screen. It reads the location id and
 * name from the route arguments in saved state and exposes the repository's StoreResponse flow for
 * the details. As that flow is collected, each Data value is cached in a field. The click handlers
 * read that cache and send one-shot Events over the channel for the UI to carry out. Until a Data
 * response has been collected, the handlers that need the location do nothing.
 */
package org.valnoria.ldstools.ux.meetinghouse

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.model.webservice.tools.map.toLatLng
import org.valnoria.ldstools.model.webservice.tools.map.toMapMarkerLocation
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.urlDecode
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsRoute
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

@HiltViewModel
class MapsLocationDetailsViewModel @Inject constructor(
    private val mapsRepository: MapsRepository,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val locationId: String by savedStateHandle.requireSavedState(MapsLocationDetailsRoute.Arg.LOCATION_ID)
    /**
     * mapLatest runs each raw argument through urlDecode. If the argument is absent, the flow
     * starts with and falls back to an empty string.
     */
    val nameFlow: StateFlow<String> = savedStateHandle.getStateFlow(MapsLocationDetailsRoute.Arg.LOCATION_NAME, "")
        .mapLatest { it.urlDecode() }
        .stateInDefault(viewModelScope, "")

    /**
     * Stays null until the first Data response arrives. It is only ever overwritten, so later
     * loading or error responses keep the last loaded location.
     */
    private var location: DtoLocation? = null

    /**
     * Each call builds a new flow from the repository. Only StoreResponse.Data values update the
     * cache. Because of flowOn, the onEach block, and so the write to location, runs on
     * Dispatchers.IO.
     */
    fun getLocationDetailsFlow(): Flow<StoreResponse<DtoLocation>> = mapsRepository.getLocationDetails(locationId)
        .onEach {
            (it as? StoreResponse.Data)?.value?.also { loc ->
                location = loc
            }
        }.flowOn(Dispatchers.IO)

    /**
     * A fixed single-item list with a share icon wired to shareClicked. It never changes.
     */
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf(
            AppBarMenuItem.Icon(Icons.Filled.Share, { stringResource(R.string.share) }, ::shareClicked),
        )
    ).asStateFlow()

    init {
        analytics.logScreen("Maps - Location Detail")
    }

    /**
     * If the name or formatted address is missing, nothing is sent; the phone is optional. For
     * example, name "Hall", address "1 Main", phone blank gives "Hall\n\n1 Main\n\n".
     */
    private fun shareClicked() {
        location?.toMapMarkerLocation()?.also { markerLocation ->
            val name = markerLocation.name ?: return
            val formatted = markerLocation.addressStructured?.formatted ?: return
            val phone = markerLocation.phone
            val details = buildString {
                appendLine(name)
                appendLine()
                appendLine(formatted)
                appendLine()
                if (!phone.isNullOrBlank()) {
                    appendLine(phone)
                    appendLine()
                }
            }

            _eventChannel.sendAsync(Event.ShareLocation(name, details))
        }
    }

    /**
     * Ward ids arrive as strings but the ward route takes a Long. For example, "123" becomes 123L,
     * while "abc" or null sends nothing. A null name is sent as "".
     */
    fun wardClicked(id: String?, name: String?) {
        id?.toLongOrNull()?.also {
            _eventChannel.sendAsync(Event.Navigate(MapsWardDetailsRoute.createRoute(it, name ?: "")))
        }
    }

    fun meetinghousePhoneClicked() {
        location?.phone?.also { phone ->
            _eventChannel.sendAsync(Event.CallPhone(phone))
        }
    }

    fun meetinghouseAddressClicked() {
        location?.also { loc ->
            _eventChannel.sendAsync(Event.ShowInMaps(loc))
        }
    }

    /**
     * Directions need both coordinates and a map item type. If the layer string does not parse to
     * a MapLayer and fromMapLayer returns null for that, no event is sent.
     */
    fun navigateClicked() {
        location?.also { loc ->
            val latLng = loc.coordinates?.toLatLng()
                ?: return
            // An unknown layer name is treated as no layer
            val layer = loc.layer?.let { layerString ->
                try {
                    MapLayer.valueOf(layerString)
                } catch (e: Exception) {
                    null
                }
            }
            val mapItemType = MapItemType.fromMapLayer(layer)
                ?: return

            _eventChannel.sendAsync(Event.GetDirections(latLng, mapItemType))
        }
    }

    /**
     * One-shot requests for the UI to share text, navigate, dial a number, open the location in
     * maps or get directions.
     */
    sealed class Event {
        class ShareLocation(val title: String, val details: String) : Event()
        class Navigate(val route: NavRoute) : Event()
        class CallPhone(val number: String) : Event()
        class ShowInMaps(val location: DtoLocation) : Event()
        class GetDirections(val latLng: LatLng, val layer: MapItemType) : Event()
    }
}

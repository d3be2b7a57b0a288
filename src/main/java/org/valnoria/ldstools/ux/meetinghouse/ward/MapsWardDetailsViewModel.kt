/*
 * Backs a ward details screen by loading one unit's location data through the maps repository and
 * turning it into screen state plus click handlers. A single shared store stream feeds both the
 * details and loading flows and caches the latest data value in `location`. The phone, message,
 * directions and map actions all read that cached value, so they do nothing until the first data
 * response has arrived. Tapping the address raises `showOnMapFlow`, and `showLocation` is expected
 * to be called in response, which clears it again.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dropbox.android.external.store4.StoreResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.decodeArg
import org.valnoria.ldstools.model.data.phone.CallPhoneIntents
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.model.webservice.tools.map.toLatLng
import org.valnoria.ldstools.model.webservice.tools.map.toMapMarkerLocation
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.RouteUtil

@HiltViewModel
class MapsWardDetailsViewModel @Inject constructor(
    mapsRepository: MapsRepository,
    private val externalIntents: ExternalIntents,
    private val mapUtil: MapUtil,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Required argument; its string form is the key passed to the repository.
     */
    val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")
    /**
     * Optional route argument, decoded before use; null when the route does not carry it.
     */
    val unitName: String? = RouteUtil.decodeArg(savedStateHandle.get<String>("unitName"))?.toString()

    /**
     * Last data value seen by `storeDataFlow`, and the only source for the click handlers and
     * `showLocation`.
     */
    private var location: DtoLocation? = null

    /**
     * One-shot call intents that the screen collects and launches.
     */
    private val _callPhoneFlow: MutableEventsStateFlow<CallPhoneIntents> = MutableEventsStateFlow()
    val callPhoneFlow: EventsStateFlow<CallPhoneIntents> = _callPhoneFlow

    /**
     * Only the address click sets this to true, and only from false, so repeated taps before
     * `showLocation` runs do not emit again.
     */
    private val _showOnMapFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showOnMapFlow: StateFlow<Boolean> = _showOnMapFlow.asStateFlow()

    /**
     * Shared with a replay of 1 so both state flows reuse one upstream collection; the upstream
     * stays active for 5 seconds after the last subscriber leaves.
     */
    private val storeDataFlow = mapsRepository.getWardDetails(unitNumber.toString())
        .onEach {
            // Loading and error responses leave the previous value in place, so actions keep
            // working with earlier data.
            if (it is StoreResponse.Data) {
                location = it.value
            }
        }
        .flowOn(Dispatchers.IO)
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 1)

    /**
     * `unitDetailsFlow` stays null until the first data response; `loadingFlow` is true only while
     * the newest response is Loading.
     */
    val uiState = MapsWardDetailsUiState(
        unitDetailsFlow = storeDataFlow.filterIsInstance<StoreResponse.Data<DtoLocation>>()
            .mapLatest { it.value.mapToWardDetails() }
            .stateInDefault(viewModelScope, null),
        loadingFlow = storeDataFlow
            .mapLatest { it is StoreResponse.Loading }
            .stateInDefault(viewModelScope, false),
        onPhoneClick = {
            externalIntents.getCallPhoneIntents(
                location?.phone,
                phoneSource = Analytics.Phone.Source.WARD_DETAILS,
            )?.let { intent ->
                _callPhoneFlow.send(intent)
            }
        },
        onAddressClick = { _showOnMapFlow.compareAndSet(expect = false, update = true) },
        onGetDirectionsClick = {
            location?.let { location ->
                // Unknown layer names are treated as having no layer
                val mapLayer = try {
                    // `valueOf` throws for a name that matches no enum constant.
                    location.layer?.let { MapLayer.valueOf(it) }
                } catch (ignored: Exception) {
                    null
                }
                // A null map item type ends the handler without building any intent.
                val mapItemType = MapItemType.fromMapLayer(mapLayer) ?: return@let

                // The position is null when the location has no coordinates; navigation happens
                // only if an intent comes back.
                externalIntents.navigateAddressIntent(
                    position = location.coordinates?.toLatLng(),
                    mapItemType = mapItemType,
                )?.let {
                    navigate(it)
                }
            }
        },
        onLeaderPhoneClick = {
            externalIntents.getCallPhoneIntents(
                location?.contact?.phone,
                phoneSource = Analytics.Phone.Source.WARD_DETAILS,
            )?.let { intent ->
                _callPhoneFlow.send(intent)
            }
        },
        onLeaderMessageClick = {
            location?.contact?.phone?.let { phone ->
                navigate(
                    externalIntents.createTextMessageIntent(
                        phoneNumber = phone,
                        phoneSource = Analytics.Phone.Source.WARD_DETAILS,
                    )
                )
            }
        },
    )

    init {
        analytics.logScreen("Maps - Ward Detail")
    }

    /**
     * Decodes the layer the same way as the directions handler. Meeting times and the meeting day
     * are kept only for the WARD layer: with layer "WARD" and sacrament "09:00", `sacramentTime`
     * is 09:00, and with any other layer it is null.
     */
    private fun DtoLocation.mapToWardDetails(): WardDetails {
        val mapLayer = try {
            this.layer?.let { MapLayer.valueOf(it) }
        } catch (ignored: Exception) {
            null
        }
        val isWard = mapLayer == MapLayer.WARD

        return WardDetails(
            name = this.name,
            phone = this.phone,
            address = this.address?.formatted,
            leaderPhone = this.contact?.phone,
            leaderName = this.contact?.displayName,
            leaderPosition = this.contact?.position,
            sacramentTime = this.sacrament.takeIf { isWard }?.let { LocalTime.parse(it) },
            firstMeetingTime = this.firstMeeting.takeIf { isWard }?.let { LocalTime.parse(it) },
            meetingDay = getMeetingDay(isWard, this.meetingDay?.let { DayOfWeek.valueOf(it) }),
            notes = this.notes,
        )
    }

    // Only wards meeting on a day other than Sunday report their meeting day
    private fun getMeetingDay(isWard: Boolean, meetingDay: DayOfWeek?): DayOfWeek? =
        meetingDay.takeIf { isWard && meetingDay != DayOfWeek.SUNDAY }

    /**
     * Shows the cached location on the map when one exists.
     */
    fun showLocation(context: Context, navController: NavController) {
        location?.let {
            mapUtil.showLocation(viewModelScope, context, navController, it.toMapMarkerLocation())
        }
        // Cleared even when no location was shown, so the next address tap can raise the flag
        // again.
        _showOnMapFlow.value = false
    }
}

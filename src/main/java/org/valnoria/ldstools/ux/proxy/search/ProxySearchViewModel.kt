/*
 * Runs a proxy search screen: permission refreshes, network connectivity and the search text are
 * combined, and each change starts a new search that cancels the previous one. Blank text looks up
 * stakes near the device's location, while other text queries users and units concurrently. Each
 * search clears the previous results, sets the loading flag, then publishes a list of ProxyEntry
 * rows to searchResults. Clicks on rows and on the permission button become Events on eventChannel
 * for the UI to handle.
 */
package org.valnoria.ldstools.ux.proxy.search

import android.Manifest.permission
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository
import org.valnoria.ldstools.model.webservice.tools.dto.map.DtoLocation
import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@OptIn(ExperimentalCoroutinesApi::class)
class ProxySearchViewModel(
    private val application: Application,
    private val additionalUnitRepository: AdditionalUnitRepository,
    private val syncPrefs: SyncPrefs,
    networkUtil: NetworkUtil,
) : ViewModel() {

    /**
     * Events are sent with sendAsync, so click handlers return without waiting for the UI to
     * receive the event.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * A run assigns only one of these two jobs, but searchProxies cancels both first, so an older
     * search cannot overwrite newer results.
     */
    private var searchJob: Job? = null
    private var locationJob: Job? = null

    private val locationServices: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application)

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    private val searchTextFlow = MutableStateFlow("")

    private val _searchResults = MutableStateFlow<List<ProxyEntry>>(emptyList())
    val searchResults: StateFlow<List<ProxyEntry>> = _searchResults

    /**
     * Only its emissions matter: combine ignores the value, so refresh() reruns the search with
     * the current network state and text.
     */
    private val permissionsRefreshFlow = RefreshFlow()
    /**
     * Reduces connection info to a Boolean.
     */
    private val networkFlow = networkUtil.connectionInfoFlow().mapLatest { it.isConnected }

    /**
     * Parses the stored preference, so a null or non-numeric value such as "abc" gives null.
     */
    val proxiedUnit: Flow<Long?>
        get() = syncPrefs.proxiedUnitFlow.mapLatest { it?.toLongOrNull() }

    /**
     * True only when the text has a non-whitespace character, so "  " gives false.
     */
    val pinSearchBarFlow: Flow<Boolean>
        get() = searchTextFlow.mapLatest { it.isNotBlank() }

    init {
        viewModelScope.launch {
            // combine emits only after all three sources have emitted once. After that, any change
            // in one source reruns the search with the latest values of the other two.
            combine(
                permissionsRefreshFlow,
                networkFlow,
                searchTextFlow,
            ) { _, networkConnected, searchText ->
                networkConnected to searchText
            }.collectLatest { (networkConnected, searchText) ->
                searchProxies(networkConnected, searchText)
            }
        }
    }

    fun updateSearchText(searchText: String) {
        searchTextFlow.value = searchText
    }

    fun onUnitClicked(unit: ProxyEntry.Unit?) {
        unit?.let {
            // A null unit sends no event.
            _eventChannel.sendAsync(Event.UnitSelected(it.additionalUnit))
        }
    }

    fun onUserClicked(user: ProxyEntry.User?) {
        user?.let {
            _eventChannel.sendAsync(Event.UserSelected(it.preferredName, it.username))
        }
    }

    private fun searchProxies(
        networkConnected: Boolean,
        searchText: String,
    ) {
        // Cancellation happens before the branch, so going offline also stops any search in
        // progress.
        searchJob?.cancel()
        locationJob?.cancel()
        if (!networkConnected) {
            // The offline path sets the message directly without toggling loadingFlow.
            _searchResults.value = listOf(ProxyEntry.Message(R.string.error_no_connection))
            return
        }
        // Whitespace-only text such as "   " counts as blank and triggers the location search.
        if (searchText.isBlank()) {
            searchByLocation()
        } else {
            searchByName(searchText)
        }
    }

    private fun searchByLocation() {
        locationJob = viewModelScope.launch {
            withLoading {
                // Only ACCESS_FINE_LOCATION is checked.
                val permissionGranted = hasPermission()

                if (!permissionGranted) {
                    _searchResults.value = listOf(
                        ProxyEntry.Message(R.string.sync_stakes_location_prompt),
                        ProxyEntry.PermissionButton,
                    )
                    // return@launch leaves the whole coroutine from inside the inline withLoading,
                    // and its finally block still clears the loading flag.
                    return@launch
                }

                // Fall back to a fresh fix when no last location is cached
                val location: Location? = locationServices.lastLocation.asDeferred().await()
                    ?: locationServices.getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, null).asDeferred().await()


                if (location == null) {
                    _searchResults.value = listOf(ProxyEntry.Message(R.string.maps_error_no_location))
                    return@launch
                }

                // Built from the fix's latitude and longitude, in that order.
                val lng = LatLng(location.latitude, location.longitude)
                val stakes = additionalUnitRepository.findStakesByLocation(lng)

                // The comparator puts default-layer stakes first and keeps the server order otherwise;
                // entries missing an id or name are dropped.
                val results = stakes
                    .sortedWith(moveStakeToTopComparator)
                    .mapNotNull { buildProxyUnit(it) }
                    .toMutableList()

                // The header is inserted at index 0 only when at least one stake has both a
                // numeric id and a name.
                if (results.isNotEmpty()) {
                    results.add(0, ProxyEntry.Header(R.string.sync_search_results))
                    _searchResults.value = results
                } else {
                    _searchResults.value = listOf(ProxyEntry.Message(R.string.sync_unable_to_show_stakes_nearby))
                }
            }
        }
    }

    private fun searchByName(searchText: String) {
        searchJob = viewModelScope.launch {
            withLoading {
                // Both lookups run concurrently inside the launched coroutine. A failure in either
                // one cancels the other and ends this launch.
                val userDeferred = async { additionalUnitRepository.searchUserByUsername(searchText) }
                val unitsDeferred = async { additionalUnitRepository.searchByText(searchText) }

                val user = userDeferred.await()
                val dtoUnits = unitsDeferred.await()

                // Unlike the location path, no unit is dropped here, because this overload never
                // returns null.
                val proxyUnits = dtoUnits.map { buildProxyUnit(it) }

                _searchResults.value =
                    mutableListOf<ProxyEntry>().also { results ->
                        val username = user?.username
                        // If a user is returned whose username is null and there are no units, the
                        // result is "no matches" rather than a header.
                        if (username == null && proxyUnits.isEmpty()) {
                            results.add(ProxyEntry.Message(R.string.no_matches))
                        } else {
                            results.add(ProxyEntry.Header(R.string.sync_search_results))
                        }

                        // The user row always comes before the unit rows.
                        if (user != null && username != null) {
                            results.add(ProxyEntry.User(user.preferredName, username))
                        }

                        results.addAll(proxyUnits)
                    }
            }
        }
    }

    /**
     * Clears old results and sets loading first; loading is reset even if the block throws or is
     * cancelled.
     */
    private inline fun withLoading(block: () -> Unit) {
        // Collectors briefly see an empty list before the new results arrive.
        _searchResults.value = emptyList()
        _loadingFlow.value = true
        try {
            block()
        } finally {
            _loadingFlow.value = false
        }
    }

    /**
     * Builds the row from the unit's number and name.
     */
    private fun buildProxyUnit(dto: DtoUnit): ProxyEntry.Unit {
        // Stake fields are set only when the DTO has a parent unit; otherwise they keep
        // AdditionalUnit's defaults.
        val unit = AdditionalUnit(dto.unitNumber, dto.name).apply {
            dto.parentUnit?.let { parentUnit ->
                stakeUnitNumber = parentUnit.unitNumber
                stakeName = parentUnit.name
            }
        }

        return ProxyEntry.Unit(unit)
    }

    private fun buildProxyUnit(dto: DtoLocation): ProxyEntry.Unit? {
        // The id must parse as a Long, so "12a" or a null id drops the entry.
        val id = dto.id?.toLongOrNull() ?: return null
        val name = dto.name ?: return null

        val unit = AdditionalUnit(id, name)

        return ProxyEntry.Unit(unit)
    }

    // Moves locations on the default layer ahead of the rest
    private val moveStakeToTopComparator = Comparator<DtoLocation> { dtoLocation1, dtoLocation2 ->
        when {
            // A null defaultLayer counts the same as false. Two stakes that are both on the
            // default layer, or both not, compare as 0.
            dtoLocation1.defaultLayer == true && dtoLocation2.defaultLayer != true -> -1
            dtoLocation1.defaultLayer != true && dtoLocation2.defaultLayer == true -> 1
            else -> 0
        }
    }

    /**
     * Used both before the location lookup and by the permission button.
     */
    private fun hasPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(application, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * If permission is already granted, the search reruns; otherwise the UI is asked to request
     * it.
     */
    fun onPermissionButtonClicked() {
        if (hasPermission()) {
            permissionsRefreshFlow.refresh()
        } else {
            _eventChannel.sendAsync(Event.AskPermission)
        }
    }

    /**
     * Reruns the search so a permission change made outside this ViewModel is picked up.
     */
    fun onPermissionsRefreshed() {
        permissionsRefreshFlow.refresh()
    }

    /**
     * One-time actions for the UI, delivered through eventChannel.
     */
    sealed class Event {
        object AskPermission : Event()
        class UnitSelected(val additionalUnit: AdditionalUnit) : Event()
        class UserSelected(val preferredName: String, val username: String) : Event()
    }

    /**
     * Rows of searchResults. A list starts with either a Header or one or more Message rows,
     * followed by any User and Unit rows; PermissionButton appears only after the location prompt.
     */
    sealed class ProxyEntry {
        class Header(@param:StringRes val textId: Int) : ProxyEntry()
        class User(val preferredName: String, val username: String) : ProxyEntry()
        class Unit(val additionalUnit: AdditionalUnit) : ProxyEntry()
        class Message(@param:StringRes val stringRes: Int) : ProxyEntry()
        object PermissionButton : ProxyEntry()
    }
}

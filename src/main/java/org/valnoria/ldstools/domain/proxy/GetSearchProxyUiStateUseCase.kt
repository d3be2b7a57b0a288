/*
 * Builds the UI state for the proxy search screen, where typed text and a device location feed
 * repository searches. Their results are merged with the currently synced unit and user into rows:
 * a header, a permission button, a user and units. A separate flow picks the message shown when
 * there are no rows, and the returned callbacks update the text, route row clicks and rerun the
 * location lookup after a permission change.
 */
package org.valnoria.ldstools.domain.proxy

import android.Manifest
import android.app.Application
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.ext.getLocation
import org.valnoria.ldstools.core.common.ext.hasCoarseLocationPermission
import org.valnoria.ldstools.core.data.map.toCoordinates
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit
import org.valnoria.ldstools.model.data.permission.DevicePermission
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository
import org.valnoria.ldstools.model.repository.ProxySearchResult
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.ldstools.ux.proxy.compose.ProxySearchUiModel
import org.valnoria.ldstools.ux.proxy.compose.SearchProxyUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.network.NetworkUtil
import javax.inject.Inject

class GetSearchProxyUiStateUseCase @Inject constructor(
    private val application: Application,
    private val additionalUnitRepository: AdditionalUnitRepository,
    private val networkUtil: NetworkUtil,
) {

    /**
     * Created once per instance from the application context and used by every invoke call.
     */
    private val locationServices: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    operator fun invoke(
        coroutineScope: CoroutineScope,
        setUnitProxy: (AdditionalUnit) -> Unit,
        setUserProxy: (ProxySearchUiModel.User) -> Unit,
    ): SearchProxyUiState {
        // Starts as null; a click on the permission button sends a coarse location request through
        // it for the UI to act on.
        val permissionRequests = MutableEventStateFlow<DevicePermission?>(null)
        val searchTextStateFlow = MutableStateFlow("")
        val selectedUnitNumberFlow = additionalUnitRepository.getSyncedProxyUnitFlow()
        val selectedUsernameFlow = additionalUnitRepository.getSyncedProxyUserFlow()

        // Each refresh reruns the location lookup, and mapLatest cancels a lookup still running
        // when a new refresh arrives; a missing location becomes null coordinates.
        val coordinatesRefreshFlow = RefreshFlow()
        val coordinatesFlow = coordinatesRefreshFlow.mapLatest {
            locationServices.getLocation(application)?.toCoordinates()
        }

        // combine emits only after both sources have emitted once, so no search runs before the
        // first location lookup finishes; after that, each debounced text change or new location
        // starts a new search.
        val searchResultsFlow: Flow<ProxySearchResult> =
            combine(
                searchTextStateFlow.debounceSearchText(),
                coordinatesFlow
            ) { searchString, coordinates ->
                additionalUnitRepository.searchProxy(searchString, coordinates)
            }

        val displayDataFlow: Flow<List<ProxySearchUiModel>> =
            combine(
                searchResultsFlow,
                selectedUnitNumberFlow,
                selectedUsernameFlow
            ) { proxyResults, selectedUnitNumber, selectedUsername ->
                buildList {
                    // A header shows only when there is a user or at least one unit; with no
                    // results, the permission button shows only when hasCoordinates is exactly
                    // false (null does not count) and coarse location permission is not granted.
                    if (proxyResults.user != null || proxyResults.units.isNotEmpty()) {
                        add(ProxySearchUiModel.Header(textId = R.string.sync_search_results))
                    } else if (
                        proxyResults.hasCoordinates == false &&
                        !application.hasCoarseLocationPermission()
                    ) {
                        add(ProxySearchUiModel.LocationPermissionButton)
                    }

                    proxyResults.user?.let { user ->
                        add(
                            ProxySearchUiModel.User(
                                user.preferredName,
                                user.username,
                                synced = selectedUsername == user.username
                            )
                        )
                    }

                    if (proxyResults.units.isNotEmpty()) {
                        // A unit is marked synced only when a synced unit number exists and equals
                        // its own, so no unit is marked when nothing is synced.
                        addAll(proxyResults.units.map { unit ->
                            ProxySearchUiModel.Unit(
                                unit,
                                synced = selectedUnitNumber != null && unit.unitNumber == selectedUnitNumber
                            )
                        })
                    }
                }
            }

        // Uses the raw search text rather than the debounced text, so the message follows each
        // keystroke.
        val noResultsMessageFlow: Flow<Int> =
            combine(
                networkUtil.connectionInfoFlow(),
                coordinatesFlow,
                searchTextStateFlow,
            ) { connection, coordinates, searchString ->
                when {
                    // Checked in order, so no connection wins over everything else; blank text
                    // with null coordinates gives maps_error_no_location, and blank text with
                    // coordinates gives sync_unable_to_show_stakes_nearby.
                    !connection.isConnected -> R.string.error_no_connection
                    searchString.isBlank() && coordinates == null -> R.string.maps_error_no_location
                    searchString.isBlank() -> R.string.sync_unable_to_show_stakes_nearby
                    else -> R.string.no_matches
                }
            }

        return SearchProxyUiState(
            searchTextFlow = searchTextStateFlow.asStateFlow(),
            onSearchTextChanged = { searchString ->
                searchTextStateFlow.value = searchString
            },
            searchResultsFlow = displayDataFlow.stateInDefault(coroutineScope, emptyList()),
            noResultsMessageFlow = noResultsMessageFlow.stateInDefault(coroutineScope, R.string.no_matches),
            permissionEventFlow = permissionRequests,
            onResultClick = { searchUiModel ->
                when (searchUiModel) {
                    // Header rows fall to the empty branch and do nothing on click.
                    ProxySearchUiModel.LocationPermissionButton -> {
                        permissionRequests.send(DevicePermission(Manifest.permission.ACCESS_COARSE_LOCATION))
                    }
                    is ProxySearchUiModel.Unit -> setUnitProxy(searchUiModel.additionalUnit)
                    is ProxySearchUiModel.User -> setUserProxy(searchUiModel)

                    else -> {}
                }
            },
            onPermissionChanged = { coordinatesRefreshFlow.refresh() },
        )
    }
}

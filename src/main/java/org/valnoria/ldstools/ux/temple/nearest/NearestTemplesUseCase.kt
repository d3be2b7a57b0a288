/*
 * Builds the nearest-temples screen state and its click and refresh handlers. Each signal from a
 * RefreshFlow restarts one load. The load checks, in order, location permission, a device
 * location, network connectivity and then the repository, and emits a State at each exit. Derived
 * loading and no-permission flags are read from that single state stream, so the three flows
 * always agree.
 */
package org.valnoria.ldstools.ux.temple.nearest

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.TempleAnalytics
import org.valnoria.ldstools.core.common.ext.getLocation
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.network.NetworkUtil

class NearestTemplesUseCase @Inject constructor(
    private val application: Application,
    private val templeRepository: TempleRepository,
    private val networkUtil: NetworkUtil,
    private val analytics: Analytics,
) {

    /**
     * Returns a UI state whose flows live in the given scope. updateSelectedTemple receives the
     * unit number of a clicked temple.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        updateSelectedTemple: (Long) -> Unit,
    ): NearestTemplesUiState {

        val refreshFlow = RefreshFlow()
        // One location client is created per invoke and reused by every refresh.
        val locationServices = LocationServices.getFusedLocationProviderClient(application)

        val instructorTemplesState: StateFlow<State> =
            refreshFlow
                .transformLatest {
                    // Because transformLatest is used, a new refresh cancels a load still in
                    // progress, so only the newest result reaches the state.
                    emitAll(getTempleData(locationServices))
                }
                .stateInDefault(coroutineScope, State.Loading)

        // True only while the latest state is Loading, and false before the first value arrives.
        val isTempleLoading = instructorTemplesState.mapLatest { it == State.Loading }.stateInDefault(coroutineScope, false)
        val shouldShowNoPermission = instructorTemplesState.mapLatest { it == State.NoPermissions }
            .stateInDefault(coroutineScope, false)

        return NearestTemplesUiState(
            templeDataFlow = instructorTemplesState,
            isLoadingFlow = isTempleLoading,
            noPermissionFlow = shouldShowNoPermission,
            onTempleClicked = { temple, index ->
                onTempleClick(temple, index, updateSelectedTemple)
            },
            onRefresh = {
                refresh(refreshFlow)
            }
        )
    }

    /**
     * Each failed check emits its own state and ends the flow, so later checks are skipped. For
     * example, with permission granted but no location, the flow emits Loading and then NoLocation
     * and never queries the network.
     */
    internal fun getTempleData(locationServices: FusedLocationProviderClient): Flow<State> =
        flow {
            // Emitted first so every refresh shows loading again, even after an earlier Success.
            emit(State.Loading)
            if (!hasPermissions()) {
                emit(State.NoPermissions)
                return@flow
            }

            // A null location from getLocation becomes NoLocation below.
            val location =
                locationServices.getLocation(application)
                    ?.run { LatLng(latitude, longitude) }

            if (location == null) {
                emit(State.NoLocation)
                return@flow
            }

            if (!networkUtil.isConnected()) {
                emit(State.NoNetwork)
                return@flow
            }

            val temples = templeRepository.getNearestTemples(location, MAX_NUMBER_OF_TEMPLES)
            // A null or empty result becomes null here, so it yields Error rather than a Success
            // holding only a header.
            val templesList = temples?.map { UiModel.Temple(it) }.takeIf { !it.isNullOrEmpty() }
            if (templesList != null) {
                emit(
                    State.Success(
                        templesList
                            .insertSeparators { before, _ ->
                                if (before == null) UiModel.Header(R.string.nearest_temples) else null
                            }
                    )
                )
            } else {
                emit(State.Error)
            }
        }

    private fun refresh(refreshFlow: RefreshFlow) {
        refreshFlow.refresh()
    }

    private fun hasPermissions(): Boolean {
        val fineLocation = ACCESS_FINE_LOCATION
        val coarseLocation = ACCESS_COARSE_LOCATION

        // Either fine or coarse permission is enough to try a location lookup.
        return ContextCompat.checkSelfPermission(application, fineLocation) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(application, coarseLocation) == PackageManager.PERMISSION_GRANTED
    }

    private fun onTempleClick(item: UiModel.Temple?, index: Int, updateSelectedTemple: (Long) -> Unit) {
        // Clicks without a temple value are ignored and log no analytics.
        if (item != null && item.value != null) {
            // The index is sent one-based, so the first row (index 0) is logged as 1.
            analytics.logEvent("Temple Nearest Clicked", TempleAnalytics.NearestTemple.getParams(index + 1))
            updateSelectedTemple.invoke(item.value.temple.unitNumber)
        }
    }

    companion object {
        private const val MAX_NUMBER_OF_TEMPLES = 5
        const val MILES_CONVERSION = 0.00062137f
        const val KILOMETERS_CONVERSION = 1000
        /**
         * Keeps at most one fractional digit, for example 2.46 is formatted as "2.5".
         */
        val DECIMAL_FORMAT = DecimalFormat("#.#")
    }
}

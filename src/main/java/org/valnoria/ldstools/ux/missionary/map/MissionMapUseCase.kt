/*
 * Builds the map screen state for one mission unit from the missionary and maps repositories. The
 * map type stream combines the caller's selection with the repository's last-used type. The
 * boundary stream waits for a color sent through the returned setColor callback and reloads the
 * boundaries each time the color changes.
 */
package org.valnoria.ldstools.ux.missionary.map

import androidx.compose.ui.graphics.Color
import com.google.maps.android.compose.MapType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.prefs.MapTypePref
import org.valnoria.mobile.ext.stateInDefault

class MissionMapUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
    private val mapsRepository: MapsRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        missionUnitNumber: Long,
        selectedMapType: StateFlow<MapTypePref?>,
    ): MissionMapUiState {
        // Starts as null, so no boundaries load until setColor supplies a color; filterNotNull
        // below holds the pipeline until then.
        val mapOverlayColorFlow: MutableStateFlow<Color?> = MutableStateFlow(null)

        // Falls back to the last used map type when none is selected
        val mapTypeFlow: StateFlow<MapType?> = combine(selectedMapType, mapsRepository.getLastMapTypeFlow()) { currentMapType, lastMapType ->
            getMapType(currentMapType?.googleValue ?: lastMapType.googleValue)
        }
            .stateInDefault(coroutineScope, null)

        // flatMapLatest cancels the previous boundary query whenever the color changes, so only
        // the newest color's boundaries reach the state.
        val mapData: StateFlow<MapState?> = mapOverlayColorFlow
            .filterNotNull()
            .flatMapLatest { overlayColor: Color ->
                missionaryRepository.getMissionBoundariesFlow(missionUnitNumber, overlayColor)
            }
            .mapLatest { unitMapBoundary ->
                when (unitMapBoundary) {
                    // A null boundary from the repository becomes Error rather than a successful
                    // empty map.
                    null -> MapState.Error
                    else -> MapState.Success(unitMapBoundary)
                }
            }
            .onStart { emit(MapState.Loading) }
            .stateInDefault(coroutineScope, null)

        return MissionMapUiState(
            mapTypeFlow = mapTypeFlow,
            mapData = mapData,
            setColor = { color -> mapOverlayColorFlow.value = color },
        )
    }

    private fun getMapType(value: Int): MapType? {
        // Returns null when no MapType has a matching value, and the map type stream passes that
        // null on.
        return MapType.entries.firstOrNull { it.value == value }
    }
}

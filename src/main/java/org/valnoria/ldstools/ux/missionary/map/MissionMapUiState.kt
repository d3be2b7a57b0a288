/*
 * Bundles the map screen's state streams with a callback that sets the map overlay color.
 */
package org.valnoria.ldstools.ux.missionary.map

import androidx.compose.ui.graphics.Color
import com.google.maps.android.compose.MapType
import kotlinx.coroutines.flow.StateFlow

data class MissionMapUiState(
    val mapTypeFlow: StateFlow<MapType?>,
    val mapData: StateFlow<MapState?>,
    val setColor: (Color) -> Unit,
)

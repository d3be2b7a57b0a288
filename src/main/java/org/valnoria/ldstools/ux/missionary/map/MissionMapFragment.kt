/*
 * Draws a mission's boundaries on a Google map from MissionMapViewModel's state. The theme's
 * primary color is first handed to uiState. The screen then renders whatever MapState
 * uiState.mapData emits: a spinner, an error text, or the map with a fitted camera and boundary
 * polygons. Title and overflow items come from separate view model flows.
 */
package org.valnoria.ldstools.ux.missionary.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberCameraPositionState
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * Hosts the mission's boundary map in the missionary navigation graph (MissionMapRoute): the
 * mission's name as title, the map types in the overflow, and each boundary polygon (its first
 * ring the outline, the others holes) with the camera fitted to the boundaries' extent.
 */
@AndroidEntryPoint(Fragment::class)
class MissionMapFragment : Hilt_MissionMapFragment() {

    /**
     * Scoped to this fragment and created on first access, which is the HandleNavigation call
     * during composition.
     */
    private val viewModel: MissionMapViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        setContent {
            AppTheme {
                // HandleNavigation gets the view model, though the up icon below calls the
                // NavController directly.
                HandleNavigation(viewModel, findNavController())
                val uiState = viewModel.uiState
                // overlayColor is read from the current theme. LaunchedEffect is keyed on it, so a
                // new color scheme reruns setColor with the new color.
                val overlayColor = MaterialTheme.colorScheme.primary
                // No boundaries load until the overlay color is set
                LaunchedEffect(overlayColor) { uiState.setColor(overlayColor) }
                Scaffold(
                    topBar = {
                        ToolsAppBar(
                            title = viewModel.missionNameFlow.collectAsStateWithLifecycle().value.orEmpty(),
                            navigationIcon = { NavUpIcon(onClick = findNavController()::navigateUp) },
                            actions = { AppBarMenu(viewModel.topBarItemsFlow.collectAsStateWithLifecycle().value) },
                        )
                    },
                ) { innerPadding ->
                    val modifier = Modifier.padding(innerPadding).fillMaxSize()
                    // null is treated exactly like Loading, so the spinner shows until a MapState
                    // is emitted.
                    when (val mapData = uiState.mapData.collectAsStateWithLifecycle().value) {
                        null, MapState.Loading -> Box(modifier, contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                        // Error carries no detail, so every failure shows the same generic string.
                        MapState.Error -> Box(modifier, contentAlignment = Alignment.Center) {
                            Text(stringResource(R.string.error))
                        }
                        is MapState.Success -> {
                            val boundary = mapData.unitMapBoundary
                            // A null map type falls back to MapType.NORMAL in the map properties
                            // below.
                            val mapType = uiState.mapTypeFlow.collectAsStateWithLifecycle().value
                            val cameraPositionState = rememberCameraPositionState()
                            // Keyed on boundary.extent, the camera moves once per distinct extent.
                            // Recompositions from a map type change therefore keep the current pan
                            // and zoom.
                            LaunchedEffect(boundary.extent) {
                                // newLatLngBounds leaves BOUNDS_PADDING, 100 pixels, between the
                                // extent and each edge of the map view.
                                cameraPositionState.move(CameraUpdateFactory.newLatLngBounds(boundary.extent, BOUNDS_PADDING))
                            }
                            GoogleMap(
                                modifier = modifier,
                                cameraPositionState = cameraPositionState,
                                contentDescription = stringResource(R.string.mission_boundary),
                                properties = MapProperties(mapType = mapType ?: MapType.NORMAL),
                            ) {
                                // Each entry is one polygon given as a list of rings. An empty
                                // entry draws nothing because firstOrNull yields null. Example:
                                // rings [A, B, C] draw outline A with holes B and C; rings [A]
                                // draw A with no holes, as drop(1) is empty.
                                boundary.points.forEach { rings ->
                                    rings.firstOrNull()?.let { outline ->
                                        Polygon(
                                            points = outline,
                                            holes = rings.drop(1),
                                            fillColor = boundary.color.copy(alpha = FILL_ALPHA),
                                            strokeColor = boundary.color,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val BOUNDS_PADDING = 100
        /**
         * copy(alpha = 0.2f) sets the fill to one fifth opacity of the boundary color, while the
         * stroke keeps the color unchanged.
         */
        private const val FILL_ALPHA = 0.2f
    }
}

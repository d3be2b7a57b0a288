// Stand-in for com.google.maps.android:maps-compose (GoogleMap, Marker, Polygon, camera and marker state, map
// properties and settings), which the Maven registry does not serve in a usable form (its pom imports
// a compose BOM the registry lacks). The map itself is not drawn: GoogleMap lays out an empty box
// with the map's description and keeps the camera and the markers that its content places; a camera
// update moves the camera (Play services' map stand-in works it out) once the map has its size.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapFrame
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions

/** The map types, with the values of GoogleMap.MAP_TYPE_*. */
enum class MapType(val value: Int) { NONE(0), NORMAL(1), SATELLITE(2), TERRAIN(3), HYBRID(4) }

/**
 * Only the style and the map type, of the many fields of maps-compose's MapProperties.
 */
data class MapProperties(val mapStyleOptions: MapStyleOptions? = null, val mapType: MapType = MapType.NORMAL)

data class MapUiSettings(
    val compassEnabled: Boolean = true,
    val indoorLevelPickerEnabled: Boolean = true,
    val mapToolbarEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val scrollGesturesEnabledDuringRotateOrZoom: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    /** The map's frame once it is laid out; an update asked for before that waits for it. */
    private var frame: MapFrame? = null
    private var waiting: CameraUpdate? = null

    fun move(update: CameraUpdate) {
        val frame = frame
        if (frame == null) waiting = update else position = update.applyTo(position, frame)
    }

    internal fun layOut(width: Int, height: Int, density: Float) {
        frame = MapFrame(width, height, density)
        waiting?.let { waiting = null; move(it) }
    }
}

/**
 * Uses remember, not rememberSaveable as maps-compose does, so the camera position is lost when
 * the activity is recreated.
 */
@Composable
fun rememberCameraPositionState(key: String? = null, init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember(key) { CameraPositionState().apply(init) }

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

/**
 * Also remember rather than maps-compose's rememberSaveable, so the marker's position is lost on
 * recreation.
 */
@Composable
fun rememberMarkerState(key: String? = null, position: LatLng = LatLng(0.0, 0.0)): MarkerState =
    remember(key) { MarkerState(position) }

/** A marker placed on a map: where and with which icon. */
class PlacedMarker(val state: MarkerState, val icon: BitmapDescriptor?)

private val LocalMarkers = staticCompositionLocalOf<MutableList<PlacedMarker>?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    contentDescription: String? = null,
    googleMapOptionsFactory: () -> GoogleMapOptions = { GoogleMapOptions() },
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    content: (@Composable () -> Unit)? = null,
) {
    // properties, uiSettings and googleMapOptionsFactory are never read here, whereas maps-compose
    // applies them to the map.
    val markers = remember { mutableStateListOf<PlacedMarker>() }
    val polygons = remember { mutableStateListOf<PlacedPolygon>() }
    val density = LocalDensity.current.density
    Box(
        modifier
            .onSizeChanged { cameraPositionState.layOut(it.width, it.height, density) }
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
    ) {
        CompositionLocalProvider(LocalMarkers provides markers, LocalPolygons provides polygons) { content?.invoke() }
    }
}

@Composable
fun Marker(state: MarkerState = rememberMarkerState(), icon: BitmapDescriptor? = null) {
    // Outside a GoogleMap this places nothing and returns; maps-compose's Marker throws there, as
    // it needs the map's applier.
    val markers = LocalMarkers.current ?: return
    DisposableEffect(state, icon) {
        val marker = PlacedMarker(state, icon)
        markers.add(marker)
        onDispose { markers.remove(marker) }
    }
}

// Polygon: a filled outline with holes placed on the map, kept like the markers (not drawn).
class PlacedPolygon(val points: List<LatLng>, val holes: List<List<LatLng>>, val fillColor: Color, val strokeColor: Color, val strokeWidth: Float)

private val LocalPolygons = staticCompositionLocalOf<MutableList<PlacedPolygon>?> { null }

@Composable
fun Polygon(
    points: List<LatLng>,
    fillColor: Color = Color.Black,
    holes: List<List<LatLng>> = emptyList(),
    strokeColor: Color = Color.Black,
    strokeWidth: Float = 10f,
) {
    // Likewise returns outside a GoogleMap, where maps-compose's Polygon throws.
    val polygons = LocalPolygons.current ?: return
    DisposableEffect(points, holes, fillColor, strokeColor, strokeWidth) {
        val polygon = PlacedPolygon(points, holes, fillColor, strokeColor, strokeWidth)
        polygons.add(polygon)
        onDispose { polygons.remove(polygon) }
    }
}

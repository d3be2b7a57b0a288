/*
 * Draws a lite-mode Google map with a single marker that the user cannot move or zoom. The style
 * is loaded from a raw resource, and the camera is reset to zoom 17 on every recomposition. An
 * optional offset moves the camera so the marker sits off-centre.
 */
@file:JvmName("MapViewUtilsKt")

package org.valnoria.ldstools.ui.compose3.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun StaticMarkerMap(
    latLng: LatLng,
    modifier: Modifier = Modifier,
    key: String? = null,
    contentDescription: String? = null,
    markerIcon: BitmapDescriptor? = null,
    offset: Boolean = false,
) {
    val layoutDirection = LocalLayoutDirection.current
    val context = LocalContext.current
    val isLight = AppTheme.colors.isLight
    // Rebuilt only when the theme's light flag changes; otherwise the loaded style is reused
    // across recompositions.
    val mapProperties = remember(isLight) {
        MapProperties(mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.maps_style))
    }

    // Shifts the camera away from the marker, mirrored for right-to-left layouts
    val finalPosition = if (offset) {
        // Example: at (40.0, -74.0) in LTR the camera goes to (40.0001, -74.001), west of the
        // marker, so the marker shows right of centre; in RTL the longitude becomes -73.999.
        LatLng(latLng.latitude + 0.0001, latLng.longitude + when (layoutDirection) {
            LayoutDirection.Ltr -> -0.001
            LayoutDirection.Rtl -> 0.001
        })
    } else {
        latLng
    }
    // The key scopes the remembered camera state, and the assignment below overwrites its position
    // each recomposition, keeping the camera on finalPosition.
    val cameraPositionState = rememberCameraPositionState(key)
    cameraPositionState.position = CameraPosition.fromLatLngZoom(finalPosition, 17f)

    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState,
        properties = mapProperties,
        contentDescription = contentDescription,
        uiSettings = MapViewUtils.liteModeUiSettings,
        googleMapOptionsFactory = {
            GoogleMapOptions().liteMode(true).camera(cameraPositionState.position)
        },
    ) {
        // The marker stays at latLng itself, not the offset camera target, and its state is
        // remembered under the same key.
        Marker(
            state = rememberMarkerState(key, position = latLng),
            icon = markerIcon,
        )
    }
}

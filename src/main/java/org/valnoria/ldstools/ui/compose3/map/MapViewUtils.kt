/*
 * Holds shared map constants: a zoom range of 2 to 20 and one MapUiSettings value that turns off
 * every listed control and gesture.
 */
package org.valnoria.ldstools.ui.compose3.map

import com.google.maps.android.compose.MapUiSettings

object MapViewUtils {

    const val MinZoom = 2f
    const val MaxZoom = 20f

    /**
     * With all of these off, the map is drawn but does not respond to touch input or show buttons.
     */
    val liteModeUiSettings: MapUiSettings = MapUiSettings(
        compassEnabled = false,
        indoorLevelPickerEnabled = false,
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = false,
        scrollGesturesEnabled = false,
        scrollGesturesEnabledDuringRotateOrZoom = false,
        tiltGesturesEnabled = false,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = false
    )
}

// Stand-in for Play services' map part (play-services-maps: CameraUpdate, CameraUpdateFactory), which
// this host lacks (a device part). An update gives the camera that a map moves to, from its camera and
// its frame: a bounds update fits the bounds, less the padding, into the frame (or the given size), at
// the zoom where they fill it, centred and north up.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.log2
import kotlin.math.min

class CameraUpdate internal constructor(private val move: (CameraPosition, MapFrame) -> CameraPosition) {
    /** The camera this update gives from [camera] on a map of [frame], its zoom kept to the map's range. */
    internal fun applyTo(camera: CameraPosition, frame: MapFrame): CameraPosition =
        move(camera, frame).let { it.copy(zoom = it.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)) }

    internal companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
    }
}

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate { _, _ -> cameraPosition }

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { camera, _ -> camera.copy(target = latLng) }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { camera, _ -> camera.copy(target = latLng, zoom = zoom) }

    /**
     * A map that has no size yet falls back to a width and height of 1 here. Maps instead throws
     * IllegalStateException when this update is applied before the map has been laid out.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) =
        CameraUpdate { _, frame -> fit(bounds, frame.innerWidth - 2 * padding, frame.innerHeight - 2 * padding, frame.density) }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        CameraUpdate { _, frame -> fit(bounds, width - 2 * padding, height - 2 * padding, frame.density) }

    private fun fit(bounds: LatLngBounds, width: Int, height: Int, density: Float): CameraPosition {
        val west = Mercator.x(bounds.southwest.longitude)
        val east = Mercator.x(bounds.northeast.longitude).let { if (it < west) it + 1 else it }
        val north = Mercator.y(bounds.northeast.latitude)
        val south = Mercator.y(bounds.southwest.latitude)
        val world = Mercator.TILE_DP * density
        // the zoom at which the bounds fill the width or the height, whichever comes first
        val zoom = min(log2(width.coerceAtLeast(1) / ((east - west) * world)), log2(height.coerceAtLeast(1) / ((south - north) * world)))
        val target = LatLng(Mercator.latitude((north + south) / 2), Mercator.longitude((west + east) / 2))
        return CameraPosition(target, zoom.toFloat().coerceAtMost(CameraUpdate.MAX_ZOOM), 0f, 0f)
    }
}

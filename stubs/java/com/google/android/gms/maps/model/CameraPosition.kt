// Stand-in for Play services' map part (play-services-maps: CameraPosition and its Builder), which this
// host lacks (a device part): where a map's camera looks, its zoom, tilt and bearing.
package com.google.android.gms.maps.model

/**
 * Nothing is checked here. Maps rejects a tilt outside 0 to 90 degrees and wraps the bearing into
 * 0 to 360.
 */
data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float,
    @JvmField val bearing: Float,
) {
    class Builder {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f
        private var tilt = 0f
        private var bearing = 0f

        fun target(target: LatLng) = apply { this.target = target }
        fun zoom(zoom: Float) = apply { this.zoom = zoom }
        fun tilt(tilt: Float) = apply { this.tilt = tilt }
        fun bearing(bearing: Float) = apply { this.bearing = bearing }
        fun build() = CameraPosition(target, zoom, tilt, bearing)
    }

    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom, 0f, 0f)

        @JvmStatic
        fun builder() = Builder()
    }
}

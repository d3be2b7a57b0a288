// Stand-in for Play services' map part (play-services-maps: Projection), which this host lacks (a
// device part). Web Mercator on tiles of 256 dp: the camera's target is at the centre of the map's
// frame less its padding, the visible region is that padded area; the camera's tilt and bearing are
// not applied (the map is seen from above, north up).
package com.google.android.gms.maps

import android.graphics.Point
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

/** A map's size in pixels, its screen density and its padding. */
internal class MapFrame(val width: Int, val height: Int, val density: Float, val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0) {
    val innerWidth get() = width - left - right
    val innerHeight get() = height - top - bottom
}

/** Web Mercator in fractions of the world's width: x from 0 (180 W) east, y from 0 (north) south. */
internal object Mercator {
    const val TILE_DP = 256.0
    private const val MAX_LATITUDE = 85.05112878

    fun x(longitude: Double) = longitude / 360.0 + 0.5

    fun y(latitude: Double): Double {
        val s = sin(Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE)))
        return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
    }

    fun longitude(x: Double) = (x - 0.5) * 360.0

    fun latitude(y: Double) = Math.toDegrees(2 * atan(exp((0.5 - y) * 2 * PI)) - PI / 2)
}

class Projection internal constructor(private val camera: CameraPosition, private val frame: MapFrame) {
    /** The world's width in pixels at the camera's zoom. */
    private val world = Mercator.TILE_DP * frame.density * 2.0.pow(camera.zoom.toDouble())
    private val centreX = frame.left + frame.innerWidth / 2.0
    private val centreY = frame.top + frame.innerHeight / 2.0

    val visibleRegion: VisibleRegion
        get() {
            val (left, top) = frame.left.toDouble() to frame.top.toDouble()
            val (right, bottom) = (frame.width - frame.right).toDouble() to (frame.height - frame.bottom).toDouble()
            val farLeft = at(left, top)
            val nearRight = at(right, bottom)
            return VisibleRegion(
                if (right - left >= world) {
                    LatLngBounds(LatLng(nearRight.latitude, -180.0), LatLng(farLeft.latitude, 180.0 - 1e-9))
                } else {
                    LatLngBounds(LatLng(nearRight.latitude, farLeft.longitude), LatLng(farLeft.latitude, nearRight.longitude))
                },
            )
        }

    fun fromScreenLocation(point: Point): LatLng = at(point.x.toDouble(), point.y.toDouble())

    fun toScreenLocation(location: LatLng): Point {
        var dx = (Mercator.x(location.longitude) - Mercator.x(camera.target.longitude)) * world
        if (dx >= world / 2) dx -= world else if (dx < -world / 2) dx += world
        val dy = (Mercator.y(location.latitude) - Mercator.y(camera.target.latitude)) * world
        return Point((centreX + dx).roundToInt(), (centreY + dy).roundToInt())
    }

    private fun at(screenX: Double, screenY: Double) = LatLng(
        Mercator.latitude(Mercator.y(camera.target.latitude) + (screenY - centreY) / world),
        Mercator.longitude(Mercator.x(camera.target.longitude) + (screenX - centreX) / world),
    )
}

// Stand-in for Play services' map part (play-services-maps: GoogleMap, UiSettings), which this host
// lacks (a device part). The map is not drawn; it keeps its camera, markers, type, style and padding,
// reports its projection from its camera and its view's size, and calls the app's listeners as a map
// does: a camera move starts, then goes idle (an animation ends at its target after its duration and
// then calls its callback's onFinish, or onCancel when another move comes first); a tap on its view
// clicks the marker whose icon is under it (by default the camera then centres on it) or else the map
// at that point; a long press long-clicks the map.
package com.google.android.gms.maps

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val view: View) {
    private val handler = Handler(Looper.getMainLooper())
    private var camera = CameraPosition(LatLng(0.0, 0.0), CameraUpdate.MIN_ZOOM, 0f, 0f)
    private val markers = mutableListOf<Marker>()
    private var markerCount = 0
    private var padding = Rect()
    private var style: MapStyleOptions? = null
    private var animation: Pair<Runnable, CancelableCallback?>? = null
    private val idle = Runnable { onCameraIdle?.onCameraIdle() }

    private var onMapClick: OnMapClickListener? = null
    private var onMapLongClick: OnMapLongClickListener? = null
    private var onMarkerClick: OnMarkerClickListener? = null
    private var onCameraIdle: OnCameraIdleListener? = null
    private var onCameraMoveStarted: OnCameraMoveStartedListener? = null

    val uiSettings = UiSettings()
    var mapType = MAP_TYPE_NORMAL
    /**
     * Here this can be set freely and nothing is shown. Maps throws SecurityException when it is
     * turned on without a location permission granted.
     */
    var isMyLocationEnabled = false

    val cameraPosition: CameraPosition get() = camera

    val projection: Projection get() = Projection(camera, frame())

    fun moveCamera(update: CameraUpdate) {
        cancelAnimation()
        onCameraMoveStarted?.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION)
        camera = update.applyTo(camera, frame())
        handler.removeCallbacks(idle)
        handler.post(idle)
    }

    fun animateCamera(update: CameraUpdate) = animateCamera(update, DEFAULT_ANIMATION_MS, null)

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        cancelAnimation()
        onCameraMoveStarted?.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION)
        val target = update.applyTo(camera, frame())
        // The camera keeps its start position until the duration has passed and then jumps to the
        // target. Maps moves it step by step, so here cameraPosition reads the start position for
        // the whole animation.
        val end = Runnable {
            animation = null
            camera = target
            callback?.onFinish()
            idle.run()
        }
        animation = end to callback
        handler.postDelayed(end, durationMs.toLong())
    }

    private fun cancelAnimation() {
        val (end, callback) = animation ?: return
        animation = null
        handler.removeCallbacks(end)
        callback?.onCancel()
    }

    fun addMarker(options: MarkerOptions): Marker =
        Marker("m${markerCount++}", options) { markers.remove(it) }.also { markers.add(it) }

    fun clear() = markers.clear()

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        this.style = style
        // This always returns true without reading the JSON. Maps returns false when the style
        // cannot be parsed.
        return true
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = padding.set(left, top, right, bottom)

    fun setOnMapClickListener(listener: OnMapClickListener?) { onMapClick = listener }
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) { onMapLongClick = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { onMarkerClick = listener }
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { onCameraIdle = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { onCameraMoveStarted = listener }

    /** Nothing is left to load on a map that draws nothing: the callback comes as soon as the main thread is free. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        if (callback != null) handler.post { callback.onMapLoaded() }
    }

    private fun frame() = MapFrame(view.width, view.height, view.resources.displayMetrics.density, padding.left, padding.top, padding.right, padding.bottom)

    /** A tap at ([x], [y]) on the map's view: on the topmost marker whose icon (anchored at its foot) covers it, else on the map. */
    internal fun tap(x: Float, y: Float) {
        val projection = projection
        val marker = markers.lastOrNull { marker ->
            val foot = projection.toScreenLocation(marker.position)
            val density = view.resources.displayMetrics.density
            val width = marker.icon?.bitmap?.width ?: (DEFAULT_ICON_DP * density).toInt()
            val height = marker.icon?.bitmap?.height ?: (DEFAULT_ICON_DP * density).toInt()
            x >= foot.x - width / 2f && x <= foot.x + width / 2f && y >= foot.y - height && y <= foot.y
        }
        when {
            marker == null -> onMapClick?.onMapClick(projection.fromScreenLocation(android.graphics.Point(x.toInt(), y.toInt())))
            // On a marker click that isn't consumed, this only animates the camera to the marker.
            // Maps also opens the marker's info window.
            onMarkerClick?.onMarkerClick(marker) != true -> animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        }
    }

    internal fun longPress(x: Float, y: Float) {
        onMapLongClick?.onMapLongClick(projection.fromScreenLocation(android.graphics.Point(x.toInt(), y.toInt())))
    }

    fun interface OnMapClickListener { fun onMapClick(point: LatLng) }
    fun interface OnMapLongClickListener { fun onMapLongClick(point: LatLng) }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnCameraMoveStartedListener { fun onCameraMoveStarted(reason: Int) }
    fun interface OnMapLoadedCallback { fun onMapLoaded() }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_HYBRID = 4
        private const val REASON_DEVELOPER_ANIMATION = 3
        private const val DEFAULT_ANIMATION_MS = 300
        private const val DEFAULT_ICON_DP = 48
    }
}

/** The map's controls and gestures, as the app sets them (nothing is drawn or dragged here). */
class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
    var isMapToolbarEnabled = true
    private var gesturesEnabled = true

    fun setAllGesturesEnabled(enabled: Boolean) {
        gesturesEnabled = enabled
    }
}

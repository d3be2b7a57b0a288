// Stand-in for Play services' map part (play-services-maps: SupportMapFragment, OnMapReadyCallback),
// which this host lacks (a device part). Its view is a blank view that fills the room it is given and
// passes taps and long presses to its map (GoogleMap, not drawn); getMapAsync hands that map to the
// callback on the main thread once the view exists.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also { map = GoogleMap(it).apply { it.map = this } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waiting.toList().also { waiting.clear() }.forEach { getMapAsync(it) }
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    /**
     * Here any thread may call this. Maps throws IllegalStateException unless it is called on the
     * main thread.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        val map = map ?: return run { waiting.add(callback) }
        Handler(Looper.getMainLooper()).post { if (this.map === map) callback.onMapReady(map) }
    }

    private class MapView(context: Context) : View(context) {
        var map: GoogleMap? = null
        private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                map?.tap(e.x, e.y)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                map?.longPress(e.x, e.y)
            }
        })

        override fun onTouchEvent(event: MotionEvent) = gestures.onTouchEvent(event)
    }
}

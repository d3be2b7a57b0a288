// Stand-in for Play services' map part (play-services-maps: MapsInitializer, GoogleMapOptions), which
// this host lacks (a device part). Nothing is to be loaded: initializing succeeds at once.
package com.google.android.gms.maps

import android.content.Context
import com.google.android.gms.maps.model.CameraPosition

object MapsInitializer {
    /** ConnectionResult.SUCCESS. */
    @JvmStatic
    fun initialize(context: Context): Int = 0
}

/** Options of a map view; a map that is not drawn has no use for them. */
class GoogleMapOptions {
    fun liteMode(enabled: Boolean) = this
    fun camera(camera: CameraPosition?) = this
}

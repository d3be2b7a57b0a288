// Stand-in for Play services' map part (play-services-maps: Marker, MarkerOptions), which this host
// lacks (a device part): a marker that a map keeps, where it stands and with which icon.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(
    val id: String,
    options: MarkerOptions,
    private val onRemove: (Marker) -> Unit,
) {
    /**
     * Only position and icon are carried over from the options; the title is dropped, unlike Play
     * services' Marker, whose getTitle returns it.
     */
    var position: LatLng = requireNotNull(options.position) { "no position given for the marker" }
    internal var icon: BitmapDescriptor? = options.icon

    fun setIcon(icon: BitmapDescriptor?) {
        this.icon = icon
    }

    fun remove() = onRemove(this)
}

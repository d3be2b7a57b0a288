// Stand-in for Play services' map part (play-services-maps: VisibleRegion), which this host lacks (a
// device part): the bounds of what a map's camera shows.
package com.google.android.gms.maps.model

/**
 * Only the bounds are kept, unlike Play services' VisibleRegion, which also gives its four corner
 * points.
 */
class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)

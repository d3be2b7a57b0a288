// Stand-in for Play services' map part (play-services-maps: LatLngBounds and its Builder), which this
// host lacks (a device part). A latitude range and a longitude range that runs east from southwest to
// northeast, across the 180th meridian where west > east; the builder widens it for each point outside
// it, on the side that adds the least longitude.
package com.google.android.gms.maps.model

data class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    init {
        require(southwest.latitude <= northeast.latitude) {
            "southern latitude exceeds northern latitude (${southwest.latitude} > ${northeast.latitude})"
        }
    }

    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.NaN
        private var east = Double.NaN

        fun include(point: LatLng): Builder {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            if (west.isNaN()) {
                west = point.longitude
                east = point.longitude
            } else {
                widen(west, east, point.longitude).let { (w, e) -> west = w; east = e }
            }
            return this
        }

        fun build(): LatLngBounds {
            check(!west.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }

    private companion object {
        /** Whether [longitude] lies east of [west] and west of [east]. */
        fun spans(west: Double, east: Double, longitude: Double): Boolean =
            if (west <= east) longitude in west..east else longitude >= west || longitude <= east

        /** The range [west]..[east] grown to hold [longitude], on the side that grows it least. */
        fun widen(west: Double, east: Double, longitude: Double): Pair<Double, Double> = when {
            spans(west, east, longitude) -> west to east
            (west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0 -> longitude to east
            else -> west to longitude
        }
    }
}

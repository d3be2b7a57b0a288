/*
 * A latitude and longitude pair that defaults to 0.0, 0.0.
 */
package org.valroro.membertools.shared.data.map

data class Coordinates(val latitude: Double = 0.0, val longitude: Double = 0.0) {
    /**
     * Longitude comes first, so latitude 40.5 and longitude -111.9 give "-111.9,40.5".
     */
    internal fun toQueryString() = "$longitude,$latitude"
}

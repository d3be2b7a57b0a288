/*
 * Serializable latitude and longitude value that converts to a Kotlin Pair in lat-then-lng order.
 */
package org.valnoria.ldstools.ux.map.droppin

import java.io.Serializable

data class MapsLatLng(
    val lat: Double,
    val lng: Double,
) : Serializable {
    fun toPair(): Pair<Double, Double> = lat to lng
}

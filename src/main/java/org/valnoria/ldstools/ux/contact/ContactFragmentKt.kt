/*
 * Converts an optional pair of doubles into a MapsLatLng, keeping the element order and passing
 * null through.
 */
@file:JvmName("ContactFragmentKt")

package org.valnoria.ldstools.ux.contact

import kotlin.Pair
import org.valnoria.ldstools.ux.map.droppin.MapsLatLng

private fun Pair<Double, Double>?.toMapLatLng(): MapsLatLng? {
    return if (this != null) {
        MapsLatLng(first, second)
    } else {
        null
    }
}

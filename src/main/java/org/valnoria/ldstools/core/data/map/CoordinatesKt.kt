/*
 * Copies an Android Location's latitude and longitude into Coordinates, dropping every other
 * field.
 */
@file:JvmName("CoordinatesKt")

package org.valnoria.ldstools.core.data.map

import android.location.Location

fun Location.toCoordinates(): Coordinates {
    return Coordinates(latitude = latitude, longitude = longitude)
}

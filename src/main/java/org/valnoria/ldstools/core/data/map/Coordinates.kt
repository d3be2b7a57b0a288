/*
 * Parcelable latitude and longitude pair that can travel between Android components and converts
 * to a Maps LatLng or a Kotlin Pair, latitude first.
 */
package org.valnoria.ldstools.core.data.map

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates(val latitude: Double, val longitude: Double) : Parcelable {

    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    fun toPair(): Pair<Double, Double> {
        return latitude to longitude
    }
}

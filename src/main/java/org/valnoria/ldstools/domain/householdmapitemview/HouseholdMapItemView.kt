/*
 * Gives a household map row a LatLng built from its lat and lng fields, and converts that point to
 * screen pixels through the map's Projection.
 */
package org.valnoria.ldstools.domain.householdmapitemview

import android.graphics.Point

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

@SuppressWarnings("WeakerAccess")
class HouseholdMapItemView : HouseholdMapItemViewBaseRecord() {
    val mapItemPosition: LatLng
        get() = position ?: LatLng(lat, lng)

    private var position: LatLng? = null

    private var screenPosition: Point? = null

    fun getScreenPosition(projection: Projection): Point {
        // A screenPosition that has been set is returned without consulting projection.
        return screenPosition ?: projection.toScreenLocation(mapItemPosition)
    }
}

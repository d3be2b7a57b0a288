/*
 * Contract for map markers. Every field except mapItemType is nullable, so callers must handle a
 * marker that has neither latLng nor latLngBounds.
 */
package org.valnoria.ldstools.model.data.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.valnoria.ldstools.core.data.map.MapItemType

/**
 * A place the maps service returns: a single location or a cluster of them.
 */
interface MapMarker {
    val id: String?
    val name: String?
    val facilityId: String?
    val address: String?
    val latLngBounds: LatLngBounds?
    val latLng: LatLng?
    val mapItemType: MapItemType
}

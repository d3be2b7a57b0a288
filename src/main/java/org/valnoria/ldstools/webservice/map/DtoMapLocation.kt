/*
 * Serializable single map location that answers MapLocation queries from its deserialized fields;
 * DtoMapLocationSearch overrides its name, bounds and facility ID.
 */
package org.valnoria.ldstools.webservice.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.io.Serializable

import org.valnoria.ldstools.api.maps.MapAddress
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.api.maps.MapLocation

open class DtoMapLocation : Serializable, MapLocation {

    var id: String? = null

    var type: String? = null

    var name: String? = null

    var address: DtoMapAddress? = null

    var phone: String? = null

    var coordinates: List<Double>? = null

    override val mapLocationMapItemID: String? get() = id

    override val mapLocationMapFacilityID: String? get() = id

    override val mapLocationMapItemType: MapItemType get() = MapItemType[type] ?: MapItemType.UNKNOWN

    override val mapLocationMapItemName: String? get() = name

    /**
     * Coordinates are read as [longitude, latitude], so [-111.9, 40.7] becomes LatLng(40.7,
     * -111.9). A null list or fewer than two values yields LatLng(0.0, 0.0), so the result is
     * never null.
     */
    override val mapLocationMapItemPosition: LatLng?
        get() = coordinates?.take(2)?.let { if (it.size == 2) LatLng(it[1], it[0]) else null } ?: LatLng(0.0, 0.0)

    override val mapLocationClusterItems: List<MapLocation> get() = emptyList()

    override val mapLocationMapItemAddress: MapAddress? get() = address

    override val mapLocationMapItemBounds: LatLngBounds? get() = null

    override val mapLocationMapItemPhone: String? get() = phone

    /**
     * A plain location counts as a cluster of one.
     */
    override val mapLocationClusterSize: Int get() = 1

    override val isAllMapLocationClusterItemsInSamePosition: Boolean get() = false
}

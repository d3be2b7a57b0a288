/*
 * A single item inside a location cluster that exposes only id, name and type through MapLocation;
 * every other location property is a fixed null, empty, zero or false value.
 */
package org.valnoria.ldstools.webservice.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import org.valnoria.ldstools.api.maps.MapAddress
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.api.maps.MapLocation

class DtoMapClusterItem : MapLocation {

    var id: String? = null

    var name: String? = null

    var type: String? = null

    override val mapLocationMapItemID: String? get() = id

    /**
     * The facility ID is the same id as the item ID.
     */
    override val mapLocationMapFacilityID: String? get() = id

    /**
     * Falls back to UNKNOWN whenever the lookup yields null.
     */
    override val mapLocationMapItemType: MapItemType get() = MapItemType[type] ?: MapItemType.UNKNOWN

    override val mapLocationMapItemName: String? get() = name

    override val mapLocationMapItemPosition: LatLng? get() = null // DtoMapClusterItem has no dedicated position field

    override val mapLocationClusterItems: List<MapLocation> get() = emptyList()

    /**
     * Reports size zero, unlike DtoMapLocation, which counts itself as one.
     */
    override val mapLocationClusterSize: Int get() = 0

    override val mapLocationMapItemAddress: MapAddress? get() = null // DtoMapClusterItem has no dedicated address field

    override val mapLocationMapItemBounds: LatLngBounds? get() = null // DtoMapClusterItem has no dedicated bounds field

    override val mapLocationMapItemPhone: String? get() = null // DtoMapClusterItem has no dedicated phone field

    override val isAllMapLocationClusterItemsInSamePosition: Boolean get() = false
}

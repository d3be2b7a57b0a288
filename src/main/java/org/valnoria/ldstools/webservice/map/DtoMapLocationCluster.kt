/*
 * A map cluster built from JSON. Its type comes from its layers, its size from the summed layer
 * counts, and its id and name from its first item. Its position and bounds come from the
 * coordinate and extent arrays, which store longitude first.
 */
package org.valnoria.ldstools.webservice.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import org.valnoria.ldstools.api.maps.MapAddress
import org.valnoria.ldstools.api.maps.MapItemType
import org.valnoria.ldstools.api.maps.MapLocation

class DtoMapLocationCluster : MapLocation {

    var coordinates: DoubleArray? = null

    var layers: List<DtoMapLayer>? = null

    var items: List<DtoMapClusterItem>? = null

    var dispersed: Boolean? = false

    var extent: DoubleArray? = null

    override val mapLocationMapItemID: String get() = firstItemId()

    override val mapLocationMapFacilityID: String get() = firstItemId()

    override val mapLocationMapItemType: MapItemType
        get() {
            val layers = layers ?: return MapItemType.UNKNOWN
            var mapItemType: MapItemType? = null
            // Walks the layers in order. If every layer maps to the same type, that type is
            // returned; the first layer that differs returns MULTIPLE. For example, A, A gives A
            // and A, B gives MULTIPLE. No layers gives UNKNOWN.
            for (layer in layers) {
                val mapLayerType = MapItemType[layer.id]
                mapItemType?.let {
                    if (it != mapLayerType) return MapItemType.MULTIPLE
                }
                mapItemType = mapLayerType
            }
            return mapItemType ?: MapItemType.UNKNOWN
        }

    override val mapLocationMapItemName: String get() = firstItemName()

    override val mapLocationMapItemPosition: LatLng? get() = position

    override val mapLocationMapItemBounds: LatLngBounds?
        get() {
            val extent = extent ?: return null
            // Extent is [west, south, east, north], with longitude before latitude. So [-112, 40,
            // -111, 41] gives southwest (40, -112) and northeast (41, -111); any other length
            // gives null.
            return if (EXTENT_ELEMENT_COUNT == extent.size) {
                val southwest = LatLng(extent[1], extent[0])
                val northeast = LatLng(extent[3], extent[2])
                LatLngBounds(southwest, northeast)
            } else null
        }

    override val mapLocationClusterSize: Int get() = getCount(null)

    override val mapLocationClusterItems: List<MapLocation> get() = items?.let { it } ?: emptyList()

    private val position: LatLng?
        get() = (coordinates)?.take(2)?.let { if (it.size == 2) LatLng(it[1], it[0]) else null } ?: LatLng(0.0, 0.0)

    /**
     * A null type matches every layer, so mapLocationClusterSize sums all counts; for example,
     * counts 3 and 5 give 8. Missing layers give 0.
     */
    private fun getCount(mapLayerType: MapItemType?): Int = layers?.let { l ->
        l.filter { mapLayerType == null || it.id == mapLayerType.mapItemTypeName }.sumOf { it.count }
    } ?: 0

    /**
     * Returns an empty string when items is null or empty, or when the first item has no id.
     */
    private fun firstItemId(): String = (if (!items.isNullOrEmpty()) items?.get(0)?.mapLocationMapItemID else "") ?: ""

    private fun firstItemName(): String = (if (!items.isNullOrEmpty()) items?.get(0)?.mapLocationMapItemName else "") ?: ""

    fun getId(layerType: MapItemType): String =
        findItem(layerType, items)?.mapLocationMapItemID ?: ""

    /**
     * Picks the first item whose resolved type equals layerType; getId turns a miss into an empty
     * string.
     */
    private fun findItem(layerType: MapItemType, items: List<DtoMapClusterItem>?): DtoMapClusterItem? =
        items?.firstOrNull { layerType == it.mapLocationMapItemType }

    override val mapLocationMapItemAddress: MapAddress? get() = null

    override val mapLocationMapItemPhone: String? get() = null

    override val isAllMapLocationClusterItemsInSamePosition: Boolean get() = false

    companion object {
        private val EXTENT_ELEMENT_COUNT = 4
    }
}

/*
 * The common view of a map item or cluster: identity, type, name, position, bounds and contact
 * details. It also reports the cluster's members, its size, and whether all members share one
 * position.
 */
package org.valnoria.ldstools.api.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.io.Serializable

interface MapLocation : Serializable {
    fun getMapLocationMapItemID(): String
    fun getMapLocationMapItemType(): MapItemType
    fun getMapLocationMapItemName(): String
    fun getMapLocationMapItemBounds(): LatLngBounds
    fun getMapLocationMapItemPosition(): LatLng
    fun getMapLocationMapItemAddress(): MapAddress?
    fun getMapLocationMapItemPhone(): String?
    fun getMapLocationMapFacilityID(): String?
    val isAllMapLocationClusterItemsInSamePosition: Boolean
    fun getMapLocationClusterItems(): List<MapLocation>
    val mapLocationClusterSize: Int
}

/*
 * Presents a group of map locations as a single MapMarker. Its point and bounds come from its own
 * coordinates and extent. Its identity fields are taken from the first item.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable
import org.valnoria.ldstools.model.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.MapMarker
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate

data class DtoCluster(
    var coordinates: DtoCoordinate? = null,
    var count: Int = 0,
    var extent: DtoExtent? = null,
    var items: List<DtoLocation> = emptyList(),
) : MapMarker, Serializable {
    /**
     * When items is empty, id, name, facilityId and address are all null.
     */
    override val id: String?
        get() = items.firstOrNull()?.id

    override val name: String?
        get() = items.firstOrNull()?.name

    override val facilityId: String?
        get() = items.firstOrNull()?.facilityId

    override val address: String?
        get() = items.firstOrNull()?.address

    override val latLngBounds: LatLngBounds?
        get() = extent?.toLatLngBounds()

    override val latLng: LatLng?
        get() = coordinates?.toLatLng()

    /**
     * With items typed A, A, B, the distinct list is [A, B], giving MULTIPLE. With all items A it
     * gives A. With no items it gives UNKNOWN.
     */
    override val mapItemType: MapItemType
        get() {
            val typeList = items.map { it.mapItemType }.distinct()
            return when {
                typeList.isEmpty() -> MapItemType.UNKNOWN
                typeList.size > 1 -> MapItemType.MULTIPLE
                else -> typeList.first()
            }
        }
}

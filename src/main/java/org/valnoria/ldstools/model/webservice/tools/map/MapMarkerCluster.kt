/*
 * Wraps a cluster of map locations so it can be shown as a single MapMarker and passed through a
 * Parcel. The marker's id, name, facility and address come from the first location, position and
 * bounds come from the cluster's coordinates and extent, and the item type combines the layers of
 * all locations. writeToParcel and CREATOR must read and write the fields in the same order.
 */
package org.valnoria.ldstools.model.webservice.tools.map

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoExtent
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.MapMarker

data class MapMarkerCluster(
    val coordinates: DtoCoordinates?,
    val count: Int?,
    val extent: DtoExtent?,
    val items: List<DtoLocation>?,
) : MapMarker, Parcelable {
    /**
     * Like the next three getters, this is null when items is null or empty.
     */
    override val id: String? get() = items?.firstOrNull()?.id
    override val name: String? get() = items?.firstOrNull()?.name
    override val facilityId: String? get() = items?.firstOrNull()?.facilityId
    override val address: String? get() = items?.firstOrNull()?.address?.formatted
    override val latLngBounds: LatLngBounds? get() = extent?.toLatLngBounds()
    override val latLng: LatLng? get() = coordinates?.toLatLng()
    /**
     * For example, valid layers A, A, B reduce to two distinct types and give MULTIPLE, while only
     * A gives A.
     */
    override val mapItemType: MapItemType
        get() = items?.mapNotNull { location ->
            // Unknown layer names are skipped
            location.layer?.let { layer ->
                try {
                    // valueOf throws for a name that is not a constant, so the catch returns null
                    // and mapNotNull drops that location.
                    MapItemType.valueOf(layer)
                } catch (e: Exception) {
                    null
                }
            }
        }?.distinct().orEmpty().let {
            when {
                // This case covers null items, empty items, and items whose layers are all null or
                // unknown.
                it.isEmpty() -> MapItemType.UNKNOWN
                it.size > 1 -> MapItemType.MULTIPLE
                else -> it.first()
            }
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapMarkerCluster> = object : Parcelable.Creator<MapMarkerCluster> {
            override fun createFromParcel(`in`: Parcel): MapMarkerCluster {
                val coordinates = `in`.readParcelable<DtoCoordinates>(MapMarkerCluster::class.java.getClassLoader())
                // The first int is a presence flag: 0 means null, and anything else means the
                // value follows.
                val count = if (`in`.readInt() == 0) null else (`in`.readInt())
                val extent = `in`.readParcelable<DtoExtent>(MapMarkerCluster::class.java.getClassLoader())
                val items: ArrayList<DtoLocation>?
                if (`in`.readInt() == 0) {
                    items = null
                } else {
                    // The size is read only after a nonzero flag, matching how writeToParcel
                    // writes the list.
                    val itemsSize = `in`.readInt()
                    items = ArrayList<DtoLocation>(itemsSize)
                    for (i in 0 until itemsSize) {
                        items.add(`in`.readParcelable<DtoLocation>(MapMarkerCluster::class.java.getClassLoader())!!)
                    }
                }
                return MapMarkerCluster(coordinates, count, extent, items)
            }

            override fun newArray(size: Int): Array<MapMarkerCluster?> {
                return arrayOfNulls<MapMarkerCluster>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(coordinates, flags)
        // Writing a flag first keeps a null count distinct from a count of 0.
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
        dest.writeParcelable(extent, flags)
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            // The size is written before the elements so the reader knows how many to read.
            for (i in items) dest.writeParcelable(i, flags)
        }
    }
}

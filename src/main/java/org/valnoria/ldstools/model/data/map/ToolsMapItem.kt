/*
 * Parcelable map item passed between screens. @Parcelize writes only the primary constructor
 * properties, and latLng and singleLineAddress are recomputed from them on each access.
 */
package org.valnoria.ldstools.model.data.map

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import org.valnoria.ldstools.core.data.map.MapItemType

/**
 * A place shown on the map or handed to the address and directions actions. latRaw keeps the
 * latitude as the source gave it, before it was read into latitude.
 */
@Parcelize
data class ToolsMapItem(
    val id: String? = null,
    val name: String? = null,
    val facilityId: String? = null,
    val address: String? = null,
    val mapItemType: MapItemType,
    val latRaw: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
) : Parcelable {
    /**
     * Secondary constructor for callers that hold a LatLng: it splits the LatLng into latitude and
     * longitude and leaves id, facilityId and latRaw null. A null latLng gives null coordinates.
     */
    constructor(name: String?, address: String?, latLng: LatLng?, mapItemType: MapItemType) :
        this(name = name, address = address, mapItemType = mapItemType, latitude = latLng?.latitude, longitude = latLng?.longitude)

    /**
     * Null unless both coordinates are known.
     */
    val latLng: LatLng?
        get() = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null

    /**
     * The address on one line, for copying or a location lookup.
     */
    val singleLineAddress: String?
        get() = address?.replace("\n", " ")
}

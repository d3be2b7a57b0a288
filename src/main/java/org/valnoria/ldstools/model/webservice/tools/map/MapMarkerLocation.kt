/*
 * Holds one map location's details as a Parcelable value that can be passed between Android
 * components, and presents it to map code through the MapMarker interface. The constructor fields
 * carry the location data. The address, bounds, position and marker type that MapMarker needs are
 * worked out from those fields instead of being passed in separately.
 */
package org.valnoria.ldstools.model.webservice.tools.map

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoContact
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoExtent
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.MapMarker

@Parcelize
data class MapMarkerLocation(
    val addressStructured: DtoAddress?,
    val contact: DtoContact?,
    val coordinates: DtoCoordinates?,
    val countryId: Long?,
    val countryName: String?,
    val defaultLayer: Boolean?,
    val distance: Double?,
    val extent: DtoExtent?,
    override val facilityId: String?,
    val firstMeeting: LocalTime?,
    override val id: String?,
    val layer: MapLayer?,
    val meetingDay: DayOfWeek?,
    override val name: String?,
    val notes: String?,
    val phone: String?,
    val pinnable: Boolean?,
    val sacrament: LocalTime?,
    val url: String?,
    val wards: List<DtoLocation>?,
) : MapMarker, Parcelable {
    /**
     * Set once, when the object is built, from the structured address's formatted text. It is not
     * written to the parcel; Parcelize rebuilds the object through the primary constructor, so the
     * value is worked out again after unparcelling.
     */
    @IgnoredOnParcel
    override val address: String? = addressStructured?.formatted

    /**
     * Converted from extent on every read rather than stored, and null whenever extent is null.
     */
    override val latLngBounds: LatLngBounds?
        get() = extent?.toLatLngBounds()

    override val latLng: LatLng?
        get() = coordinates?.toLatLng()

    /**
     * A null layer, or any layer other than the five listed, gives UNKNOWN. For example, WARD
     * gives the WARD item type.
     */
    override val mapItemType: MapItemType
        get() = when (layer) {
            MapLayer.STAKE -> MapItemType.STAKE
            MapLayer.WARD -> MapItemType.WARD
            MapLayer.MEETINGHOUSE -> MapItemType.MEETINGHOUSE
            MapLayer.TEMPLE -> MapItemType.TEMPLE
            MapLayer.LOCATION -> MapItemType.LOCATION
            else -> MapItemType.UNKNOWN
        }
}

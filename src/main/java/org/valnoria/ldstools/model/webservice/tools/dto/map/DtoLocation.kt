/*
 * Holds one location record from the web service and also serves as a map marker. It turns its
 * coordinates and extent into Google Maps types and its layer into a map item type.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.time.DayOfWeek
import java.time.LocalTime
import java.io.Serializable
import org.valnoria.ldstools.model.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.MapLayer
import org.valnoria.ldstools.model.data.map.MapMarker
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate

/**
 * Every field is nullable and defaults to null, so an instance can be built empty. The wards list
 * nests further DtoLocation entries, so the same type describes a location and its children.
 */
data class DtoLocation(
    override var address: String? = null,
    var contact: DtoContact? = null,
    var coordinates: DtoCoordinate? = null,
    var countryId: Int? = null,
    var defaultLayer: Boolean? = null,
    var distance: Double? = null,
    var extent: DtoExtent? = null,
    override var facilityId: String? = null,
    var firstMeeting: LocalTime? = null,
    override var id: String? = null,
    var layer: MapLayer? = null,
    var meetingDay: DayOfWeek? = null,
    override var name: String? = null,
    var notes: String? = null,
    var phone: String? = null,
    var pinnable: Boolean? = null,
    var referable: Boolean? = null,
    var sacrament: LocalTime? = null,
    var url: String? = null,
    var wards: List<DtoLocation>? = null
) : MapMarker, Serializable {

    /**
     * Gives null when no extent is set, and otherwise uses the extent's own conversion.
     */
    override fun getLatLngBounds(): LatLngBounds? = extent?.toLatLngBounds()

    /**
     * Gives null when coordinates are absent.
     */
    override fun getLatLng(): LatLng? = coordinates?.toLatLng()

    /**
     * A null layer, or any layer not listed here, gives UNKNOWN.
     */
    override fun getMapItemType() = when (layer) {
        MapLayer.MEETINGHOUSE -> MapItemType.MEETINGHOUSE
        MapLayer.TEMPLE -> MapItemType.TEMPLE
        MapLayer.STAKE -> MapItemType.STAKE
        MapLayer.WARD -> MapItemType.WARD
        MapLayer.LOCATION -> MapItemType.LOCATION
        else -> MapItemType.UNKNOWN
    }
}

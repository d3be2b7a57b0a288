/*
 * Converts between the sync DTOs and the app's map and move-address models, and turns DTO
 * coordinates and extents into Google Maps LatLng and LatLngBounds. Where a DTO lacks a required
 * value, the coordinate, extent and address converters return null instead of throwing. The
 * location converter parses time and day strings.
 */
package org.valnoria.ldstools.model.webservice.tools.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.time.DayOfWeek
import java.time.LocalTime

import org.valroro.membertools.shared.sync.data.MapLayer
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoCluster
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoExtent
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress

/**
 * firstMeeting and sacrament go through LocalTime.parse, and meetingDay goes through
 * DayOfWeek.valueOf; both throw on text they cannot read, for example "monday" rather than
 * "MONDAY". Only an unknown layer name is caught and turned into null. countryId and countryName
 * are copied out of the nested address.
 */
fun DtoLocation.toMapMarkerLocation(): MapMarkerLocation = MapMarkerLocation(
    addressStructured = this.address,
    contact = this.contact,
    coordinates = this.coordinates,
    countryId = this.address?.countryId,
    countryName = this.address?.country,
    defaultLayer = this.defaultLayer,
    distance = this.distance,
    extent = this.extent,
    facilityId = this.facilityId,
    firstMeeting = this.firstMeeting?.let { LocalTime.parse(it) },
    id = this.id,
    layer = this.layer?.let { try { MapLayer.valueOf(it) } catch (e: Exception) { null } },
    meetingDay = this.meetingDay?.let { DayOfWeek.valueOf(it) },
    name = this.name,
    notes = this.notes,
    phone = this.phone,
    pinnable = this.pinnable,
    sacrament = this.sacrament?.let { LocalTime.parse(it) },
    url = this.url,
    wards = this.wards
)

/**
 * Times and enums are written back with toString, so 09:00 comes out as "09:00" and parses again
 * in toMapMarkerLocation. The country fields are not passed on separately, because the address
 * already carries them.
 */
fun MapMarkerLocation.toDtoLocation(): DtoLocation = DtoLocation(
    address = this.addressStructured,
    contact = this.contact,
    coordinates = this.coordinates,
    defaultLayer = this.defaultLayer,
    distance = this.distance,
    extent = this.extent,
    facilityId = this.facilityId,
    firstMeeting = this.firstMeeting?.toString(),
    id = this.id,
    layer = this.layer?.toString(),
    meetingDay = this.meetingDay?.toString(),
    name = this.name,
    notes = this.notes,
    phone = this.phone,
    pinnable = this.pinnable,
    sacrament = this.sacrament?.toString(),
    url = this.url,
    wards = this.wards
)

fun DtoCluster.toMapMarkerCluster(): MapMarkerCluster = MapMarkerCluster(
    coordinates = this.coordinates,
    count = this.count,
    extent = this.extent,
    items = this.items,
)

fun DtoCoordinates.toLatLng(): LatLng? {
    val latitude = this.lat ?: return null
    val longitude = this.long ?: return null
    return LatLng(latitude, longitude)
}

fun DtoCluster.getLatLng(): LatLng? = coordinates?.toLatLng()

/**
 * Passing exactly one of lat and lng fails the require with IllegalArgumentException, for example
 * lat = 1.0 with lng = null. Passing neither gives a MoveAddress with no coordinates. A null
 * countryId, country, street1, city or formatted makes the result null.
 */
fun DtoAddress.toMoveAddress(lat: Double? = null, lng: Double? = null): MoveAddress? {
    if (lat != null || lng != null)
        require(lat != null && lng != null) { "Lat and Lng must both be null or both be not null" }
    val countryId = this.countryId ?: return null
    val country = this.country ?: return null
    val street1 = this.street1 ?: return null
    val street2 = this.street2
    val city = this.city ?: return null
    val county = this.county
    val stateId = this.stateId
    val state = this.state
    val postalCode = this.postalCode
    val formatted = this.formatted ?: return null
    return MoveAddress(
        countryId = countryId,
        country = country,
        street1 = street1,
        street2 = street2,
        city = city,
        county = county,
        stateId = stateId,
        state = state,
        postalCode = postalCode,
        formatted = formatted,
        lat = lat,
        lng = lng,
    )
}

fun DtoExtent.toLatLngBounds(): LatLngBounds? {
    // A missing corner, or a missing lat or long within either corner, gives null.
    val northEastLatLng = northEast?.toLatLng() ?: return null
    val southWestLatLng = southWest?.toLatLng() ?: return null
    // LatLngBounds takes the southwest corner first
    return LatLngBounds(
        southWestLatLng,
        northEastLatLng,
    )
}

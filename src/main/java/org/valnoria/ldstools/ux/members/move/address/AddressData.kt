/*
 * Holds a member's move address as entered in the form and converts it to the stored MoveAddress
 * and the synced DtoLocation. Both conversions call format, which lays the fields out in rows
 * according to the country's address layout parsed with the given Json. Country is passed in
 * separately and is not stored on the address.
 */
package org.valnoria.ldstools.ux.members.move.address

import com.google.android.gms.maps.model.LatLng

import kotlinx.serialization.json.Json

import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoCoordinates
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.database.form.entities.address.AddressField
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress

data class AddressData(
    val city: String? = null,
    val county: String? = null,
    val postalCode: String? = null,
    val state: State? = null,
    val street1: String? = null,
    val street2: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
) {
    /**
     * Computed once at construction, and lat and lng are ignored, so an address with only
     * coordinates still counts as empty.
     */
    val isEmpty = city.isNullOrBlank()
            && county.isNullOrBlank()
            && postalCode.isNullOrBlank()
            && state == null
            && street1.isNullOrBlank()
            && street2.isNullOrBlank()

    /**
     * Non-null only when both lat and lng are set.
     */
    val latLng: LatLng?
        get() = if (lat != null && lng != null) LatLng(lat, lng) else null
    val mapsLatLng: Coordinates?
        get() = latLng?.let { Coordinates(it.latitude, it.longitude) }

    /**
     * STATE and COUNTRY throw here, so callers such as format must resolve those two fields
     * themselves before falling back to this method.
     */
    fun getString(field: AddressField): String? {
        return when (field) {
            AddressField.CITY -> city
            AddressField.COUNTY -> county
            AddressField.POSTAL_CODE -> postalCode
            AddressField.STATE -> throw IllegalArgumentException("State is not a string")
            AddressField.STREET_1 -> street1
            AddressField.STREET_2 -> street2
            AddressField.COUNTRY -> throw IllegalArgumentException("Country is not a string")
        }
    }

    /**
     * Returns null without a country. A missing street1 or city is stored as an empty string
     * rather than rejecting the address.
     */
    fun toMoveAddress(country: Country?, json: Json): MoveAddress? {
        return country?.let {
            MoveAddress(
                countryId = country.id,
                country = country.name,
                street1 = street1 ?: "",
                street2 = street2,
                city = city ?: "",
                county = county,
                stateId = state?.id,
                state = state?.name,
                postalCode = postalCode,
                formatted = format(country, json),
                lat = lat,
                lng = lng
            )
        }
    }

    /**
     * Each layout row becomes one line: null fields drop out and the rest are joined with spaces.
     * For example, with city "Provo", no state and postalCode "84601", the row CITY, STATE,
     * POSTAL_CODE gives "Provo 84601". Returns "" when the country or its parsed layout is null.
     */
    fun format(country: Country?, json: Json): String {
        // One line per row of the country's address layout; blank rows are skipped
        val lines = country?.parseAddressFields(json)?.mapNotNull { row ->
            row.mapNotNull { addressField ->
                when (addressField) {
                    AddressField.COUNTRY -> country.name
                    AddressField.STATE -> state?.name
                    else -> getString(addressField)
                }
            }
                .joinToString(" ")
                .takeIf { it.isNotBlank() }
        } ?: return ""
        // trim removes the trailing newline left by the last appendLine.
        return buildString {
            lines.forEach { line ->
                appendLine(line)
            }
        }.trim()
    }

    fun toMoveDtoLocation(
        country: Country?,
        json: Json,
    ): DtoLocation? {
        // City, street1 and country are required, and the result is null without any of them.
        // Coordinates are optional.
        val latLng = this.latLng
        val city = this.city
            ?: return null
        val street1 = this.street1
            ?: return null
        val moveCountry = country ?: return null
        val moveCountryId = moveCountry.id
        val moveCountryName = moveCountry.name
        val moveCounty = county
        // Despite the name, this holds the formatted multi-line text, which goes into formatted.
        // The plain postalCode is carried by moveZipCode.
        val movePostalCode = format(country, json)
        val moveZipCode = postalCode
        val moveStateId = state?.id
        val moveState = state?.name
        val moveStreet2 = street2

        // Uses a fixed id and layer, and leaves every field unrelated to the address or
        // coordinates null.
        return DtoLocation(
            id = "MOVE_LOCATION",
            layer = "LOCATION",
            defaultLayer = null,
            name = null,
            phone = null,
            address = DtoAddress(
                street1 = street1,
                street2 = moveStreet2,
                city = city,
                county = moveCounty,
                stateId = moveStateId,
                state = moveState,
                postalCode = moveZipCode,
                countryId = moveCountryId,
                country = moveCountryName,
                formatted = movePostalCode
            ),
            facilityId = null,
            coordinates = latLng?.let { DtoCoordinates(it.latitude, it.longitude) },
            extent = null,
            url = null,
            distance = null,
            pinnable = null,
            notes = null,
            sacrament = null,
            firstMeeting = null,
            meetingDay = null,
            contact = null,
            wards = null,
        )
    }
}

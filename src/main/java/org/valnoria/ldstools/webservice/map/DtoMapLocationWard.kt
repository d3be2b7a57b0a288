/*
 * Ward map location that turns its properties into non-null strings, using an empty string when
 * the properties object or the field itself is missing.
 */
package org.valnoria.ldstools.webservice.map

class DtoMapLocationWard : DtoMapLocation() {

    var properties: DtoMapPropertiesWard? = null

    val firstMeetingTime: String
        get() = properties?.hours ?: ""

    val sacramentMeetingTime: String
        get() = properties?.worshipService ?: ""

    val languageCode: String
        get() = properties?.languageCode ?: ""

    val language: String
        get() = properties?.language ?: ""

    val contact: DtoMapContact?
        get() = properties?.contact

    /**
     * Reads the facility ID from the ward properties rather than the base location, so it is null
     * when there are no properties.
     */
    override val mapLocationMapFacilityID: String?
        get() = properties?.facilityId
}

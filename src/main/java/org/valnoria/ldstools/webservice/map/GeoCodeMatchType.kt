/*
 * Geocode match precision paired with a map zoom level: finer matches zoom closer, from 19 for a
 * street down to 5 for a country.
 */
package org.valnoria.ldstools.webservice.map

enum class GeoCodeMatchType(val value: String, val zoomLevel: Float) {
    UNKNOWN("Unknown", 0f),
    STREET("Street", 19f),
    BLOCK("Block", 17f),
    ZIP("Zip", 15f),
    CITY("City", 11f),
    COUNTY("County", 9f),
    STATE("State", 7f),
    COUNTRY("Country", 5f);

    companion object {
        @JvmStatic
        fun findByValue(value: String): GeoCodeMatchType {
            // Uses an exact, case-sensitive match on value; any unrecognized string falls back to
            // UNKNOWN, whose zoom is 0.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}

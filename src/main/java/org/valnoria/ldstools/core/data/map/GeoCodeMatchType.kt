/*
 * Geocode match precisions, each with its text value and a map zoom that falls as precision drops,
 * from STREET at 19 to COUNTRY at 5.
 */
package org.valnoria.ldstools.core.data.map

enum class GeoCodeMatchType(val value: String, val zoomLevel: Float) {
    UNKNOWN("Unknown", 0f), STREET("Street", 19f), BLOCK("Block", 17f), ZIP("Zip", 15f), CITY("City", 11f), COUNTY(
        "County",
        9f
    ),
    STATE("State", 7f), COUNTRY("Country", 5f);

    companion object {

        /**
         * Exact, case-sensitive match on value; unmatched text gives UNKNOWN with zoom 0.
         */
        @JvmStatic
        fun findByValue(value: String) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

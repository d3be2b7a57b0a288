/*
 * Ties a geocode match text to a map zoom level, with finer matches zooming closer: STREET gives
 * 19, COUNTRY gives 5.
 */
package org.valnoria.ldstools.model.data.map

import kotlin.jvm.JvmStatic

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
        /**
         * The match on value is exact and case-sensitive, so any other text yields UNKNOWN with
         * zoom 0.
         */
        @JvmStatic
        fun findByValue(value: String) = values().find { it.value == value } ?: UNKNOWN
    }
}

/*
 * Enumerates the kinds of map item, each with a stored preference number, a type name, and
 * drawables for its circle and pin markers. The companion maps stored numbers or name strings back
 * to an entry.
 */
package org.valnoria.ldstools.api.maps

import org.valnoria.ldstools.R

enum class MapItemType(val prefsValue: Int, val mapItemTypeName: String, val resCircleId: Int, val resPinId: Int) {
    UNKNOWN(0, "", R.drawable.ic_map_pin_highlight, R.drawable.ic_map_pin_highlight),
    MISSIONARY_CONTACT(1, "missionary_contact", R.drawable.ic_map_pin_highlight, R.drawable.ic_map_pin_highlight),
    MULTIPLE(2, "", R.drawable.ic_map_multiple_items, R.drawable.ic_map_pin_highlight),
    LOCATION(3, "location", R.drawable.ic_map_pin_highlight, R.drawable.ic_map_pin_highlight),
    MEETINGHOUSE(4, "meetinghouse", R.drawable.ic_map_meetinghouse_circle, R.drawable.ic_map_meetinghouse),
    TEMPLE(5, "temple", R.drawable.ic_map_temple_circle, R.drawable.ic_map_temple),
    WARD(6, "ward", R.drawable.ic_map_meetinghouse, R.drawable.ic_map_meetinghouse),
    STAKE(7, "stake", R.drawable.ic_map_meetinghouse, R.drawable.ic_map_meetinghouse),
    HOUSEHOLD(8, "household", R.drawable.ic_map_household_circle, R.drawable.ic_map_household_pin),
    INDIVIDUAL(9, "individual", R.drawable.ic_map_household_circle, R.drawable.ic_map_household_pin),
    EVENT(10, "event", 0, 0),;

    companion object {

        /**
         * Scans the entries in declaration order; an unmatched number such as 99 falls back to
         * UNKNOWN instead of throwing.
         */
        @JvmStatic
        fun findByPrefsValue(value: Int): MapItemType {
            return try {
                entries.first { it.prefsValue == value }
            } catch (e: NoSuchElementException) {
                UNKNOWN
            }
        }

        /**
         * Tries an exact name match first, then prefixes in the order ward, stake, temple,
         * meetinghouse. For example, "stake_12" gives STAKE, and "" gives UNKNOWN, the first entry
         * with an empty name. Null matches no name and fails every prefix test, so the result is
         * null.
         */
        operator fun get(mapItemTypeName: String?): MapItemType? {
            return entries.find { it.mapItemTypeName == mapItemTypeName }
                ?: if (mapItemTypeName?.startsWith("ward") ?: false) {
                    MapItemType.WARD
                } else if (mapItemTypeName?.startsWith("stake") ?: false) {
                    MapItemType.STAKE
                } else if (mapItemTypeName?.startsWith("temple") ?: false) {
                    MapItemType.TEMPLE
                } else if (mapItemTypeName?.startsWith("meetinghouse") ?: false) {
                    MapItemType.MEETINGHOUSE
                } else {
                    null
                }
        }
    }
}

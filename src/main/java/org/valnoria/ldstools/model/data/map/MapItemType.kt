/*
 * Classifies map items, giving each kind an integer code for stored preferences, an optional layer
 * name, and drawables for the unselected and selected states. The companion resolves a kind from a
 * stored code or a layer name. toMapLayer and fromMapLayer convert between this type and MapLayer
 * for five kinds: LOCATION, MEETINGHOUSE, TEMPLE, WARD and STAKE. The layer-name constants at the
 * end of the file feed both the constructor arguments and the name lookup in get.
 */
package org.valnoria.ldstools.model.data.map

import androidx.annotation.DrawableRes
import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.R

enum class MapItemType(
    val prefsValue: Int,
    val layer: String?,
    @DrawableRes val unselectedResId: Int,
    @DrawableRes val selectedResId: Int
) {
    UNKNOWN(
        0,
        LAYER_NONE,
        R.drawable.ic_map_pin,
        R.drawable.ic_map_pin_selected
    ),
    MISSIONARY_CONTACT(
        1,
        LAYER_MISSIONARY_CONTACT,
        R.drawable.ic_map_pin,
        R.drawable.ic_map_pin_selected
    ),
    MULTIPLE(
        2,
        LAYER_NONE,
        R.drawable.ic_map_pin,
        R.drawable.ic_map_pin_selected
    ),
    LOCATION(
        3,
        LAYER_LOCATION,
        R.drawable.ic_map_pin,
        R.drawable.ic_map_pin_selected
    ),
    MEETINGHOUSE(
        4,
        LAYER_MEETINGHOUSE,
        R.drawable.ic_map_meetinghouse_circle,
        R.drawable.ic_map_meetinghouse_pin
    ),
    TEMPLE(
        5,
        LAYER_TEMPLE,
        R.drawable.ic_map_temple_circle,
        R.drawable.ic_map_temple
    ),
    WARD(
        6,
        LAYER_WARD,
        R.drawable.ic_map_meetinghouse_circle,
        R.drawable.ic_map_meetinghouse_pin
    ),
    STAKE(
        7,
        LAYER_STAKE,
        R.drawable.ic_map_meetinghouse_circle,
        R.drawable.ic_map_meetinghouse_pin
    ),
    HOUSEHOLD(
        8,
        LAYER_HOUSEHOLD,
        R.drawable.ic_map_household_circle,
        R.drawable.ic_map_household_pin
    ),
    /**
     * This shares the household layer name with HOUSEHOLD. get("household") returns HOUSEHOLD
     * because find returns the first declared match.
     */
    HOUSEHOLD_EXTRA(
        9,
        LAYER_HOUSEHOLD,
        R.drawable.ic_map_household_extra,
        R.drawable.ic_map_household_extra_selected
    ),
    /**
     * INDIVIDUAL, SELF and FRIEND share one layer name, so get("individual") always resolves to
     * INDIVIDUAL, the first of them declared.
     */
    INDIVIDUAL(
        10,
        LAYER_INDIVIDUAL,
        R.drawable.ic_map_household_circle,
        R.drawable.ic_map_household_pin
    ),
    SELF(
        11,
        LAYER_INDIVIDUAL,
        R.drawable.ic_map_household_circle,
        R.drawable.ic_map_household_pin
    ),
    EVENT(
        12,
        LAYER_EVENT,
        0,
        0
    ),
    FRIEND(
        13,
        LAYER_INDIVIDUAL,
        R.drawable.ic_map_household_circle,
        R.drawable.ic_map_household_pin
    );

    /**
     * Only the five layer-backed kinds convert; HOUSEHOLD, INDIVIDUAL, EVENT and the others give
     * null.
     */
    fun toMapLayer(): MapLayer? {
        return when (this) {
            LOCATION -> MapLayer.LOCATION
            MEETINGHOUSE -> MapLayer.MEETINGHOUSE
            TEMPLE -> MapLayer.TEMPLE
            WARD -> MapLayer.WARD
            STAKE -> MapLayer.STAKE
            else -> null
        }
    }

    companion object {
        /**
         * A code with no matching constant, such as 99, falls back to UNKNOWN. Each stored code
         * therefore keeps its meaning only while prefsValue numbers stay unchanged.
         */
        @JvmStatic
        fun findByPrefsValue(prefsValue: Int) = values().find { it.prefsValue == prefsValue } ?: UNKNOWN

        /**
         * An exact layer match is tried first, then the prefixes ward, stake, temple and
         * meetinghouse. For example, "ward_12" returns WARD. A null or unmatched name returns
         * null, not UNKNOWN.
         */
        fun get(name: String?): MapItemType? {
            name ?: return null
            val mapItemType = values().find { name == it.layer }
            if (mapItemType != null) {
                return mapItemType
            }
            if (name.startsWith(LAYER_WARD)) {
                return WARD
            }
            if (name.startsWith(LAYER_STAKE)) {
                return STAKE
            }
            if (name.startsWith(LAYER_TEMPLE)) {
                return TEMPLE
            }
            if (name.startsWith(LAYER_MEETINGHOUSE)) {
                return MEETINGHOUSE
            }
            return null
        }

        /**
         * This is the inverse of toMapLayer. MISSION and null both give null.
         */
        fun fromMapLayer(layer: MapLayer?): MapItemType? {
            return when (layer) {
                MapLayer.LOCATION -> LOCATION
                MapLayer.MEETINGHOUSE -> MEETINGHOUSE
                MapLayer.TEMPLE -> TEMPLE
                MapLayer.WARD -> WARD
                MapLayer.STAKE -> STAKE
                else -> null
            }
        }
    }
}

/**
 * These names are private to this file and are read only by the enum constants and by get.
 */
private const val LAYER_NONE = ""
private const val LAYER_MISSIONARY_CONTACT = "missionary_contact"
private const val LAYER_LOCATION = "location"
private const val LAYER_MEETINGHOUSE = "meetinghouse"
private const val LAYER_TEMPLE = "temple"
private const val LAYER_WARD = "ward"
private const val LAYER_STAKE = "stake"
private const val LAYER_HOUSEHOLD = "household"
private const val LAYER_INDIVIDUAL = "individual"
private const val LAYER_EVENT = "event"

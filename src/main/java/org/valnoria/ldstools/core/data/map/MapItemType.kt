/*
 * Lists the kinds of map items, tying each to an integer in prefsValue and a layer string, and
 * chooses their selected and unselected marker drawables. Companion lookups convert inward: get
 * from a layer name, findByPrefsValue from a stored integer, fromMapLayer from the shared MapLayer
 * enum, while toMapLayer converts back. Only LOCATION, MEETINGHOUSE, TEMPLE, WARD and STAKE
 * survive the MapLayer round trip. The layer strings live in the private MapItemTypeValues object
 * at the end of the file.
 */
package org.valnoria.ldstools.core.data.map

import androidx.annotation.DrawableRes
import org.valnoria.ldstools.R
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_EVENT
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_HOUSEHOLD
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_INDIVIDUAL
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_LOCATION
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_MEETINGHOUSE
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_MISSIONARY_CONTACT
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_NONE
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_STAKE
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_TEMPLE
import org.valnoria.ldstools.core.data.map.MapItemTypeValues.LAYER_WARD

/**
 * prefsValue needs to stay unique because findByPrefsValue returns the first match; layer may
 * repeat, as HOUSEHOLD_EXTRA shares household and SELF and FRIEND share individual.
 */
enum class MapItemType(val prefsValue: Int, val layer: String) {
    UNKNOWN(0, LAYER_NONE),
    MISSIONARY_CONTACT(1, LAYER_MISSIONARY_CONTACT),
    /**
     * MULTIPLE shares LAYER_NONE with UNKNOWN, so get can never return it; that name resolves to
     * UNKNOWN, which is declared first.
     */
    MULTIPLE(2, LAYER_NONE),
    LOCATION(3, LAYER_LOCATION),
    MEETINGHOUSE(4, LAYER_MEETINGHOUSE),
    TEMPLE(5, LAYER_TEMPLE),
    WARD(6, LAYER_WARD),
    STAKE(7, LAYER_STAKE),
    HOUSEHOLD(8, LAYER_HOUSEHOLD),
    HOUSEHOLD_EXTRA(9, LAYER_HOUSEHOLD),
    INDIVIDUAL(10, LAYER_INDIVIDUAL),
    SELF(11, LAYER_INDIVIDUAL),
    EVENT(12, LAYER_EVENT),
    FRIEND(13, LAYER_INDIVIDUAL),
    ;

    companion object {

        /**
         * Null gives null. An exact layer match wins first, in declaration order, so household
         * gives HOUSEHOLD and individual gives INDIVIDUAL. Otherwise a prefix check turns a name
         * like "ward_5" into WARD. Names of any other kind give null.
         */
        fun get(name: String?): MapItemType? {
            if (name == null) return null
            return entries.firstOrNull { it.layer == name }
                ?: when {
                    name.startsWith("ward") -> WARD
                    name.startsWith("stake") -> STAKE
                    name.startsWith("temple") -> TEMPLE
                    name.startsWith("meetinghouse") -> MEETINGHOUSE
                    else -> null
                }
        }

        /**
         * An unmatched integer such as 99 falls back to UNKNOWN rather than null, unlike get.
         */
        @JvmStatic
        fun findByPrefsValue(prefsValue: Int) = entries.firstOrNull { it.prefsValue == prefsValue } ?: UNKNOWN

        /**
         * Null or any MapLayer outside these five gives null.
         */
        fun fromMapLayer(layer: MapLayer?): MapItemType? = when (layer) {
            MapLayer.LOCATION -> LOCATION
            MapLayer.MEETINGHOUSE -> MEETINGHOUSE
            MapLayer.TEMPLE -> TEMPLE
            MapLayer.WARD -> WARD
            MapLayer.STAKE -> STAKE
            else -> null
        }
    }

    /**
     * Selected marker drawable: generic kinds share ic_map_pin_selected, and MEETINGHOUSE, WARD
     * and STAKE share the meetinghouse pin.
     */
    @DrawableRes
    fun getSelectedResId(): Int = when (this) {
        UNKNOWN -> R.drawable.ic_map_pin_selected
        MISSIONARY_CONTACT -> R.drawable.ic_map_pin_selected
        MULTIPLE -> R.drawable.ic_map_pin_selected
        LOCATION -> R.drawable.ic_map_pin_selected
        MEETINGHOUSE -> R.drawable.ic_map_meetinghouse_pin
        TEMPLE -> R.drawable.ic_map_temple
        WARD -> R.drawable.ic_map_meetinghouse_pin
        STAKE -> R.drawable.ic_map_meetinghouse_pin
        HOUSEHOLD -> R.drawable.ic_map_household_pin
        HOUSEHOLD_EXTRA -> R.drawable.ic_map_household_extra_selected
        INDIVIDUAL -> R.drawable.ic_map_household_pin
        SELF -> R.drawable.ic_map_household_pin
        // 0 is not a valid resource id, so EVENT has no selected marker here.
        EVENT -> 0
        FRIEND -> R.drawable.ic_map_household_pin
    }

    /**
     * Counterpart of getSelectedResId for the unselected state; generic types share ic_map_pin,
     * while meetinghouse, temple and household kinds use circle variants.
     */
    @DrawableRes
    fun getUnselectedResId(): Int = when (this) {
        UNKNOWN -> R.drawable.ic_map_pin
        MISSIONARY_CONTACT -> R.drawable.ic_map_pin
        MULTIPLE -> R.drawable.ic_map_pin
        LOCATION -> R.drawable.ic_map_pin
        MEETINGHOUSE -> R.drawable.ic_map_meetinghouse_circle
        TEMPLE -> R.drawable.ic_map_temple_circle
        WARD -> R.drawable.ic_map_meetinghouse_circle
        STAKE -> R.drawable.ic_map_meetinghouse_circle
        HOUSEHOLD -> R.drawable.ic_map_household_circle
        HOUSEHOLD_EXTRA -> R.drawable.ic_map_household_extra
        INDIVIDUAL -> R.drawable.ic_map_household_circle
        SELF -> R.drawable.ic_map_household_circle
        // Same 0 as in getSelectedResId, so EVENT has no marker in either state.
        EVENT -> 0
        FRIEND -> R.drawable.ic_map_household_circle
    }

    /**
     * Inverse of fromMapLayer for the five shared kinds; every other type, including HOUSEHOLD and
     * INDIVIDUAL, gives null.
     */
    fun toMapLayer(): MapLayer? = when (this) {
        LOCATION -> MapLayer.LOCATION
        MEETINGHOUSE -> MapLayer.MEETINGHOUSE
        TEMPLE -> MapLayer.TEMPLE
        WARD -> MapLayer.WARD
        STAKE -> MapLayer.STAKE
        else -> null
    }
}

/**
 * Private to this file, so only the enum above reads these layer strings.
 */
private object MapItemTypeValues {
    const val LAYER_NONE = ""
    const val LAYER_MISSIONARY_CONTACT = "missionary_contact"
    const val LAYER_LOCATION = "location"
    const val LAYER_MEETINGHOUSE = "meetinghouse"
    const val LAYER_TEMPLE = "temple"
    const val LAYER_WARD = "ward"
    const val LAYER_STAKE = "stake"
    const val LAYER_HOUSEHOLD = "household"
    const val LAYER_INDIVIDUAL = "individual"
    const val LAYER_EVENT = "event"
}

package org.valnoria.ldstools.ux.meetinghouse

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.map.MapItemType

/**
 * Drawable for a map item while selected; exhaustive over MapItemType, so adding an enum value
 * forces a choice here.
 */
val MapItemType.selectedResId: Int
    get() = when (this) {
        MapItemType.UNKNOWN -> R.drawable.ic_map_pin_selected
        MapItemType.MISSIONARY_CONTACT -> R.drawable.ic_map_pin_selected
        MapItemType.MULTIPLE -> R.drawable.ic_map_pin_selected
        MapItemType.LOCATION -> R.drawable.ic_map_pin_selected
        MapItemType.MEETINGHOUSE -> R.drawable.ic_map_meetinghouse_pin
        MapItemType.TEMPLE -> R.drawable.ic_map_temple
        MapItemType.WARD -> R.drawable.ic_map_meetinghouse_pin
        MapItemType.STAKE -> R.drawable.ic_map_meetinghouse_pin
        MapItemType.HOUSEHOLD -> R.drawable.ic_map_household_pin
        MapItemType.HOUSEHOLD_EXTRA -> R.drawable.ic_map_household_extra_selected
        MapItemType.INDIVIDUAL -> R.drawable.ic_map_household_pin
        MapItemType.SELF -> R.drawable.ic_map_household_pin
        // EVENT has no pin; 0 is not a valid drawable id, so callers must check for it before
        // loading.
        MapItemType.EVENT -> 0
        MapItemType.FRIEND -> R.drawable.ic_map_household_pin
    }

/**
 * Counterpart of selectedResId for the unselected state; generic types share ic_map_pin, while
 * meetinghouse, temple and household kinds use circle variants.
 */
val MapItemType.unselectedResId: Int
    get() = when (this) {
        MapItemType.UNKNOWN -> R.drawable.ic_map_pin
        MapItemType.MISSIONARY_CONTACT -> R.drawable.ic_map_pin
        MapItemType.MULTIPLE -> R.drawable.ic_map_pin
        MapItemType.LOCATION -> R.drawable.ic_map_pin
        MapItemType.MEETINGHOUSE -> R.drawable.ic_map_meetinghouse_circle
        MapItemType.TEMPLE -> R.drawable.ic_map_temple_circle
        MapItemType.WARD -> R.drawable.ic_map_meetinghouse_circle
        MapItemType.STAKE -> R.drawable.ic_map_meetinghouse_circle
        MapItemType.HOUSEHOLD -> R.drawable.ic_map_household_circle
        MapItemType.HOUSEHOLD_EXTRA -> R.drawable.ic_map_household_extra
        MapItemType.INDIVIDUAL -> R.drawable.ic_map_household_circle
        MapItemType.SELF -> R.drawable.ic_map_household_circle
        // Same 0 sentinel as the selected case; keep both in step.
        MapItemType.EVENT -> 0
        MapItemType.FRIEND -> R.drawable.ic_map_household_circle
    }

/*
 * Holds the launch arguments for the drop-pin map screen and converts them to and from a Bundle,
 * and DropPinOnMapContract also reads the returned result through it. toBundle writes each
 * property under a private key, and fromBundle reads the same keys back with the same defaults, so
 * keys and defaults must change in step. Only type is required.
 */
package org.valnoria.ldstools.ux.map.droppin

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.model.component.PinDropType

data class DropPinOnMapActivityArgs(
    val type: PinDropType,
    val selectedLocation: DtoLocation? = null,
    val selectedLatLng: Coordinates? = null,
    val searchValue: String? = null,
    val zoomLevel: Float = -1F,
    val showBottomSheetOnStart: Boolean = true,
    val title: String? = null,
    val subtitle: String? = null,
) {
    fun toBundle(): Bundle {
        // bundleOf picks the storage kind from each value's runtime type and stores null values as
        // null; type is later read with getSerializable and the two locations with getParcelable,
        // so those kinds must hold.
        return bundleOf(
            TYPE to type,
            SELECTED_LOCATION to selectedLocation,
            SELECTED_LAT_LNG to selectedLatLng,
            SEARCH_VALUE to searchValue,
            ZOOM_LEVEL to zoomLevel,
            SHOW_BOTTOM_SHEET_ON_START to showBottomSheetOnStart,
            TITLE to title,
            SUBTITLE to subtitle,
        )
    }

    companion object {
        private const val TYPE = "type"
        private const val SELECTED_LOCATION = "selectedLocation"
        private const val SELECTED_LAT_LNG = "selectedLatLng"
        private const val SEARCH_VALUE = "searchValue"
        private const val ZOOM_LEVEL = "zoomLevel"
        private const val SHOW_BOTTOM_SHEET_ON_START = "showBottomSheetOnStart"
        private const val TITLE = "title"
        private const val SUBTITLE = "subtitle"

        fun fromBundle(bundle: Bundle): DropPinOnMapActivityArgs {
            // The safe cast turns a missing or wrongly typed entry into null, which requireNotNull
            // then rejects with IllegalArgumentException.
            val type = requireNotNull(bundle.getSerializable(TYPE) as? PinDropType) { "Missing type from bundle" }
            // Returns null, without throwing, when the key is absent or holds a Parcelable of
            // another class.
            val selectedLocation = bundle.getParcelable<Parcelable>(SELECTED_LOCATION) as? DtoLocation
            val selectedLatLng = bundle.getParcelable<Parcelable>(SELECTED_LAT_LNG) as? Coordinates
            val searchValue = bundle.getString(SEARCH_VALUE)
            // The fallbacks match the constructor defaults, so a bundle without these keys yields
            // the same values as default arguments.
            val zoomLevel = bundle.getFloat(ZOOM_LEVEL, -1F)
            val showBottomSheetOnStart = bundle.getBoolean(SHOW_BOTTOM_SHEET_ON_START, true)
            val title = bundle.getString(TITLE)
            val subtitle = bundle.getString(SUBTITLE)
            return DropPinOnMapActivityArgs(type, selectedLocation, selectedLatLng, searchValue, zoomLevel, showBottomSheetOnStart, title, subtitle)
        }
    }
}

/*
 * Map display choices, each holding the number stored in preferences, the GoogleMap map type to
 * apply and a menu label.
 */
package org.valnoria.ldstools.prefs

import androidx.annotation.StringRes
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.R

enum class MapTypePref(val prefsValue: Int, val googleValue: Int, @param:StringRes val stringResId: Int) {
    ROAD(GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_NORMAL, R.string.menu_map_types_road),
    SATELLITE(GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_HYBRID, R.string.menu_map_types_satellite);

    companion object {
        /**
         * Turns a stored preference number back into its entry; any number matching no entry
         * yields ROAD.
         */
        @JvmStatic
        fun findByPrefsValue(prefsValue: Int) = entries.find { it.prefsValue == prefsValue } ?: ROAD
    }
}

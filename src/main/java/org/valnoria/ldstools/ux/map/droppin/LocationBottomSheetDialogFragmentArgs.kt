/*
 * Holds the bottom sheet's inputs and converts them to and from a `Bundle` under fixed keys, so
 * that `fromBundle(toBundle())` gives back equal values.
 */
package org.valnoria.ldstools.ux.map.droppin

import android.os.Bundle
import androidx.core.os.bundleOf

data class LocationBottomSheetDialogFragmentArgs(
    val address: String?,
    val country: String?,
    val showCountry: Boolean,
) {

    fun toBundle() = bundleOf(
        ADDRESS to address,
        COUNTRY to country,
        SHOW_COUNTRY to showCountry,
    )

    companion object {
        private const val ADDRESS = "address"
        private const val COUNTRY = "country"
        private const val SHOW_COUNTRY = "showCountry"

        // Missing keys read back as a null address or country and as false for `showCountry`.
        fun fromBundle(bundle: Bundle) = LocationBottomSheetDialogFragmentArgs(
            address = bundle.getString(ADDRESS),
            country = bundle.getString(COUNTRY),
            showCountry = bundle.getBoolean(SHOW_COUNTRY, false),
        )
    }
}

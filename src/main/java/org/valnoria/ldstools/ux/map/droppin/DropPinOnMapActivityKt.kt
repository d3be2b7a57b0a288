/*
 * Helpers for the drop-pin screen: a check for displayable bottom-sheet content,
 * LatLng-to-Coordinates conversion, and wrapping args in a bare result Intent.
 */
package org.valnoria.ldstools.ux.map.droppin

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.core.data.map.Coordinates

/**
 * A country alone counts only when showCountry is set.
 */
internal fun DropPinOnMapViewModel.BottomSheetResult.hasLocation(): Boolean =
    address != null || (showCountry && country != null)

internal fun LatLng?.toMapsLatLng() =
    this?.let { Coordinates(it.latitude, it.longitude) }

internal fun DropPinOnMapActivityArgs?.toIntent() =
    this?.let {
        Intent()
            .putExtras(it.toBundle())
    }

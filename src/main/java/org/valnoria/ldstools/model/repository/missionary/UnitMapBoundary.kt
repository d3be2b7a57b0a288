/*
 * Holds a map boundary: its bounding extent, coordinates nested three lists deep, and a Compose
 * color.
 */
package org.valnoria.ldstools.model.repository.missionary

import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

data class UnitMapBoundary(
    val extent: LatLngBounds,
    val points: List<List<List<LatLng>>>,
    val color: Color,
)

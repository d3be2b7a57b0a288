/*
 * Bundles a map search's optional text, visible bounds and matching locations; any of the three
 * may be null.
 */
package org.valnoria.ldstools.ux.meetinghouse.result

import com.google.android.gms.maps.model.LatLngBounds
import org.valroro.membertools.shared.sync.dto.DtoLocation

data class MapResultsData(
    val searchText: String?,
    val extent: LatLngBounds?,
    val locations: List<DtoLocation>?,
)

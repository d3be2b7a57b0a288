/*
 * Asks the tools service, off the main thread, for the single nearest location on the layer that
 * matches the requested item type. If the call succeeds and returns a location, it can place a
 * reference marker at the source point, shows the location on the map and opens its popup. It then
 * turns on the popup subtitle's progress indicator and passes the location to
 * onLDSItemDetailsFound.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import android.view.View
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valnoria.ldstools.core.data.map.MapItemType

suspend fun MeetinghouseMapsFragment.findNearestLDSLocation(
    sourcePosition: LatLng, mapItemType: MapItemType,
    showReferenceMarker: Boolean = true,
) {
    val response = withContext(Dispatchers.IO) {
        val coordinates = mapUtil.buildCoordinatesQueryParam(sourcePosition)
        // Item types that toMapLayer maps to null fall back to the MEETINGHOUSE layer, so a search
        // always has a layer.
        val searchFilterMapLayer = mapItemType.toMapLayer() ?: MapLayer.MEETINGHOUSE
        toolsService.findNearestLocation(
            coordinates = coordinates,
            layer = searchFilterMapLayer,
            nearest = 1,
        )
    }
    // A null body, an empty list or an unsuccessful response all skip every UI step below, so
    // nothing on the map changes.
    val location = response.body()?.firstOrNull()
    if (response.isSuccessful && location != null) {
        val nearestMapItemType = location.layer?.let {
            // valueOf throws for a layer name that matches no MapItemType. Catching it yields
            // null, so the popup is skipped but the location is still shown.
            try {
                MapItemType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

        if (showReferenceMarker) {
            addReferenceMarker(sourcePosition)
        }

        /** Show the nearest facility */
        showLocation(sourcePosition, location, null, true)

        /** Show location details in the pop up */
        nearestMapItemType?.let { showItemPopup(nearestMapItemType, location.name, "") }

        binding.mapPopup.mapItemSubTitleProgress.visibility = View.VISIBLE
        onLDSItemDetailsFound(location)
    }
}

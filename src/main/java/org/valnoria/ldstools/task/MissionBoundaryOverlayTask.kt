/*
 * Fetches a mission's extent from the maps service and converts it into LatLngBounds. It then
 * requests a boundary overlay image for that area from the streaming service. load makes the
 * extent call first and hands the bounds to loadBitmapImage. A failed or malformed step in either
 * call returns null instead of throwing. The bitmap covers the padded area, but it is paired with
 * the unpadded extent bounds.
 */
package org.valnoria.ldstools.task

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import org.valnoria.ldstools.R
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.PhotoUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.map.LDSMapsService
import org.valnoria.ldstools.webservice.map.LDSMapsStreamingService

import timber.log.Timber

class MissionBoundaryOverlayTask(
    val application: Application,
    val ldsMapsService: LDSMapsService,
    val ldsMapsStreamingService: LDSMapsStreamingService,
    val mapUtil: MapUtil,
    val photoUtil: PhotoUtil,
    val webserviceUtil: WebserviceUtil
) {
    companion object {
        /**
         * The extent holds longitude before latitude: southwest longitude, southwest latitude,
         * northeast longitude, northeast latitude.
         */
        private const val EXTENT_SIZE = 4
        private const val EXTENT_SOUTHWEST_LAT_INDEX = 1
        private const val EXTENT_SOUTHWEST_LNG_INDEX = 0
        private const val EXTENT_NORTHEAST_LAT_INDEX = 3
        private const val EXTENT_NORTHEAST_LNG_INDEX = 2

        /**
         * The overlay width in pixels; the height is derived from it so the image keeps the area's
         * shape.
         */
        private const val DEFAULT_BOUNDARY_WIDTH = 500
        private val FIVE_MILES = 5.toFloat() * MapUtil.METER_CONVERSION.toFloat()
        private const val SOUTHWEST = 225f
        private const val NORTHEAST = 45f
        private const val COLOR_FORMAT_STRING = "#%06X"
        /**
         * Masking with this keeps only the low 24 RGB bits and drops alpha, so 0xFF3366CC formats
         * as "#3366CC".
         */
        private const val WHITE = 0x00FFFFFF
    }

    suspend fun load(missionId: Long): Pair<Bitmap, LatLngBounds>? {
        val response = webserviceUtil.executeServiceCall(
            ldsMapsService.missionaryBoundaryExtent(missionId), false
        )
        // A null response and a non-success status are treated the same way.
        if (response?.isSuccessful != true) {
            Timber.e("MissionBoundaryOverlay request unsuccessful")
            return null
        }

        val extent = response.body() ?: return null

        // Any extent with more or fewer than four values is rejected rather than indexed.
        if (extent.size != EXTENT_SIZE) return null

        val southwest = LatLng(
            extent[EXTENT_SOUTHWEST_LAT_INDEX],
            extent[EXTENT_SOUTHWEST_LNG_INDEX]
        )
        val northeast = LatLng(
            extent[EXTENT_NORTHEAST_LAT_INDEX],
            extent[EXTENT_NORTHEAST_LNG_INDEX]
        )
        val bounds = LatLngBounds(southwest, northeast)
        return loadBitmapImage(missionId, bounds)?.let {
            Pair(it, bounds)
        }
    }

    internal suspend fun loadBitmapImage(
        missionId: Long,
        bounds: LatLngBounds?
    ): Bitmap? {
        if (bounds == null) {
            Timber.e("bounds == null")
            return null
        }
        // Each corner is pushed outward by FIVE_MILES, toward the southwest and toward the
        // northeast, so the overlay has a margin around the boundary.
        val southwest = mapUtil.addDistanceToLatLng(
            bounds.southwest,
            FIVE_MILES,
            SOUTHWEST
        ) // add some padding
        val northeast = mapUtil.addDistanceToLatLng(
            bounds.northeast,
            FIVE_MILES,
            NORTHEAST
        ) // add some padding
        val pixelBounds = LatLngBounds(southwest, northeast)

        // the boundary will have the same aspect ratio as pixelBounds
        val southeast = LatLng(pixelBounds.southwest.latitude, pixelBounds.northeast.longitude)
        // The southeast corner shares one side with each other corner, so this is the north-south
        // length divided by the east-west length; 20 km tall by 40 km wide gives 0.5 and a height
        // of 250.
        val ratio = mapUtil.getDistance(southeast, pixelBounds.northeast) /
                mapUtil.getDistance(southeast, pixelBounds.southwest)
        val width = DEFAULT_BOUNDARY_WIDTH
        val height = Math.round(width * ratio)
        val response = webserviceUtil.executeServiceCall(
            ldsMapsStreamingService.missionaryBoundaryOverlay(
                "mission:$missionId",
                mapUtil.buildBoundsQueryParam(pixelBounds),
                "$width,$height",
                String.format(COLOR_FORMAT_STRING, WHITE and application.resources.getColor(
                    R.color.app_theme_color)),
                0,
                ""),
            false
        )
        if (response?.isSuccessful == true) {
            // use closes the response body after decoding, and the decoded bitmap is then trimmed.
            return photoUtil.removeWhitespace(
                response.body().use { BitmapFactory.decodeStream(it?.byteStream()) }
            )
        } else {
            Timber.e("unable to load mission boundary")
            return null
        }
    }
}

/*
 * Turns map items into marker icons and map-API query strings, fills in missing coordinates by
 * geocoding addresses, and opens either the in-app map screen or an external address view. Marker
 * creation goes from MarkerData through buildMarkerOptions to getMarkerIcon, which loads a
 * drawable and may stamp a count badge on it. Coordinate lookups run on the injected IO dispatcher
 * and give null whenever a name, address, network connection or geocoder result is missing. Before
 * navigating, showMap stores the locations in the shared mapLocationList, and clearMapLocationList
 * resets that list.
 */
package org.valnoria.ldstools.util

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.location.Geocoder
import android.location.Location
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import co.touchlab.kermit.Logger
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import org.valroro.membertools.shared.sync.data.MapLayer
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.MapMarker
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.ui.util.LdsDrawableUtil
import org.valnoria.ldstools.ux.map.ToolsMapRoute
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.network.NetworkUtil

/**
 * Singleton, so the badge paints and mapLocationList are shared by every caller in the process.
 */
@Singleton
class MapUtil @Inject constructor(
    private val application: Application,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val externalIntents: ExternalIntents,
    private val playServicesUtil: PlayServicesUtil,
    private val networkUtil: NetworkUtil,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Opaque, anti-aliased fill for the badge circle; the same instance is reused on every badge
     * draw.
     */
    private val clusterCircleColor = Paint().apply {
        setARGB(255, 107, 82, 172)
        isAntiAlias = true
    }
    /**
     * Centered alignment makes the x passed to drawText the middle of the text, so the badge
     * number centers on the circle.
     */
    private val clusterTextColor = Paint().apply {
        setARGB(255, 255, 255, 255)
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /**
     * Overwritten by showMap just before it navigates and emptied by clearMapLocationList; there
     * is one list for all callers.
     */
    var mapLocationList: List<ToolsMapItem> = emptyList()

    /**
     * Meetinghouses always show the fixed localized label instead of their own name; every other
     * type keeps the given name.
     */
    fun formatLocationName(mapItemType: MapItemType, name: CharSequence): CharSequence =
        when (mapItemType) {
            MapItemType.MEETINGHOUSE -> {
                application.getString(R.string.menu_map_meetinghouse)
            }
            else -> name
        }

    /**
     * Same rule keyed by layer; a null layer falls into the else branch and keeps the name.
     */
    fun formatLocationName(mapLayer: MapLayer?, name: CharSequence): CharSequence =
        when (mapLayer) {
            MapLayer.MEETINGHOUSE -> {
                application.getString(R.string.menu_map_meetinghouse)
            }
            else -> name
        }

    fun addMarker(
        context: Context,
        map: GoogleMap?,
        position: LatLng?,
        mapItemType: MapItemType,
        title: String,
        highlight: Boolean,
        count: Int,
    ): Marker? {
        // Either missing input means no marker is added and the caller gets null.
        map ?: return null
        position ?: return null

        return map.addMarker(buildMarkerOptions(context, MarkerData(position, title, mapItemType, highlight, count)))
    }

    /**
     * Returns null for items without coordinates, so callers can skip unplaceable items with
     * mapNotNull.
     */
    fun buildMarkerData(mapLocation: ToolsMapItem, title: String, highlight: Boolean, count: Int): MarkerData? {
        val position = mapLocation.latLng ?: return null
        return MarkerData(position, title, mapLocation.mapItemType, highlight, count)
    }

    fun buildMarkerOptions(context: Context, data: MarkerData): MarkerOptions {
        return MarkerOptions()
            .position(data.position)
            .title(data.title)
            .icon(getMarkerIcon(context, data.mapItemType, data.highlight, data.count))
    }

    /**
     * A null type or a zero resource id gives a null descriptor instead of an icon.
     */
    fun getMarkerIcon(context: Context, mapItemType: MapItemType?, selected: Boolean, count: Int): BitmapDescriptor? {
        mapItemType ?: return null

        // Highlighted markers use the selected drawable; the badge is applied to whichever
        // drawable is picked.
        val resId = if (selected) mapItemType.getSelectedResId() else mapItemType.getUnselectedResId()

        if (resId == 0) return null

        val bitmap = getBitmapFromVectorDrawable(context, resId)
        val bitmap2 = createUpperRightNumberBadge(bitmap, count)
        return BitmapDescriptorFactory.fromBitmap(bitmap2)
    }

    /**
     * Draws onto a new bitmap of the same size and config, leaving the input bitmap unchanged.
     */
    fun createUpperRightNumberBadge(bitmap: Bitmap, number: Int): Bitmap {
        // Counts 2..99 print the number, 100 and above print "+", and anything below 2 (including
        // 0 and negatives) returns the input bitmap with no badge.
        val numberText = when (number) {
            in MIN_CLUSTER_NUM..MAX_CLUSTER_NUM -> number.toString()
            in 100..Int.MAX_VALUE -> "+"
            else -> return bitmap
        }

        val bitmapWidth = bitmap.width
        val resultBitmap = Bitmap.createBitmap(bitmapWidth, bitmap.height, bitmap.config)
        val canvas = Canvas()
        canvas.setBitmap(resultBitmap)
        canvas.drawBitmap(bitmap, Matrix(), null)
        // Example: a 100 px wide icon gives radius 22 and baseDim 44, so the circle is centered at
        // (78, 22) in the top-right corner.
        val circleRadius = (bitmapWidth * 0.22).toInt()
        val baseDim = circleRadius * 2
        canvas.drawCircle(
            (bitmapWidth - circleRadius).toFloat(),
            circleRadius.toFloat(),
            circleRadius.toFloat(),
            clusterCircleColor
        )

        // Copies the shared paint so that setting a per-icon text size does not change
        // clusterTextColor; with radius 22 the size is 33.
        val textPaint = Paint(clusterTextColor).apply {
            textSize = (circleRadius * 1.5).toInt().toFloat()
        }
        val textBounds = Rect()
        textPaint.getTextBounds(numberText, 0, numberText.length, textBounds)
        // For width 100 the x is 100 - 44 + 22 = 78, the circle's center; y puts the baseline half
        // the text height below the circle center, which centers the glyphs vertically.
        canvas.drawText(
            numberText,
            (bitmapWidth - baseDim + (baseDim / 2)).toFloat(),
            ((textBounds.bottom - textBounds.top) / 2 + (baseDim / 2)).toFloat(),
            textPaint
        )

        return resultBitmap
    }

    /**
     * Types with no layer are dropped and the rest are joined with Kotlin's default ", "
     * separator; a null list gives an empty string.
     */
    fun buildLayerQueryParam(mapItemTypes: List<MapItemType>?): String =
        mapItemTypes?.mapNotNull { it.toMapLayer() }?.joinToString { it.name } ?: ""

    fun buildNullableBoundsQueryParam(bounds: LatLngBounds?): String? =
        bounds?.let { buildBoundsQueryParam(it) }

    /**
     * Longitude comes before latitude: southwest corner first, then northeast, e.g.
     * "-112.0,40.0,-111.0,41.0".
     */
    fun buildBoundsQueryParam(bounds: LatLngBounds): String =
        "${bounds.southwest.longitude},${bounds.southwest.latitude}," +
                "${bounds.northeast.longitude},${bounds.northeast.latitude}"

    /**
     * Same longitude-then-latitude order as the bounds parameter.
     */
    fun buildCoordinatesQueryParam(position: LatLng?): String =
        "${position?.longitude},${position?.latitude}"

    fun buildCoordinatesQueryParam(coordinates: Coordinates): String =
        "${coordinates.longitude},${coordinates.latitude}"

    /**
     * Keeps existing coordinates as they are; otherwise the item needs both a name and an address,
     * or the result is null.
     */
    suspend fun completeMapItem(location: ToolsMapItem): ToolsMapItem? =
        withContext(ioDispatcher) {
            val position = location.latLng ?: run {
                location.name ?: return@withContext null
                val address = location.address ?: return@withContext null
                // Addresses may hold HTML, so they are turned into plain text and line breaks
                // become spaces before geocoding.
                val fromHtml = HtmlCompat.fromHtml(address, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                val formatAddress = Regex("\n").replace(fromHtml, " ")
                findLatLngFromAddress(formatAddress) ?: return@withContext null
            }

            // Returns a copy with the resolved coordinates; the input item is not modified.
            location.copy(latitude = position.latitude, longitude = position.longitude)
        }

    /**
     * Converts a marker into a map item with latRaw cleared, then applies the same geocoding
     * fallback as completeMapItem.
     */
    private suspend fun MapMarker.toMapItem(): ToolsMapItem? =
        withContext(ioDispatcher) {
            val item = ToolsMapItem(
                id = id,
                name = name,
                facilityId = facilityId,
                address = address,
                mapItemType = mapItemType,
                latRaw = null,
                latitude = latLng?.latitude,
                longitude = latLng?.longitude,
            )

            val position = item.latLng ?: run {
                item.name ?: return@withContext null
                val address = item.address ?: return@withContext null
                val fromHtml = HtmlCompat.fromHtml(address, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                val formatAddress = Regex("\n").replace(fromHtml, " ")
                findLatLngFromAddress(formatAddress) ?: return@withContext null
            }

            item.copy(latitude = position.latitude, longitude = position.longitude)
        }

    suspend fun findLatLngFromAddress(locationName: String): LatLng? =
        withContext(ioDispatcher) {
            // With no connection, null is returned without calling the Geocoder.
            if (!networkUtil.isConnected()) return@withContext null

            // Geocoder lookups block, which is why this runs on the IO dispatcher; only the first
            // of at most one result is used.
            try {
                Geocoder(application).getFromLocationName(locationName, 1)?.firstOrNull()?.let { address ->
                    LatLng(address.latitude, address.longitude)
                }
            } catch (e: IOException) {
                // An I/O failure is logged and treated like "not found" rather than being passed
                // on to the caller.
                Logger.e(e) { "Failed to find map location" }
                null
            }
        }

    fun showLocation(
        coroutineScope: CoroutineScope,
        context: Context?,
        navController: NavController,
        mapMarker: MapMarker,
    ) {
        // Runs in the caller's scope, because resolving the marker may geocode.
        coroutineScope.launch {
            val item = mapMarker.toMapItem()
            val position = item?.latLng

            // A coordinate of exactly 0.0 on either axis counts as missing, so such markers go to
            // the external address view using the raw address.
            if (item == null || position == null || position.latitude == 0.0 || position.longitude == 0.0) {
                externalIntents.showAddress(context, mapMarker.address)
            } else if (playServicesUtil.isGooglePlayInstalled) {
                showMap(navController, item)
            } else {
                externalIntents.showAddress(context, mapMarker.name ?: "", position.latitude, position.longitude)
            }
        }
    }

    suspend fun showLocations(
        navController: NavController,
        locations: List<ActionableItem>,
        title: String? = null,
        subtitle: String? = null,
        unitNumber: Long? = null,
    ) {
        // Items missing either lat or lng are dropped; if none remain, no navigation happens.
        val mapMarkers = locations.filter { it.lat != null && it.lng != null }.map { it.toToolsMapItem(null) }
        if (mapMarkers.isNotEmpty()) {
            showMap(navController, mapMarkers, title, subtitle, unitNumber, false)
        }
    }

    suspend fun showMap(
        navController: NavController,
        location: ToolsMapItem,
    ) {
        // Only temples set closeOnDetailsClick; every other type opens with it false.
        showMap(
            navController = navController,
            locations = listOf(location),
            closeOnDetailsClick = location.mapItemType == MapItemType.TEMPLE,
        )
    }

    private suspend fun showMap(
        navController: NavController,
        locations: List<ToolsMapItem>,
        title: String? = null,
        subtitle: String? = null,
        unitNumber: Long? = null,
        closeOnDetailsClick: Boolean = false,
    ) {
        // The list is stored before navigating, since the route carries only title, subtitle, unit
        // and the close flag, not the locations.
        mapLocationList = locations
        // An explicit unit number wins; otherwise the first value of the preference flow is used,
        // or null if the flow completes empty.
        val currentUnitNumber = unitNumber ?: userPreferenceDataSource.getCurrentUnitNumberFlow().firstOrNull()
        navController.navigate(
            ToolsMapRoute.createRoute(
                title = title,
                subtitle = subtitle,
                unitNumber = currentUnitNumber,
                closeOnDetailsClick = closeOnDetailsClick,
            )
        )
    }

    fun getDistance(source: LatLng, target: LatLng): Float {
        // The provider strings are only labels; distanceTo returns the distance between the two
        // points in meters.
        val locationA = Location("src").apply {
            latitude = source.latitude
            longitude = source.longitude
        }
        val locationB = Location("target").apply {
            latitude = target.latitude
            longitude = target.longitude
        }
        return locationA.distanceTo(locationB)
    }

    fun addDistanceToLatLng(location: LatLng, distanceInMeters: Float, bearing: Float): LatLng {
        // Converts meters to kilometers and divides by the earth radius to get an angular distance
        // in radians; 1000 m gives 1/6371 ≈ 0.000157 rad.
        val distance = distanceInMeters * KILOMETER_TO_METER / EARTH_RADIUS_KILOMETERS
        val bearingRadians = bearing * TO_RADIANS
        val latitude = location.latitude * TO_RADIANS
        val longitude = location.longitude * TO_RADIANS

        // Standard great-circle destination formula: the end latitude from the start latitude,
        // angular distance and bearing.
        val endLatitude = kotlin.math.asin(
            (sin(latitude) * cos(distance))
                    + (cos(latitude) * sin(distance) * cos(bearingRadians))
        )

        // The raw end longitude can fall outside -π..π; adding 3π keeps the value positive, so
        // Kotlin's sign-preserving % yields 0..2π before π is subtracted. Example: 190° (3.316
        // rad) becomes (12.741 % 6.283) - π = -2.967 rad, which is -170°.
        val endLongitude =
            longitude +
                    kotlin.math.atan2(
                        sin(bearingRadians) * sin(distance) * cos(latitude),
                        cos(distance) - (sin(latitude) * sin(endLatitude))
                    )

        // Normalize the longitude back into the -180..180 degree range
        return LatLng(
            (endLatitude * TO_DEGREES),
            ((endLongitude + LONGITUDE_OFFSET * PI) % (2 * PI) - PI) * TO_DEGREES
        )
    }

    /**
     * Clears the list set by showMap.
     */
    fun clearMapLocationList() {
        mapLocationList = emptyList()
    }

    /**
     * Holds what buildMarkerOptions needs, so marker data can be built off the map and turned into
     * options later.
     */
    data class MarkerData(
        val position: LatLng,
        val title: String,
        val mapItemType: MapItemType,
        val highlight: Boolean,
        val count: Int,
    )

    companion object {
        /**
         * Multiplied by π when normalizing longitude in addDistanceToLatLng.
         */
        private const val LONGITUDE_OFFSET = 3
        /**
         * Six decimal places, used for both latitude and longitude.
         */
        private const val LAT_LNG_FORMATTER = "%.6f"
        /**
         * Together with MAX_CLUSTER_NUM, this is the range of counts that
         * createUpperRightNumberBadge prints as digits.
         */
        const val MIN_CLUSTER_NUM = 2
        const val MAX_CLUSTER_NUM = 99
        /**
         * Multiplying by this turns meters into kilometers, which addDistanceToLatLng relies on.
         */
        const val KILOMETER_TO_METER = 1 / 1000.0
        const val METER_CONVERSION = 1609.0
        const val EARTH_RADIUS_KILOMETERS = 6371.0
        private const val DEGREES_CONVERSION = 180.0
        const val TO_RADIANS = PI / DEGREES_CONVERSION
        const val TO_DEGREES = DEGREES_CONVERSION / PI

        /**
         * String.format uses the default locale, so the decimal separator follows the device, e.g.
         * "40.000000, -111.000000".
         */
        fun formatLatLng(latLng: LatLng) =
            "${String.format(LAT_LNG_FORMATTER, latLng.latitude)}, ${String.format(LAT_LNG_FORMATTER, latLng.longitude)}"

        fun formatCoordinates(coordinates: Coordinates) =
            "${String.format(LAT_LNG_FORMATTER, coordinates.latitude)}, ${String.format(LAT_LNG_FORMATTER, coordinates.longitude)}"

        /**
         * Tints the drawable when a color resource is given, otherwise loads it plain; the bitmap
         * takes the drawable's intrinsic size.
         */
        @JvmOverloads
        @JvmStatic
        fun getBitmapFromVectorDrawable(
            context: Context,
            @DrawableRes drawableResId: Int,
            @ColorRes tintColorResId: Int? = null,
        ): Bitmap =
            (tintColorResId?.let { LdsDrawableUtil.tintDrawable(context, drawableResId, it) }
                ?: LdsDrawableUtil.getDrawable(context, drawableResId)).toBitmap()

        /**
         * Same lookup as the overload above, but the bitmap is rendered at the given width and
         * height instead of the intrinsic size.
         */
        @JvmOverloads
        @JvmStatic
        fun getBitmapFromVectorDrawable(
            context: Context,
            @DrawableRes drawableResId: Int,
            @ColorRes tintColorResId: Int? = null,
            width: Int,
            height: Int,
        ): Bitmap =
            (tintColorResId?.let { LdsDrawableUtil.tintDrawable(context, drawableResId, it) }
                ?: LdsDrawableUtil.getDrawable(context, drawableResId))
                .toBitmap(width, height)
    }
}

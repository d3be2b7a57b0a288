/*
 * Opens, navigates to or shares a map item's address, choosing between the in-app map and
 * ExternalIntents. showAddress logs an analytics event and completes the item on the given
 * coroutine scope before it decides. navigateAddress and getShareIntent run synchronously.
 */
package org.valnoria.ldstools.util

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.map.ToolsMapItem

class AddressUtil @Inject constructor(
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
    private val playServicesUtil: PlayServicesUtil,
    private val mapUtil: MapUtil,
) {

    fun showAddress(coroutineScope: CoroutineScope, context: Context?, navController: NavController, mapLocation: ToolsMapItem) {
        coroutineScope.launch {
            analytics.logEvent("Address View")

            val isGooglePlayInstalled = playServicesUtil.isGooglePlayInstalled
            val item = mapUtil.completeMapItem(mapLocation)
            val latLng = item?.latLng
            // A latitude or longitude of exactly 0.0 counts as missing, as in hasLatLng. In that
            // case only the raw address text is shown, and nothing happens if the address is also
            // null.
            if (item == null || latLng == null || latLng.latitude == 0.0 || latLng.longitude == 0.0) {
                mapLocation.address?.let { address -> externalIntents.showAddress(context, address) }
            } else if (isGooglePlayInstalled) {
                mapUtil.showMap(navController, item)
            } else {
                externalIntents.showAddress(context, item.name ?: "", latLng.latitude, latLng.longitude)
            }
        }
    }

    fun navigateAddress(context: Context?, mapLocation: ToolsMapItem) {
        if (mapLocation.hasLatLng()) {
            externalIntents.navigateAddress(context, mapLocation.latLng, mapLocation.mapItemType)
        } else {
            externalIntents.navigateAddress(context, mapLocation.address ?: "", mapLocation.mapItemType)
        }
    }

    private fun ToolsMapItem.hasLatLng() =
        latLng != null && latLng!!.latitude != 0.0 && latLng!!.longitude != 0.0

    fun getShareIntent(context: Context, mapItem: ToolsMapItem): Intent? {
        // Returns null when the item has no address. Otherwise the name and address are formatted
        // into the prefix string.
        mapItem.address?.let { address ->
            val ext = String.format(context.getString(R.string.ext_intent_address_prefix), mapItem.name, address)
            return externalIntents.getShareIntent(context.getString(R.string.address), ext)
        } ?: return null
    }

}

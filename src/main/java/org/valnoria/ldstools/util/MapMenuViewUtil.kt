/*
 * Builds the map options menu and handles its selections, reading and writing the chosen map type
 * and household visibility through MapsRepository. createMapViewItems inflates the menus and sets
 * their checked state from stored values. mapViewItemSelected is the handler to call from an
 * options-item callback; it updates the checked item and saves the new choice asynchronously.
 */
package org.valnoria.ldstools.util

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.google.android.gms.maps.GoogleMap
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.repository.maps.MapsRepository
import org.valnoria.ldstools.prefs.MapTypePref

@Singleton
class MapMenuViewUtil @Inject constructor(
    private val mapsRepository: MapsRepository
) {

    /**
     * The households menu is inflated before the map type menu, so its item comes first; a null
     * inflater or menu skips inflation and leaves items unchecked without failing.
     */
    suspend fun createMapViewItems(menuInflater: MenuInflater?, menu: Menu?, includeHousehold: Boolean = false) {

        // Add households to map
        if (includeHousehold) {
            val householdsVisible = mapsRepository.showHouseholdsOnMap()
            menuInflater?.inflate(R.menu.maps_menu_show_households, menu)
            val householdsVisibleMenuItem = menu?.findItem(R.id.menu_households_visible)
            householdsVisibleMenuItem?.isChecked = householdsVisible
        }

        // Google map type
        menuInflater?.inflate(R.menu.maps_menu_map_types, menu)

        val lastMapType = mapsRepository.getLastMapGoogleType()

        val satelliteMapTypeMenuItem = menu?.findItem(R.id.menu_map_type_satellite)
        val nonSatelliteItemMenuItem = menu?.findItem(R.id.menu_map_type_road)

        // Only HYBRID checks satellite; any other stored value checks road.
        if (satelliteMapTypeMenuItem != null && nonSatelliteItemMenuItem != null) {
            if (lastMapType == GoogleMap.MAP_TYPE_HYBRID)
                satelliteMapTypeMenuItem.isChecked = true
            else
                nonSatelliteItemMenuItem.isChecked = true
        }
    }

    fun mapViewItemSelected(item: MenuItem?): Boolean {
        item ?: return false

        when (item.itemId) {
            // Passes the opposite of the current check, so each tap toggles household visibility.
            R.id.menu_households_visible -> onShowHouseholdsMenuItemSelected(item, !item.isChecked)
            R.id.menu_map_type_satellite -> onMapViewTypeMenuItemSelected(item, GoogleMap.MAP_TYPE_HYBRID)
            R.id.menu_map_type_road -> onMapViewTypeMenuItemSelected(item, GoogleMap.MAP_TYPE_NORMAL)
            else -> return false
        }
        // True tells the caller the item was consumed; unknown ids return false above so other
        // handlers can run.
        return true
    }

    ///////////////////////
    // Private Functions //
    ///////////////////////

    private fun onMapViewTypeMenuItemSelected(item: MenuItem?, googleMapType: Int) {
        item ?: return

        // Other map type values are ignored, leaving both the check and the stored preference
        // unchanged.
        if (isSupportedGoogleMapType(googleMapType)) {
            item.isChecked = true

            mapsRepository.setLastMapTypeAsync(MapTypePref.findByPrefsValue(googleMapType))
        }
    }

    private fun onShowHouseholdsMenuItemSelected(item: MenuItem?, showHouseholds: Boolean) {
        item ?: return
        item.isChecked = showHouseholds

        mapsRepository.setShowHouseholdsAsync(showHouseholds)
    }

    private fun isSupportedGoogleMapType(googleMapType: Int): Boolean {
        return (googleMapType == GoogleMap.MAP_TYPE_HYBRID ||
                googleMapType == GoogleMap.MAP_TYPE_NORMAL)
    }
}

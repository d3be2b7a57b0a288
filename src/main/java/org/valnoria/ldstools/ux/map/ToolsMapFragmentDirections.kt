/*
 * Builds the NavDirections the map screen uses to open a ward's details, a location's details or a
 * results list. The outer constructor and all three action classes are private, so the companion
 * factories are the only way to get one. Each returns a data class that pairs a fixed action id
 * from R.id with a Bundle holding its arguments.
 */
package org.valnoria.ldstools.ux.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.meetinghouse.result.MapsResults

class ToolsMapFragmentDirections private constructor() {
    /**
     * Equality comes from the data class, so two directions with the same unit number and name
     * compare equal.
     */
    private data class ActionToMapsWardDetailsFragment(
        val unitNumber: Long,
        val unitName: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_mapsWardDetailsFragment

        /**
         * A new Bundle is built on every access, so changes to a returned Bundle do not carry over
         * to the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("unitNumber", this.unitNumber)
                result.putString("unitName", this.unitName)
                return result
            }
    }

    private data class ActionToMapsLocationDetailsFragment(
        val locationId: String,
        val locationName: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_mapsLocationDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("locationId", this.locationId)
                result.putString("locationName", this.locationName)
                return result
            }
    }

    /**
     * Only title is required; the other three fields default to null.
     */
    private data class ActionToMapsResultsListFragment(
        val title: String,
        val searchText: String? = null,
        val extent: LatLngBounds? = null,
        val locations: MapsResults? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_mapsResultsListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("searchText", this.searchText)
                // Chooses the put method at run time: Parcelable if LatLngBounds implements it,
                // else Serializable. If it implemented neither, no extent key would be written at
                // all. A null extent is stored as a null entry under whichever method is chosen.
                if (Parcelable::class.java.isAssignableFrom(LatLngBounds::class.java)) {
                    result.putParcelable("extent", this.extent as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LatLngBounds::class.java)) {
                    result.putSerializable("extent", this.extent as Serializable?)
                }
                // The same run-time test is applied to MapsResults, so how locations is stored
                // depends on which of the two interfaces that class implements.
                if (Parcelable::class.java.isAssignableFrom(MapsResults::class.java)) {
                    result.putParcelable("locations", this.locations as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(MapsResults::class.java)) {
                    result.putSerializable("locations", this.locations as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionToMapsWardDetailsFragment(unitNumber: Long, unitName: String): NavDirections =
                ActionToMapsWardDetailsFragment(unitNumber, unitName)

        fun actionToMapsLocationDetailsFragment(locationId: String, locationName: String):
                NavDirections = ActionToMapsLocationDetailsFragment(locationId, locationName)

        /**
         * The default values let callers pass only a title. For example,
         * actionToMapsResultsListFragment("Results") gives directions whose searchText, extent and
         * locations are all null.
         */
        fun actionToMapsResultsListFragment(
            title: String,
            searchText: String? = null,
            extent: LatLngBounds? = null,
            locations: MapsResults? = null
        ): NavDirections = ActionToMapsResultsListFragment(title, searchText, extent, locations)
    }
}

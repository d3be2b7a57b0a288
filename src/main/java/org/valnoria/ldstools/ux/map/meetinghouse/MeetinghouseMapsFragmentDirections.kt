/*
 * Builds navigation actions from the meetinghouse map screen to ward details, location details and
 * a results list. Each companion factory returns a private data class that implements
 * NavDirections and pairs a fixed action id with a Bundle of its arguments. A new Bundle is built
 * each time arguments is read.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.google.android.gms.maps.model.LatLngBounds

import java.io.Serializable

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ux.meetinghouse.result.MapsResults

/**
 * The private constructor means the class only serves as a holder for the companion factories.
 */
public class MeetinghouseMapsFragmentDirections private constructor() {
  private data class ActionToMapsWardDetailsFragment(
    public val unitNumber: Long,
    public val unitName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_mapsWardDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("unitNumber", this.unitNumber)
        result.putString("unitName", this.unitName)
        return result
      }
  }

  private data class ActionToMapsLocationDetailsFragment(
    public val locationId: String,
    public val locationName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_mapsLocationDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("locationId", this.locationId)
        result.putString("locationName", this.locationName)
        return result
      }
  }

  private data class ActionToMapsResultsListFragment(
    public val title: String,
    public val searchText: String? = null,
    public val extent: LatLngBounds? = null,
    public val locations: MapsResults? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_mapsResultsListFragment

    /**
     * Suppresses the warning on the casts of extent and locations below.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // A null searchText is stored as null under its key, so the key is present even when no
        // text was given.
        result.putString("searchText", this.searchText)
        // The type checks choose putParcelable or putSerializable by which interface the class
        // implements. If it implements neither, the key is left out of the Bundle. A null extent
        // is still written under its key.
        if (Parcelable::class.java.isAssignableFrom(LatLngBounds::class.java)) {
          result.putParcelable("extent", this.extent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLngBounds::class.java)) {
          result.putSerializable("extent", this.extent as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(MapsResults::class.java)) {
          result.putParcelable("locations", this.locations as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MapsResults::class.java)) {
          result.putSerializable("locations", this.locations as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionToMapsWardDetailsFragment(unitNumber: Long, unitName: String): NavDirections =
        ActionToMapsWardDetailsFragment(unitNumber, unitName)

    public fun actionToMapsLocationDetailsFragment(locationId: String, locationName: String):
        NavDirections = ActionToMapsLocationDetailsFragment(locationId, locationName)

    /**
     * Only title is required, and any optional argument that is left out defaults to null.
     */
    public fun actionToMapsResultsListFragment(
      title: String,
      searchText: String? = null,
      extent: LatLngBounds? = null,
      locations: MapsResults? = null
    ): NavDirections = ActionToMapsResultsListFragment(title, searchText, extent, locations)
  }
}

/*
 * Builds the navigation action from location details to ward details. The private constructor
 * leaves the companion factory as the only entry, and it returns the action typed as
 * NavDirections.
 */
package org.valnoria.ldstools.ux.meetinghouse

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

class MapsLocationDetailsFragmentDirections private constructor() {
  private data class ActionToMapsWardDetailsFragment(
    val unitNumber: Long,
    val unitName: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_to_mapsWardDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving screen must read unitNumber as a long and unitName as a string under these
        // exact keys.
        result.putLong("unitNumber", this.unitNumber)
        result.putString("unitName", this.unitName)
        return result
      }
  }

  companion object {
    fun actionToMapsWardDetailsFragment(unitNumber: Long, unitName: String): NavDirections =
        ActionToMapsWardDetailsFragment(unitNumber, unitName)
  }
}

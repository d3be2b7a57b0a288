/*
 * Carries the two required string arguments of the location details screen through a Bundle.
 * toBundle writes them under fixed keys and fromBundle reads them back by the same keys, so any
 * rename must change both.
 */
package org.valnoria.ldstools.ux.meetinghouse

import android.os.Bundle
import androidx.navigation.NavArgs

data class MapsLocationDetailsFragmentArgs(
  val locationId: String,
  val locationName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("locationId", this.locationId)
    result.putString("locationName", this.locationName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MapsLocationDetailsFragmentArgs {
      // The class loader is set on the bundle before any value is read.
      bundle.classLoader = MapsLocationDetailsFragmentArgs::class.java.classLoader
      val __locationId : String?
      if (bundle.containsKey("locationId")) {
        __locationId = bundle.getString("locationId")
        // A key that is present but holds null fails just as a missing key does, because neither
        // argument has a default.
        if (__locationId == null) {
          throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
      }
      val __locationName : String?
      if (bundle.containsKey("locationName")) {
        __locationName = bundle.getString("locationName")
        if (__locationName == null) {
          throw IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationName\" is missing and does not have an android:defaultValue")
      }
      return MapsLocationDetailsFragmentArgs(__locationId, __locationName)
    }
  }
}

/*
 * Holds the two required navigation arguments for the mission map screen and converts them to and
 * from a Bundle under the keys "missionUnitNumber" and "missionName". toBundle writes both values,
 * and fromBundle reads them back. fromBundle throws IllegalArgumentException if either key is
 * missing or if the name is stored as null.
 */
package org.valnoria.ldstools.ux.missionary.map

import android.os.Bundle
import androidx.navigation.NavArgs

data class MissionMapFragmentArgs(
    val missionUnitNumber: Long,
    val missionName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("missionUnitNumber", this.missionUnitNumber)
    result.putString("missionName", this.missionName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MissionMapFragmentArgs {
      bundle.setClassLoader(MissionMapFragmentArgs::class.java.classLoader)
      val __missionUnitNumber : Long
      if (bundle.containsKey("missionUnitNumber")) {
        // The containsKey check comes first because getLong returns 0 for a missing key, and that
        // 0 would otherwise pass silently as a unit number.
        __missionUnitNumber = bundle.getLong("missionUnitNumber")
      } else {
        throw IllegalArgumentException("Required argument \"missionUnitNumber\" is missing and does not have an android:defaultValue")
      }
      val __missionName : String?
      if (bundle.containsKey("missionName")) {
        __missionName = bundle.getString("missionName")
        if (__missionName == null) {
          throw IllegalArgumentException("Argument \"missionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"missionName\" is missing and does not have an android:defaultValue")
      }
      return MissionMapFragmentArgs(__missionUnitNumber, __missionName)
    }
  }
}

/*
 * Passes the required maxUnits count to the sync unit selection screen: toBundle stores it under
 * the "maxUnits" key and fromBundle reads that same key back.
 */
package org.valnoria.ldstools.ux.sync.unitselection

import android.os.Bundle
import androidx.navigation.NavArgs

data class SyncUnitSelectionFragmentArgs(
  val maxUnits: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("maxUnits", this.maxUnits)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SyncUnitSelectionFragmentArgs {
      bundle.classLoader = SyncUnitSelectionFragmentArgs::class.java.classLoader
      val __maxUnits : Int
      // A missing key throws instead of defaulting, because getInt alone would silently return 0.
      if (bundle.containsKey("maxUnits")) {
        __maxUnits = bundle.getInt("maxUnits")
      } else {
        throw IllegalArgumentException("Required argument \"maxUnits\" is missing and does not have an android:defaultValue")
      }
      return SyncUnitSelectionFragmentArgs(__maxUnits)
    }
  }
}

/*
 * Converts a single required flag, showDefaultActivity, between an InAppPinActivityArgs instance
 * and a Bundle entry stored under a key of the same name.
 */
package org.valnoria.ldstools.ux.pin

import android.os.Bundle
import androidx.navigation.NavArgs

data class InAppPinActivityArgs(
  val showDefaultActivity: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("showDefaultActivity", this.showDefaultActivity)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InAppPinActivityArgs {
      bundle.classLoader = InAppPinActivityArgs::class.java.classLoader
      val __showDefaultActivity : Boolean
      // Presence is checked because getBoolean returns false for an absent key, so a bundle
      // without the key throws instead of quietly yielding false.
      if (bundle.containsKey("showDefaultActivity")) {
        __showDefaultActivity = bundle.getBoolean("showDefaultActivity")
      } else {
        throw IllegalArgumentException("Required argument \"showDefaultActivity\" is missing and does not have an android:defaultValue")
      }
      return InAppPinActivityArgs(__showDefaultActivity)
    }
  }
}

/*
 * Carries this screen's two required string arguments, the household and individual UUIDs.
 * toBundle writes each one under its own name. fromBundle reads them back and throws
 * IllegalArgumentException if either key is absent or holds null.
 */
package org.valnoria.ldstools.ux.missionary.progress.individual

import android.os.Bundle
import androidx.navigation.NavArgs

data class MissionaryProgressInfoFragmentArgs(
  public val householdUuid: String,
  public val individualUuid: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("householdUuid", this.householdUuid)
    result.putString("individualUuid", this.individualUuid)
    return result
  }

  public companion object {
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    public fun fromBundle(bundle: Bundle): MissionaryProgressInfoFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.classLoader = MissionaryProgressInfoFragmentArgs::class.java.classLoader
      val __householdUuid : String?
      if (bundle.containsKey("householdUuid")) {
        __householdUuid = bundle.getString("householdUuid")
        if (__householdUuid == null) {
          throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
      }
      // Checked only after householdUuid has passed, so when both values are bad, the reported
      // error is about householdUuid.
      val __individualUuid : String?
      if (bundle.containsKey("individualUuid")) {
        __individualUuid = bundle.getString("individualUuid")
        if (__individualUuid == null) {
          throw IllegalArgumentException("Argument \"individualUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"individualUuid\" is missing and does not have an android:defaultValue")
      }
      return MissionaryProgressInfoFragmentArgs(__householdUuid, __individualUuid)
    }
  }
}

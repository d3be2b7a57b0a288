/*
 * Holds the two navigation arguments for the individual screen and converts them to and from a
 * Bundle, using the property names as keys. Both UUIDs are required, non-null strings.
 */
package org.valnoria.ldstools.ux.directory.detail.individual

import android.os.Bundle
import androidx.navigation.NavArgs

data class IndividualFragmentArgs(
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
    public fun fromBundle(bundle: Bundle): IndividualFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = IndividualFragmentArgs::class.java.classLoader
      // For each argument, a missing key and a key with a null value both throw
      // IllegalArgumentException. A bundle made by toBundle therefore reads back to an equal
      // instance.
      val __householdUuid : String?
      if (bundle.containsKey("householdUuid")) {
        __householdUuid = bundle.getString("householdUuid")
        if (__householdUuid == null) {
          throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
      }
      val __individualUuid : String?
      if (bundle.containsKey("individualUuid")) {
        __individualUuid = bundle.getString("individualUuid")
        if (__individualUuid == null) {
          throw IllegalArgumentException("Argument \"individualUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"individualUuid\" is missing and does not have an android:defaultValue")
      }
      return IndividualFragmentArgs(__householdUuid, __individualUuid)
    }
  }
}

/*
 * Carries the fragment's navigation arguments individualUuid, householdUuid and unitNumber to and
 * from a Bundle. toBundle writes each value under its property name, and fromBundle reads the same
 * keys back. The key strings in both methods must therefore stay identical.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClassQuorumAttendanceDetailFragmentArgs(
  val individualUuid: String,
  val householdUuid: String,
  val unitNumber: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("individualUuid", this.individualUuid)
    result.putString("householdUuid", this.householdUuid)
    result.putLong("unitNumber", this.unitNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClassQuorumAttendanceDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(ClassQuorumAttendanceDetailFragmentArgs::class.java.classLoader)
      // Each string key must be present and non-null. Either failure throws
      // IllegalArgumentException, so args are never built with a null.
      val __individualUuid : String?
      if (bundle.containsKey("individualUuid")) {
        __individualUuid = bundle.getString("individualUuid")
        if (__individualUuid == null) {
          throw IllegalArgumentException("Argument \"individualUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"individualUuid\" is missing and does not have an android:defaultValue")
      }
      val __householdUuid : String?
      if (bundle.containsKey("householdUuid")) {
        __householdUuid = bundle.getString("householdUuid")
        if (__householdUuid == null) {
          throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
      }
      val __unitNumber : Long
      // Presence is checked first because getLong returns 0 for a missing key, which would
      // otherwise pass silently as unit 0.
      if (bundle.containsKey("unitNumber")) {
        __unitNumber = bundle.getLong("unitNumber")
      } else {
        throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
      }
      return ClassQuorumAttendanceDetailFragmentArgs(__individualUuid, __householdUuid,
          __unitNumber)
    }
  }
}

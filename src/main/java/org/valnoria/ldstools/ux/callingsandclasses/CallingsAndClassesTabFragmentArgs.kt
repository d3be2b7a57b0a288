/*
 * Converts this fragment's arguments to and from a Bundle under the keys "householdUuid" and
 * "individualUuid"; newInstance writes through toBundle.
 */
package org.valnoria.ldstools.ux.callingsandclasses

import android.os.Bundle
import androidx.navigation.NavArgs

data class CallingsAndClassesTabFragmentArgs(
  val householdUuid: String,
  val individualUuid: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("householdUuid", this.householdUuid)
    // A null individualUuid is still written as a key with a null value, which fromBundle reads
    // back as null.
    result.putString("individualUuid", this.individualUuid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CallingsAndClassesTabFragmentArgs {
      bundle.setClassLoader(CallingsAndClassesTabFragmentArgs::class.java.classLoader)
      // A missing key or a null value for householdUuid throws IllegalArgumentException, while a
      // missing individualUuid simply becomes null.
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
      } else {
        __individualUuid = null
      }
      return CallingsAndClassesTabFragmentArgs(__householdUuid, __individualUuid)
    }
  }
}

/*
 * Carries the progress record details screen's four navigation arguments and converts them to and
 * from an Android Bundle. toBundle writes each field under its own key, and fromBundle reads the
 * same keys back. fromBundle throws IllegalArgumentException when recordId or type is missing or
 * null, and falls back to false for either missing flag. The key strings must match in both
 * methods for a round trip to work.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType

data class ProgressRecordDetailsFragmentArgs(
  val recordId: String,
  val type: CovenantPathType,
  val isUser: Boolean = false,
  val inViewPager: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("recordId", this.recordId)
    // type is written under whichever interface CovenantPathType implements, checking Parcelable
    // first; fromBundle accepts either through bundle.get, so both branches round-trip.
    if (Parcelable::class.java.isAssignableFrom(CovenantPathType::class.java)) {
      __result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CovenantPathType::class.java)) {
      __result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(CovenantPathType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result.putBoolean("isUser", this.isUser)
    __result.putBoolean("inViewPager", this.inViewPager)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProgressRecordDetailsFragmentArgs {
      // The class loader is set before reading, so that a Parcelable type value can be rebuilt
      // with this app's classes.
      bundle.classLoader = ProgressRecordDetailsFragmentArgs::class.java.classLoader
      val __recordId : String?
      if (bundle.containsKey("recordId")) {
        __recordId = bundle.getString("recordId")
        if (__recordId == null) {
          throw IllegalArgumentException("Argument \"recordId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recordId\" is missing and does not have an android:defaultValue")
      }
      val __type : CovenantPathType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(CovenantPathType::class.java) ||
            Serializable::class.java.isAssignableFrom(CovenantPathType::class.java)) {
          // A value of the wrong class under "type" fails here with ClassCastException, not with
          // the null check below.
          __type = bundle.get("type") as CovenantPathType?
        } else {
          throw UnsupportedOperationException(CovenantPathType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __isUser : Boolean
      // Missing flags default to false, like the constructor; for example, a bundle holding only
      // recordId and type gives isUser = false and inViewPager = false.
      if (bundle.containsKey("isUser")) {
        __isUser = bundle.getBoolean("isUser")
      } else {
        __isUser = false
      }
      val __inViewPager : Boolean
      if (bundle.containsKey("inViewPager")) {
        __inViewPager = bundle.getBoolean("inViewPager")
      } else {
        __inViewPager = false
      }
      return ProgressRecordDetailsFragmentArgs(__recordId, __type, __isUser, __inViewPager)
    }
  }
}

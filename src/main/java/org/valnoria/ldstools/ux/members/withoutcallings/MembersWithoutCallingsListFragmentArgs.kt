/*
 * Wraps the single non-null sex navigation argument and converts it to and from a Bundle under the
 * key "sex". toBundle stores it as Parcelable or Serializable, depending on which of these Sex
 * implements. fromBundle reads it back and throws IllegalArgumentException if the key is missing
 * or holds null.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.Sex

data class MembersWithoutCallingsListFragmentArgs(
  val sex: Sex
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
      result.putParcelable("sex", this.sex as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
      result.putSerializable("sex", this.sex as Serializable)
    } else {
      throw UnsupportedOperationException(Sex::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MembersWithoutCallingsListFragmentArgs {
      // Sets the class loader so a Parcelable value can be unmarshalled with this class's loader.
      bundle.setClassLoader(MembersWithoutCallingsListFragmentArgs::class.java.classLoader)
      val __sex : Sex?
      if (bundle.containsKey("sex")) {
        if (Parcelable::class.java.isAssignableFrom(Sex::class.java) ||
            Serializable::class.java.isAssignableFrom(Sex::class.java)) {
          // get returns the value whichever put stored it; the nullable cast lets a stored null
          // reach the check below instead of failing here.
          __sex = bundle.get("sex") as Sex?
        } else {
          throw UnsupportedOperationException(Sex::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sex == null) {
          throw IllegalArgumentException("Argument \"sex\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sex\" is missing and does not have an android:defaultValue")
      }
      // Reached only when a non-null value was found, so the constructor's non-null parameter
      // holds.
      return MembersWithoutCallingsListFragmentArgs(__sex)
    }
  }
}

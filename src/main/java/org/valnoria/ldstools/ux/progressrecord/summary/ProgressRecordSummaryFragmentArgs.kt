/*
 * Holds the single required navigation argument for the summary screen and converts it to and from
 * a Bundle under the key "section". toBundle picks Parcelable or Serializable storage by checking
 * ProgressRecordSection at runtime. fromBundle reads the value back and throws
 * IllegalArgumentException when it is absent or null. Equality and hashing depend only on section.
 */
package org.valnoria.ldstools.ux.progressrecord.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.repository.missionary.ProgressRecordSection

data class ProgressRecordSummaryFragmentArgs(
  val section: ProgressRecordSection
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable;
    // an enum, being Serializable, goes through putSerializable.
    if (Parcelable::class.java.isAssignableFrom(ProgressRecordSection::class.java)) {
      result.putParcelable("section", this.section as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProgressRecordSection::class.java)) {
      result.putSerializable("section", this.section as Serializable)
    } else {
      throw UnsupportedOperationException(ProgressRecordSection::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing runtime classes makes a subclass instance unequal even when its section matches.
    if (other == null || this::class != other::class) return false

    other as ProgressRecordSummaryFragmentArgs

    if (section != other.section) return false

    return true
  }

  override fun hashCode(): Int{
    var result = section.hashCode()
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProgressRecordSummaryFragmentArgs {
      // Sets the class loader so the bundle can unmarshal app-defined Parcelable values.
      bundle.setClassLoader(ProgressRecordSummaryFragmentArgs::class.java.classLoader)
      val __section : ProgressRecordSection?
      if (bundle.containsKey("section")) {
        if (Parcelable::class.java.isAssignableFrom(ProgressRecordSection::class.java) ||
            Serializable::class.java.isAssignableFrom(ProgressRecordSection::class.java)) {
          // bundle.get returns whichever form was stored, so one cast covers both the Parcelable
          // and the Serializable case.
          __section = bundle.get("section") as ProgressRecordSection?
        } else {
          throw UnsupportedOperationException(ProgressRecordSection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__section == null) {
          throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key fails here because the argument has no default value.
        throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
      }
      return ProgressRecordSummaryFragmentArgs(__section)
    }
  }
}

/*
 * Converts the counter screen's two navigation arguments, a unit number and a PartialDate, between
 * a typed object and an Android Bundle. toBundle writes them under the keys "unitNumber" and
 * "date", and fromBundle reads back the same keys, so the two sets of keys must stay in step.
 * fromBundle throws instead of falling back to defaults when either key is absent or the date is
 * null.
 */
package org.valnoria.ldstools.ux.sacrament.counter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.date.PartialDate

public data class SacramentAttendanceCounterActivityArgs(
  public val unitNumber: Long,
  public val date: PartialDate,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("unitNumber", this.unitNumber)
    // The check is made at runtime on the class. If PartialDate implemented both interfaces, the
    // Parcelable branch would win. A type implementing neither fails here instead of writing an
    // unreadable bundle.
    if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java)) {
      result.putParcelable("date", this.date as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
      result.putSerializable("date", this.date as Serializable)
    } else {
      throw UnsupportedOperationException(PartialDate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SacramentAttendanceCounterActivityArgs {
      // Unparcelling app classes such as PartialDate needs the app's class loader, so it is set
      // before any value is read.
      bundle.setClassLoader(SacramentAttendanceCounterActivityArgs::class.java.getClassLoader())
      val __unitNumber : Long
      if (bundle.containsKey("unitNumber")) {
        // getLong returns 0 for a missing key, so only the containsKey check separates a real 0
        // from an absent argument.
        __unitNumber = bundle.getLong("unitNumber")
      } else {
        throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
      }
      val __date : PartialDate?
      if (bundle.containsKey("date")) {
        if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java) ||
            Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
          // bundle.get reads both the Parcelable and the Serializable form that toBundle may have
          // written. A stored null becomes null here, which is caught just below.
          __date = bundle.get("date") as PartialDate?
        } else {
          throw UnsupportedOperationException(PartialDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__date == null) {
          throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
      }
      return SacramentAttendanceCounterActivityArgs(__unitNumber, __date)
    }
  }
}

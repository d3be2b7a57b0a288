/*
 * Holds the temple unit number and date needed to open the day schedule screen, and converts them
 * to and from an Android Bundle under the keys "templeUnitNumber" and "date". fromBundle reads
 * back what toBundle writes and throws IllegalArgumentException when either value is absent or the
 * date is null.
 */
package org.valnoria.ldstools.ux.temple.schedule.day

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.date.PartialDate

data class TempleDayScheduleFragmentArgs(
  val templeUnitNumber: Long,
  val date: PartialDate
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("templeUnitNumber", this.templeUnitNumber)
    // The date is stored as Parcelable when its class implements Parcelable, otherwise as
    // Serializable. A class that is neither makes the call throw, and this is checked at run time.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TempleDayScheduleFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the stored PartialDate with this
      // app's classes.
      bundle.classLoader = TempleDayScheduleFragmentArgs::class.java.classLoader
      val __templeUnitNumber : Long
      if (bundle.containsKey("templeUnitNumber")) {
        __templeUnitNumber = bundle.getLong("templeUnitNumber")
      } else {
        throw IllegalArgumentException("Required argument \"templeUnitNumber\" is missing and does not have an android:defaultValue")
      }
      val __date : PartialDate?
      if (bundle.containsKey("date")) {
        if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java) ||
            Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
          // bundle.get returns the stored value however it was written, so one cast covers both
          // the Parcelable and the Serializable case.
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
      return TempleDayScheduleFragmentArgs(__templeUnitNumber, __date)
    }
  }
}

/*
 * Holds the navigation arguments for EditAttendanceDialog and converts them to and from a Bundle
 * under the keys "unitNumber", "date" and "count". toBundle and fromBundle use the same keys and
 * the same storage kinds, so a Bundle written by one reads back through the other into an equal
 * object. When reading, unitNumber and date are required and their absence throws
 * IllegalArgumentException. count falls back to -1, which the dialog treats as no count.
 */
package org.valnoria.ldstools.ux.sacrament

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.date.PartialDate

data class EditAttendanceDialogArgs(
    val unitNumber: Long,
    val date: PartialDate,
    val count: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("unitNumber", this.unitNumber)
        // The date is stored as a Parcelable if PartialDate implements that interface, otherwise
        // as a Serializable; fromBundle reads it back under the same key in either case.
        if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java)) {
            result.putParcelable("date", this.date as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
            result.putSerializable("date", this.date as Serializable)
        } else {
            throw UnsupportedOperationException(PartialDate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("count", this.count)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditAttendanceDialogArgs {
            // Sets the class loader so the stored date object can be rebuilt with this class's
            // loader when the Bundle is read.
            bundle.classLoader = EditAttendanceDialogArgs::class.java.classLoader
            val __unitNumber : Long
            if (bundle.containsKey("unitNumber")) {
                __unitNumber = bundle.getLong("unitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
            }
            val __date : PartialDate?
            if (bundle.containsKey("date")) {
                if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java) ||
                    Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
                    // A key that is present but holds null is rejected, because the date property
                    // is non-null.
                    __date = bundle.get("date") as PartialDate?
                    if (__date == null) {
                        throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PartialDate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val __count : Int
            // A missing count key matches the constructor default of -1.
            if (bundle.containsKey("count")) {
                __count = bundle.getInt("count")
            } else {
                __count = -1
            }
            return EditAttendanceDialogArgs(__unitNumber, __date, __count)
        }
    }
}

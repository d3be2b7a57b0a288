/*
 * Converts the schedule screen's arguments, a required temple unit number and an optional date to
 * open to, to and from a Bundle. toBundle and fromBundle share the keys "templeUnitNumber" and
 * "openToDate". Both choose how to store PartialDate by checking at run time whether it is
 * Parcelable or Serializable.
 */
package org.valnoria.ldstools.ux.temple.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.date.PartialDate

data class TempleScheduleFragmentArgs(
    val templeUnitNumber: Long,
    val openToDate: PartialDate? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("templeUnitNumber", this.templeUnitNumber)
        // Parcelable is tried first. If PartialDate is neither Parcelable nor Serializable, no
        // openToDate entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java)) {
            result.putParcelable("openToDate", this.openToDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
            result.putSerializable("openToDate", this.openToDate as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TempleScheduleFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal a PartialDate that was stored as
            // a Parcelable.
            bundle.classLoader = TempleScheduleFragmentArgs::class.java.classLoader
            val __templeUnitNumber : Long
            if (bundle.containsKey("templeUnitNumber")) {
                __templeUnitNumber = bundle.getLong("templeUnitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"templeUnitNumber\" is missing and does not have an android:defaultValue")
            }
            val __openToDate : PartialDate?
            if (bundle.containsKey("openToDate")) {
                if (Parcelable::class.java.isAssignableFrom(PartialDate::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartialDate::class.java)) {
                    __openToDate = bundle.get("openToDate") as PartialDate?
                } else {
                    throw UnsupportedOperationException(PartialDate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __openToDate = null
            }
            return TempleScheduleFragmentArgs(__templeUnitNumber, __openToDate)
        }
    }
}

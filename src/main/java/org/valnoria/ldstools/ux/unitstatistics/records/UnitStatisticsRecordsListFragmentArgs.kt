/*
 * Carries two navigation arguments, a statistic name and a UnitStatisticType, to and from a
 * Bundle. toBundle writes both under fixed keys, and fromBundle reads the same keys back.
 * fromBundle rejects a missing or null value instead of using a default, so both arguments are
 * always required.
 */
package org.valnoria.ldstools.ux.unitstatistics.records

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.data.report.UnitStatisticType

/**
 * Both properties are non-null, so any screen navigating here must supply both values.
 */
data class UnitStatisticsRecordsListFragmentArgs(

    val statName: String,

    val statType: UnitStatisticType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("statName", this.statName)
        // The key "statType" is stored as a Parcelable if the type implements Parcelable,
        // otherwise as a Serializable; Parcelable is checked first if both apply.
        if (Parcelable::class.java.isAssignableFrom(UnitStatisticType::class.java)) {
            result.putParcelable("statType", this.statType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnitStatisticType::class.java)) {
            result.putSerializable("statType", this.statType as Serializable)
        } else {
            throw UnsupportedOperationException(
                UnitStatisticType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnitStatisticsRecordsListFragmentArgs {
            // The class loader is set before any reads, so the stored statType value can be
            // resolved to this app's UnitStatisticType class.
            bundle.classLoader = UnitStatisticsRecordsListFragmentArgs::class.java.classLoader
            val __statName : String?
            if (bundle.containsKey("statName")) {
                __statName = bundle.getString("statName")
                // A key that is present but holds null is rejected separately from a key that is
                // absent.
                if (__statName == null) {
                    throw IllegalArgumentException("Argument \"statName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"statName\" is missing and does not have an android:defaultValue")
            }
            val statType : UnitStatisticType?
            if (bundle.containsKey("statType")) {
                if (Parcelable::class.java.isAssignableFrom(UnitStatisticType::class.java) ||
                    Serializable::class.java.isAssignableFrom(UnitStatisticType::class.java)) {
                    // The untyped value is cast directly, so a value of another type under
                    // "statType" fails with a ClassCastException.
                    statType = bundle.get("statType") as UnitStatisticType?
                } else {
                    throw UnsupportedOperationException(UnitStatisticType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (statType == null) {
                    throw IllegalArgumentException("Argument \"statType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"statType\" is missing and does not have an android:defaultValue")
            }
            return UnitStatisticsRecordsListFragmentArgs(__statName, statType)
        }
    }
}

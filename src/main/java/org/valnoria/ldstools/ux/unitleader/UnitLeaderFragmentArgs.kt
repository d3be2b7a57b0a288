/*
 * Converts the four arguments of the unit leader destination to and from a Bundle, using keys
 * equal to the property names. unitNumber is stored as a Long, memberName and individualUuid as
 * Strings, and reportType as Parcelable or Serializable. fromBundle requires unitNumber,
 * memberName and reportType, and throws IllegalArgumentException if any key is missing or if
 * memberName or reportType is null. individualUuid is optional and comes back as null when it is
 * absent.
 */
package org.valnoria.ldstools.ux.unitleader

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class UnitLeaderFragmentArgs(
    val unitNumber: Long,
    val memberName: String,
    val individualUuid: String? = null,
    val reportType: ReportType,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putLong("unitNumber", this@UnitLeaderFragmentArgs.unitNumber)
        putString("memberName", this@UnitLeaderFragmentArgs.memberName)
        // A null id is written as is, so the key is present even when there is no id, and
        // fromBundle reads it back as null.
        putString("individualUuid", this@UnitLeaderFragmentArgs.individualUuid)
        // Parcelable is tested before Serializable, the same dispatch as fromBundle, so the form
        // written here is the one read there.
        if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
            putParcelable("reportType", this@UnitLeaderFragmentArgs.reportType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
            putSerializable("reportType", this@UnitLeaderFragmentArgs.reportType as Serializable)
        } else {
            throw UnsupportedOperationException(ReportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnitLeaderFragmentArgs {
            bundle.classLoader = UnitLeaderFragmentArgs::class.java.classLoader
            val __unitNumber : Long
            if (bundle.containsKey("unitNumber")) {
                // getLong returns 0 for a missing key, so the containsKey check above is what
                // makes unitNumber required. For example, a Bundle without the key throws instead
                // of yielding unit 0.
                __unitNumber = bundle.getLong("unitNumber")
            } else {
                throw IllegalArgumentException("Required argument \"unitNumber\" is missing and does not have an android:defaultValue")
            }
            val __memberName : String?
            if (bundle.containsKey("memberName")) {
                __memberName = bundle.getString("memberName")
                // containsKey is true for a key stored with a null value, so this second check is
                // needed to keep memberName non-null.
                if (__memberName == null) {
                    throw IllegalArgumentException("Argument \"memberName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"memberName\" is missing and does not have an android:defaultValue")
            }
            val __individualUuid : String?
            if (bundle.containsKey("individualUuid")) {
                __individualUuid = bundle.getString("individualUuid")
            } else {
                // A missing key and an explicit null both end up as null.
                __individualUuid = null
            }
            val __reportType : ReportType?
            if (bundle.containsKey("reportType")) {
                if (Parcelable::class.java.isAssignableFrom(ReportType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                    // The nullable cast admits a stored null, which the following check turns into
                    // an exception.
                    __reportType = bundle.get("reportType") as ReportType?
                } else {
                    throw UnsupportedOperationException(ReportType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reportType == null) {
                    throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, the local values are smart-cast to their non-null types. They
            // are passed in the constructor's declaration order.
            return UnitLeaderFragmentArgs(__unitNumber, __memberName, __individualUuid, __reportType)
        }
    }
}

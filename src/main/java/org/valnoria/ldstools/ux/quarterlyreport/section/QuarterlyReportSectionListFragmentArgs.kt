/*
 * Holds the two required navigation arguments and converts them to and from a Bundle. toBundle
 * writes each value under a key named after its property, and fromBundle reads them back.
 * fromBundle throws IllegalArgumentException if either key is missing or reportId is stored as
 * null. @Keep stops code shrinking from removing or renaming the class.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import android.os.Bundle
import androidx.annotation.Keep
import androidx.navigation.NavArgs

@Keep
data class QuarterlyReportSectionListFragmentArgs(
        val reportId: String,
        val sectionId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("reportId", this.reportId)
        result.putInt("sectionId", this.sectionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuarterlyReportSectionListFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = QuarterlyReportSectionListFragmentArgs::class.java.classLoader
            val __reportId : String?
            if (bundle.containsKey("reportId")) {
                __reportId = bundle.getString("reportId")
                // A key that exists but holds null passes containsKey, so this second check is
                // needed to reject it.
                if (__reportId == null) {
                    throw IllegalArgumentException("Argument \"reportId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reportId\" is missing and does not have an android:defaultValue")
            }
            val __sectionId : Int
            // getInt would return 0 for a missing key, so checking the key first keeps a missing
            // argument from being read silently as section 0.
            if (bundle.containsKey("sectionId")) {
                __sectionId = bundle.getInt("sectionId")
            } else {
                throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
            }
            return QuarterlyReportSectionListFragmentArgs(__reportId, __sectionId)
        }
    }
}

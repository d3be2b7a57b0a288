/*
 * Holds the four navigation arguments the list fragment needs and moves them to and from a Bundle
 * under the keys reportId, version, year and quarter. toBundle writes each value under its
 * property name. fromBundle reads the values back and throws IllegalArgumentException when any key
 * is missing or when a string key holds null. As a result, a successfully built instance always
 * carries all four values.
 */
package org.valnoria.ldstools.ux.quarterlyreport.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuarterlyReportListFragmentArgs(
    val reportId: String,
    val version: String,
    val year: Int,
    val quarter: Int,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("reportId", this@QuarterlyReportListFragmentArgs.reportId)
        putString("version", this@QuarterlyReportListFragmentArgs.version)
        putInt("year", this@QuarterlyReportListFragmentArgs.year)
        putInt("quarter", this@QuarterlyReportListFragmentArgs.quarter)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuarterlyReportListFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = QuarterlyReportListFragmentArgs::class.java.classLoader
            val __reportId: String
            if (bundle.containsKey("reportId")) {
                // A key that is present but holds null fails with its own message, separate from
                // the message for a missing key.
                __reportId = bundle.getString("reportId") ?: throw IllegalArgumentException("Argument \"reportId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"reportId\" is missing and does not have an android:defaultValue")
            }
            val __version: String
            if (bundle.containsKey("version")) {
                __version = bundle.getString("version") ?: throw IllegalArgumentException("Argument \"version\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
            }
            val __year: Int
            if (bundle.containsKey("year")) {
                // The containsKey check matters because getInt returns 0 for a missing key.
                // Without it, a bundle with no "year" would quietly give year 0 instead of
                // failing.
                __year = bundle.getInt("year")
            } else {
                throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
            }
            val __quarter: Int
            if (bundle.containsKey("quarter")) {
                __quarter = bundle.getInt("quarter")
            } else {
                throw IllegalArgumentException("Required argument \"quarter\" is missing and does not have an android:defaultValue")
            }
            return QuarterlyReportListFragmentArgs(
                reportId = __reportId,
                version = __version,
                year = __year,
                quarter = __quarter,
            )
        }
    }
}

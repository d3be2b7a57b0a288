/*
 * Holds the five navigation arguments for the quarterly report section screen and converts them to
 * and from a Bundle under fixed string keys. toBundle writes each field under its property name.
 * fromBundle reads every key back and throws IllegalArgumentException if any key is missing, or if
 * either string argument is present but null. The keys in both methods must stay identical, or a
 * round trip fails.
 */
package org.valnoria.ldstools.ux.quarterlyreport.section

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class QuarterlyReportSectionFragmentArgs(
    val sectionName: String,
    val sectionId: Int,
    val version: String,
    val year: Int,
    val quarter: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Each key here must match the key that fromBundle reads.
        result.putString("sectionName", this.sectionName)
        result.putInt("sectionId", this.sectionId)
        result.putString("version", this.version)
        result.putInt("year", this.year)
        result.putInt("quarter", this.quarter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuarterlyReportSectionFragmentArgs {
            // The class loader is set before any values are read, so entries resolve against this
            // class's loader.
            bundle.classLoader = QuarterlyReportSectionFragmentArgs::class.java.classLoader
            val __sectionName : String?
            if (bundle.containsKey("sectionName")) {
                // A key that is present with a null value fails with a different message than a
                // key that is absent.
                __sectionName = bundle.getString("sectionName")
                if (__sectionName == null) {
                    throw IllegalArgumentException("Argument \"sectionName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sectionName\" is missing and does not have an android:defaultValue")
            }
            val __sectionId : Int
            if (bundle.containsKey("sectionId")) {
                // containsKey is checked first because getInt returns 0 for an absent key, which
                // would hide a missing argument.
                __sectionId = bundle.getInt("sectionId")
            } else {
                throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
            }
            val __version : String?
            if (bundle.containsKey("version")) {
                __version = bundle.getString("version")
                if (__version == null) {
                    throw IllegalArgumentException("Argument \"version\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
            }
            val __year : Int
            // Without the containsKey check, a missing year would silently become 0.
            if (bundle.containsKey("year")) {
                __year = bundle.getInt("year")
            } else {
                throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
            }
            val __quarter : Int
            if (bundle.containsKey("quarter")) {
                __quarter = bundle.getInt("quarter")
            } else {
                throw IllegalArgumentException("Required argument \"quarter\" is missing and does not have an android:defaultValue")
            }
            // The arguments follow the constructor's order: name, id, version, year, quarter.
            return QuarterlyReportSectionFragmentArgs(__sectionName, __sectionId, __version, __year, __quarter)
        }
    }
}

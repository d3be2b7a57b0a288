/*
 * Packages a report section's name, id, version, year and quarter into navigation directions that
 * pair one action id with an argument Bundle.
 */
package org.valnoria.ldstools.ux.quarterlyreport

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

public class QuarterlyReportFragmentDirections private constructor() {
    public companion object {
        /**
         * Callers receive only the NavDirections interface, because the implementing class is
         * private.
         */
        public fun actionToQuarterlyReportSectionFragment(
            sectionName: String,
            sectionId: Int,
            version: String,
            year: Int,
            quarter: Int,
        ): NavDirections = ActionToQuarterlyReportSectionFragment(sectionName, sectionId,
                version, year, quarter)
    }

    /**
     * As a data class, two directions built from equal values compare equal.
     */
    private data class ActionToQuarterlyReportSectionFragment(
        val sectionName: String,
        val sectionId: Int,
        val version: String,
        val year: Int,
        val quarter: Int,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_quarterlyReportSectionFragment

        /**
         * Each read builds a fresh Bundle, so editing one returned Bundle never changes a later
         * one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sectionName", this.sectionName)
                result.putInt("sectionId", this.sectionId)
                result.putString("version", this.version)
                result.putInt("year", this.year)
                result.putInt("quarter", this.quarter)
                return result
            }
    }
}

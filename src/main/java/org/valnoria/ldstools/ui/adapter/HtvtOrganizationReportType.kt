/*
 * Enumerates the organization report kinds, each pairing a home-teaching and a visiting-teaching
 * string resource, and resolves a report's display name for an assignment type.
 */
package org.valnoria.ldstools.ui.adapter

import android.content.res.Resources

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.types.HtvtAssignmentType

enum class HtvtOrganizationReportType(
    private val htName: Int,
    private val vtName: Int,
) {
    UNASSIGNED(R.string.ht_unassigned, R.string.vt_unassigned),
    POTENTIAL(R.string.ht_potential, R.string.vt_potential),
    HOUSEHOLDS(R.string.ht_households, R.string.vt_households),
    COMPANIONSHIPS(R.string.htvt_companionships, R.string.htvt_companionships);

    /**
     * Assignment types other than VT and HT get an empty string, not a resource lookup.
     */
    fun getReportName(resources: Resources, htvtAssignmentType: HtvtAssignmentType): String {
        return when (htvtAssignmentType) {
            HtvtAssignmentType.VT -> resources.getString(vtName)
            HtvtAssignmentType.HT -> resources.getString(htName)
            else -> ""
        }
    }
}

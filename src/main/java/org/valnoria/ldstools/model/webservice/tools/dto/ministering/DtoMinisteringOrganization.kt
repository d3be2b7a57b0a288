/*
 * Carries one ministering organization's districts, permissions, unassigned lists and unit number,
 * and answers interview-permission questions from its type and permissions list; both checks
 * return null unless the type is BROTHERS or SISTERS.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.ministering

import org.valnoria.ldstools.model.data.ministering.MinisteringPermission
import org.valnoria.ldstools.model.data.ministering.MinisteringType

data class DtoMinisteringOrganization(
    var districts: List<DtoMinisteringDistrict> = listOf(),
    var permissions: List<MinisteringPermission> = listOf(),
    var type: MinisteringType? = null,
    var unassignedHouseholds: List<String> = listOf(),
    var unassignedSisters: List<String> = listOf(),
    var unitNumber: Long? = null
) {

    /**
     * Both types check the same VIEW_INTERVIEWS flag.
     */
    fun hasViewInterviewPermission(): Boolean? {
        return when (type) {
            MinisteringType.BROTHERS -> permissions.contains(MinisteringPermission.VIEW_INTERVIEWS)
            MinisteringType.SISTERS -> permissions.contains(MinisteringPermission.VIEW_INTERVIEWS)
            else -> null
        }
    }

    /**
     * Each type needs its own edit flag, so a SISTERS organization holding only
     * EDIT_BROTHERS_INTERVIEWS yields false.
     */
    fun hasEditInterviewPermission(): Boolean? {
        return when (type) {
            MinisteringType.BROTHERS -> permissions.contains(MinisteringPermission.EDIT_BROTHERS_INTERVIEWS)
            MinisteringType.SISTERS -> permissions.contains(MinisteringPermission.EDIT_SISTERS_INTERVIEWS)
            else -> null
        }
    }
}

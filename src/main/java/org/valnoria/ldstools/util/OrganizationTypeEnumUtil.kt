/*
 * Classifies organization ids by looking them up as OrganizationTypeEnum values. It answers
 * whether an organization shows all members, whether it is a Young Men or Young Women quorum or
 * class, and which presidency id it maps to. Every check goes through findOrganizationTypeById,
 * which narrows the Long id to Int before the enum lookup.
 */
package org.valnoria.ldstools.util

import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.cdol.constants.OrganizationTypeEnum.*

object OrganizationTypeEnumUtil {

    fun showAllMembers(id: Long): Boolean {
        val orgTypeEnum = findOrganizationTypeById(id)
        return when (orgTypeEnum) {
            // True only for these six top-level organizations; every other type, including their
            // sub-organizations, gives false.
            HIGH_PRIESTS_GROUP, ELDERS_QUORUM, RELIEF_SOCIETY, YOUNG_MEN, YOUNG_WOMEN, PRIMARY -> true
            else -> false
        }
    }

    fun isYoungMenYoungWomenSubOrganization(id: Long): Boolean {
        return when (findOrganizationTypeById(id)) {
            PRIESTS_QUORUM, TEACHERS_QUORUM, DEACONS_QUORUM, LAUREL, MIA_MAID, BEEHIVE -> true
            else -> false
        }
    }

    fun findOrganizationTypeById(id: Long): OrganizationTypeEnum {
        return OrganizationTypeEnum.findOrganizationTypeById(id.toInt())
    }

    /**
     * For Young Men and Young Women quorums and classes, returns the id of their presidency.
     * For all other organizations, returns back the same id.
     */
    fun convertToOrganizationPresidency(id: Long): Long {
        var orgTypeId = id

        // The six types handled here are the same six that isYoungMenYoungWomenSubOrganization
        // accepts.
        when (findOrganizationTypeById(id)) {
            BEEHIVE -> orgTypeId = BEEHIVE_PRESIDENCY.orgTypeId.toLong()
            DEACONS_QUORUM -> orgTypeId = DEACONS_QUORUM_PRESIDENCY.orgTypeId.toLong()
            LAUREL -> orgTypeId = LAUREL_PRESIDENCY.orgTypeId.toLong()
            MIA_MAID -> orgTypeId = MIA_MAID_PRESIDENCY.orgTypeId.toLong()
            PRIESTS_QUORUM -> orgTypeId = PRIESTS_QUORUM_PRESIDENCY.orgTypeId.toLong()
            TEACHERS_QUORUM -> orgTypeId = TEACHERS_QUORUM_PRESIDENCY.orgTypeId.toLong()
            else -> {}
        }

        return orgTypeId
    }

}

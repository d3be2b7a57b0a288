/*
 * Lets callings and organizations share one sealed type with a string adapterId, so a single list
 * can hold both.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization

sealed class OrgUiModel(val adapterId: String) {
    /**
     * The id joins the position and individual UUIDs, so one position held by two people gives
     * distinct ids such as "p1_i1" and "p1_i2".
     */
    data class Calling constructor(val individual: DisplayCallingIndividualPhoto) :
        OrgUiModel(individual.positionUuid + "_" + individual.individualUuid)

    data class Org constructor(val org: DisplayOrganization) :
        OrgUiModel(org.uuid)
}

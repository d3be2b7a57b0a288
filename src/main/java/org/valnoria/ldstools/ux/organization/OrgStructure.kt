/*
 * Bundles a list of calling-with-individual entries and a list of organizations into one value.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto
import org.valnoria.ldstools.repo.member.organizations.DisplayOrganization

data class OrgStructure(
    val callings: List<DisplayCallingIndividualPhoto>,
    val orgs: List<DisplayOrganization>,
)

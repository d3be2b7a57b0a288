/*
 * Models each organization-list row as either an organization or an individual with a calling, so
 * a `when` over them covers both.
 */
package org.valnoria.ldstools.ux.organization.listitem

import org.valnoria.ldstools.model.data.individual.DisplayCallingIndividual
import org.valnoria.ldstools.model.data.organization.DisplayOrganization

sealed class OrgListItem {
    data class Org(val org: DisplayOrganization) : OrgListItem()

    data class Calling(
        val individual: DisplayCallingIndividual,
    ) : OrgListItem()
}

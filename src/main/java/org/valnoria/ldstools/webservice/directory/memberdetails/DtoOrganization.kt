package org.valnoria.ldstools.webservice.directory.memberdetails

import android.content.Context

import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.organization.Organization

/**
 * Web service model of one organization; it is turned into a domain Organization for storage and
 * display.
 */
class DtoOrganization {
    // display order of the org within it's group
    var displayOrder: Int? = 0

    // org type id
    var orgTypeId: Int? = 0

    // id of the sub-org
    var subOrgId: Long? = 0

    // name of the org
    var name: String? = null

    // child orgs of the org
    var children: List<DtoOrganization> = ArrayList()

    // org positions
    var assignmentsInGroup: List<DtoPosition> = ArrayList()

    fun createOrganization(context: Context): Organization {
        val org = Organization()
        org.orgTypeId = (orgTypeId ?: 0).toLong()
        // A null name falls back to the localized "other callings" label, so the domain name is
        // never null.
        org.name = name ?: context.getString(R.string.org_other_callings)
        org.orgOrder = displayOrder ?: 0
        org.subOrgId = subOrgId ?: 0
        return org
    }

}

/*
 * Describes one auxiliary with its districts, household ids, potential-teacher ids and unassigned
 * households; all lists start empty rather than null.
 */
package org.valnoria.ldstools.webservice.htvt

class DtoAuxiliary {
    var id: Long? = 0
    var orgType: String? = null
    var orgTypeId: Long? = 0
    var customOrgName: String? = null
    var districts = emptyList<DtoDistrict>()
    var households = emptyList<Long>()
    var potentialTeachers = emptyList<Long>()
    var unassignedHouseholds = emptyList<DtoAssignment>()
}

/*
 * Holds the user's ids, the units the user belongs to and the user's member assignments.
 */
package org.valnoria.ldstools.webservice.directory.currentuserdetail

class DtoUserDetail {

    var individualId: Long? = null
    var homeUnitNbr: Long? = null
    var units: List<DtoUnitHierarchy>? = null
    var memberAssignments: List<DtoUserMemberAssignment>? = null
}

/*
 * Links a position type to a unit and an organization type by id.
 */
package org.valnoria.ldstools.webservice.directory.currentuserdetail

class DtoUserMemberAssignment {

    var positionTypeId: Long? = null
    var unitNo: Long? = null
    var organizationTypeId: Long? = null
}

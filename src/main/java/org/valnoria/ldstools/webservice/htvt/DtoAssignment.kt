/*
 * Describes one assignment linked to a companionship and an individual; ids default to 0 and text
 * fields to null.
 */
package org.valnoria.ldstools.webservice.htvt

class DtoAssignment {
    var id: Long? = 0
    var companionshipId: Long? = 0
    var individualId: Long? = 0
    var assignmentType: String? = null
    var customName: String? = null
    var customContact: String? = null
    var name: String? = null
}

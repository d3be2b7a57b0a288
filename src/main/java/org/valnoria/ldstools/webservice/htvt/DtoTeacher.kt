/*
 * Describes one teacher in a companionship by individual id, with an optional custom name and
 * contact.
 */
package org.valnoria.ldstools.webservice.htvt

class DtoTeacher {
    var id: Long? = 0
    var companionshipId: Long? = 0
    var individualId: Long? = 0
    var customName: String? = null
    var customContact: String? = null
}

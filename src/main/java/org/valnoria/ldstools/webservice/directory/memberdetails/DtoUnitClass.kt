/*
 * Holds one unit class: its id, type group id, name and type ids.
 */
package org.valnoria.ldstools.webservice.directory.memberdetails

class DtoUnitClass {
    var classId: Long? = 0
    var classTypeGroupId: Long? = 0
    var className: String? = null
    var classTypeIds: List<Long>? = null
}

/*
 * Holds one unit-search result as a plain mutable bean: the unit's identifiers, names and status,
 * plus its parent unit's number, name and type. Every field is nullable and starts null.
 */
package org.valnoria.ldstools.webservice.directory.unitsearch

class DtoUnitSearchResponse {
    var orgId: Long? = null
    var unitNumber: Long? = null
    var unitName: String? = null
    var orgNameLocal1: String? = null
    var orgNameLocal2: String? = null
    var unitTypeId: Long? = null
    var unitStatus: String? = null
    var primaryWrittenLang: Long? = null
    var parentUnitNbr: Long? = null
    var parentOrgName: String? = null
    var parentUnitTypeId: Long? = null
}

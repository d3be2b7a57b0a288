/*
 * Holds a unit's contact details and its links to parent and child units.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.unit

data class DtoUnit(
    var address: String = "",
    var childUnits: List<DtoUnit> = emptyList(),
    var email: String = "",
    var name: String = "",
    var parentUnit: DtoUnit? = null,
    var phone: String = "",
    var unitNumber: Long = 0,
    var unitType: String = ""
)

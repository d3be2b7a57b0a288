/*
 * Nests companionships under a district name, supervisor identifier and own identifier, all
 * defaulting empty.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.ministering

data class DtoMinisteringDistrict(
    var companionships: List<DtoMinisteringCompanionship> = emptyList(),
    var name: String = "",
    var supervisorUuid: String = "",
    var uuid: String = ""
)

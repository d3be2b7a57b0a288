package org.valnoria.ldstools.model.webservice.tools.dto.missionary

/**
 * Missionaries data object.
 */
data class DtoMissionaries(
    var assigned: List<DtoCompanionship> = listOf(),
    var serving: List<DtoMissionary> = listOf()
)

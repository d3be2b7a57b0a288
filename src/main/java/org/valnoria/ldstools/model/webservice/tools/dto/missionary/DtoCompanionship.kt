package org.valnoria.ldstools.model.webservice.tools.dto.missionary

import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit

/**
 * Missionary companionship data object
 */
data class DtoCompanionship(
    var areaId: Long = 0,
    var email: String = "",
    var mission: DtoUnit? = null,
    var missionaries: List<DtoMissionary> = listOf(),
    var phone: String = "",
    var unitNumbers: List<Long> = listOf()
)

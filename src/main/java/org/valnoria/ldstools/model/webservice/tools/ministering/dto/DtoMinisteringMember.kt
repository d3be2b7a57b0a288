package org.valnoria.ldstools.model.webservice.tools.ministering.dto

/**
 * Data transfer object
 */
data class DtoMinisteringMember(
    var assignments: List<DtoMinisteringAssignment> = emptyList(),
    var brothers: List<String> = emptyList(),
    var sisters: List<String> = emptyList(),
    var uuid: String = "",
)

package org.valnoria.ldstools.model.webservice.tools.ministering.dto

/**
 * Data transfer object
 */
data class DtoMinisteringAssignment(
    var companions: List<String> = emptyList(),
    var households: List<String> = emptyList(),
    var members: List<String> = emptyList(),
)

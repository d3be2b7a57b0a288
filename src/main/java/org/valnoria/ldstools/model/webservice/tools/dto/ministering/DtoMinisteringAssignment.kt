/*
 * Mutable holder of three string lists (companions, households, members), each defaulting to
 * empty.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.ministering

data class DtoMinisteringAssignment(
    var companions: List<String> = emptyList(),
    var households: List<String> = emptyList(),
    var members: List<String> = emptyList()
)

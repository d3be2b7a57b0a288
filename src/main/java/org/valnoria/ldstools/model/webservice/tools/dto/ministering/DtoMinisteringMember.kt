/*
 * Holds a member's assignments, brother and sister string lists and identifier, every property
 * defaulting empty.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.ministering

data class DtoMinisteringMember(
    var assignments: List<DtoMinisteringAssignment> = emptyList(),
    var brothers: List<String> = emptyList(),
    var sisters: List<String> = emptyList(),
    var uuid: String = ""
)

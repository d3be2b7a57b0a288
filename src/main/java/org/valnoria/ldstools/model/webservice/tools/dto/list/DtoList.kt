/*
 * Describes a named list of member strings, with a sort position and removed flag.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.list

data class DtoList(
    var members: List<String>? = emptyList(),
    var name: String = "",
    var removed: Boolean = false,
    var sort: Int = -1,
    var uuid: String = "",
)

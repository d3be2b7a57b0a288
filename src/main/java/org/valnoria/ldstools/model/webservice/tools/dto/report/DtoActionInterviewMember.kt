/*
 * Ties an action and its status to a uuid, and all three are non-null strings.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoActionInterviewMember(
    var action: String = "",
    var status: String = "",
    var uuid: String = ""
)

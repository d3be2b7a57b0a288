/*
 * Holds a status, unit number and uuid, defaulting to empty strings and zero.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoNewMember(
    var status: String = "",
    var unitNumber: Long = 0,
    var uuid: String = "",
)

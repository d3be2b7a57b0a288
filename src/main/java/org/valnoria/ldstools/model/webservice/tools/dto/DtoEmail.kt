package org.valnoria.ldstools.model.webservice.tools.dto

/**
 * E-Mail
 */
data class DtoEmail(
    var email: String = ""
)

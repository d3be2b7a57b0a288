package org.valnoria.ldstools.model.webservice.tools.dto

/**
 * Telephone number
 */
data class DtoPhone(
    var number: String = ""
)

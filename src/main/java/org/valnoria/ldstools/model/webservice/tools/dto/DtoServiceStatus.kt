/*
 * Carries a service name, version and end-of-life epoch, defaulting to empty strings and zero.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

data class DtoServiceStatus(
    val endOfLifeEpoch: Long = 0,
    val name: String = "",
    val version: String = ""
)

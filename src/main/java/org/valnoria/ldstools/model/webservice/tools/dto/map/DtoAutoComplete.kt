/*
 * Pairs an autocomplete value string with a provider string.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.map

data class DtoAutoComplete(
    val provider: String,
    val value: String,
)

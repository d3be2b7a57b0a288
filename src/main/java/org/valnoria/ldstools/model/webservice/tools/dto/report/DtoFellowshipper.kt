/*
 * Pairs a member UUID with a name, and both default to null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

data class DtoFellowshipper(
    var memberUuid: String? = null,
    var name: String? = null,
)

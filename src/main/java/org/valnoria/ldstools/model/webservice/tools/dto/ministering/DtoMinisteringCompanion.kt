/*
 * Pairs a companion's identifier string with interview partial dates; both default to empty.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.ministering

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoMinisteringCompanion(
    var interviews: List<PartialDate> = emptyList(),
    var uuid: String = ""
)

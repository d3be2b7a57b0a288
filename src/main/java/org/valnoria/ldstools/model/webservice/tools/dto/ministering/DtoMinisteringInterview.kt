/*
 * Immutable identifier and partial-date month; both must be supplied, since neither has a default.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.ministering

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoMinisteringInterview(
    val uuid: String,
    val month: PartialDate,
)

/*
 * Marriage details; both PartialDate fields and spouse default to null, place and temple to empty
 * strings.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.household

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoMarriage(
    var date: PartialDate? = null,
    var place: String = "",
    var sealingDate: PartialDate? = null,
    var spouse: DtoRelative? = null,
    var temple: String = ""
)

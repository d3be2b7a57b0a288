/*
 * Holds one week of attendance: the week, the attended entries as strings, and an editable flag,
 * all defaulting to null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoClassQuorumAttendanceWeek(
    var week: PartialDate? = null,
    var attended: List<String>? = null,
    var editable: Boolean? = null,
)

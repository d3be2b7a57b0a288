/*
 * Records attendance on a date, and attended defaults to false rather than null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoAttendanceRecord(
    var attended: Boolean = false,
    var date: PartialDate? = null
)

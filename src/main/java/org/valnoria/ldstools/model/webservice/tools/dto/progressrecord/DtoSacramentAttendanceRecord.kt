/*
 * Holds one sacrament attendance entry, and either field may be null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoSacramentAttendanceRecord(
    var attended: Boolean? = null,
    var date: PartialDate? = null
)

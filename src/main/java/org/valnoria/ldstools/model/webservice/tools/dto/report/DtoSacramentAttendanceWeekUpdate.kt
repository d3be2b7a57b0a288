/*
 * Update form of a weekly attendance entry: the week is required, but the value may be null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import androidx.annotation.Keep
import org.valnoria.ldstools.model.data.date.PartialDate

@Keep
data class DtoSacramentAttendanceWeekUpdate(
    val value: Int?,
    val week: PartialDate,
)

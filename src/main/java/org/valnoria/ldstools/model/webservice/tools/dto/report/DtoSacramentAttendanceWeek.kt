/*
 * Carries one week's attendance count and its week; either field may be null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import androidx.annotation.Keep
import org.valnoria.ldstools.model.data.date.PartialDate

@Keep
data class DtoSacramentAttendanceWeek(
    val value: Int? = null,
    val week: PartialDate? = null,
)

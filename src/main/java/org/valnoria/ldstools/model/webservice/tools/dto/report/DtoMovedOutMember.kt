/*
 * Describes a member who moved out by display name, next unit, move-out date from the prior unit
 * and unit number; the unit number defaults to 0L and the rest to null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.webservice.tools.dto.unit.DtoUnit

data class DtoMovedOutMember(
    var displayName: String? = null,
    var nextUnit: DtoUnit? = null,
    var priorUnitMoveOutDate: PartialDate? = null,
    var unitNumber: Long = 0L,
)

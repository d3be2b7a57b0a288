/*
 * Carries a unit's potential and declared counts plus an optional, possibly partial, completion
 * date.
 */
package org.valnoria.ldstools.core.finance.tithingdeclaration

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.unit.UnitNumber

data class UnitDeclaration(
    val unitNumber: UnitNumber,
    val potential: Int,
    val declared: Int,
    val completedDate: PartialDate?,
)

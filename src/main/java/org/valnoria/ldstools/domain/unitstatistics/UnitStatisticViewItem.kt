/*
 * Immutable value holding one statistic type and its integer value for a unit ID.
 */
package org.valnoria.ldstools.domain.unitstatistics

import org.valnoria.ldstools.domain.types.UnitStatisticType

class UnitStatisticViewItem(val unitID      : Long,
                            val type        : UnitStatisticType,
                            val value       : Int
) {

}

/*
 * Holds one unit statistic and derives its display text and resource ids from its type.
 */
package org.valnoria.ldstools.ux.unitstatistics

import org.valnoria.ldstools.core.data.report.UnitStatisticType

data class UnitStatValue(
    val unitNumber: Long,
    val type: UnitStatisticType,
    val value: Int,
    val hasRecords: Boolean,
) {
    val stringValue: String = value.toString()
    val title: Int = type.titleResId
    /**
     * This is null whenever the type has no subtitle, whatever subTitleResId holds.
     */
    val subtitle: Int? = if (type.hasSubtitle) type.subTitleResId else null
}

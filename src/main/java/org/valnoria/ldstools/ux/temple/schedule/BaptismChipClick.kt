/*
 * Wraps a callback that takes a schedule type as a no-argument click action that always reports
 * the baptism type.
 */
package org.valnoria.ldstools.ux.temple.schedule

import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

internal class BaptismChipClick(
    private val onClicked: (TempleOrdinanceScheduleType) -> Unit
) : () -> Unit {
    override fun invoke() = onClicked(TempleOrdinanceScheduleType.BAPTISM)
}

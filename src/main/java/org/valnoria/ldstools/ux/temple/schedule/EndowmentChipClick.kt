/*
 * Wraps a callback that takes a schedule type as a no-argument click action that always passes the
 * endowment type.
 */
package org.valnoria.ldstools.ux.temple.schedule

import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

internal class EndowmentChipClick(
    private val onClicked: (TempleOrdinanceScheduleType) -> Unit
) : () -> Unit {
    override fun invoke() = onClicked(TempleOrdinanceScheduleType.ENDOWMENT)
}

/*
 * Yields the unit's name, or an empty string when no unit info is given.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import org.valnoria.ldstools.ux.members.move.unitsearch.UnitInfo

internal fun MoveOutFormDestinationViewModel.targetUnitName(info: UnitInfo?): String =
    info?.name ?: ""

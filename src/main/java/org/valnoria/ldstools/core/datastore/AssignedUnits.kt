/*
 * Holds three lists of unit numbers, grouped as home, parent and leader.
 */
package org.valnoria.ldstools.core.datastore

import org.valnoria.ldstools.core.data.unit.UnitNumber

data class AssignedUnits(
    val home: List<UnitNumber>,
    val parent: List<UnitNumber>,
    val leader: List<UnitNumber>
)

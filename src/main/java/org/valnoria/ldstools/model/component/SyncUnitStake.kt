/*
 * Immutable value holding a unit's name, id and count, collapsed by default.
 */
package org.valnoria.ldstools.model.component

data class SyncUnitStake(
    val unitName: String,
    val unitId: Long,
    val count: Int,
    val expanded: Boolean = false
)

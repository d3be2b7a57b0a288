/*
 * An include-all-units sync option tied to a stake unit id, with a mutable selected flag.
 */
package org.valnoria.ldstools.model.component

data class SyncUnitIncludeAllUnits(
    val stakeUnitId: Long,
    var selected: Boolean
)

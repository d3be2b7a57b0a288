/*
 * A unit offered for syncing, with a mutable selected flag.
 */
package org.valnoria.ldstools.model.component

data class SyncUnit(
    val unitName: CharSequence,
    val unitId: Long,
    var selected: Boolean
)

/*
 * Callback that takes a UnitPersonnel, ignores it and does nothing.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

internal object PreviewPersonCallback : (UnitPersonnel) -> Unit {
    override fun invoke(it: UnitPersonnel) {
    }
}

/*
 * Runs the delete action once deletion is confirmed and ignores the Unit argument.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

internal class DeleteConfirmed(
    private val delete: () -> Unit,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        delete()
    }
}

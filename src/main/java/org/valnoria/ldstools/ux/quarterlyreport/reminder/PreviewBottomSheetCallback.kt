/*
 * Callback that does nothing when invoked, fitting any () -> Unit slot.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

internal object PreviewBottomSheetCallback : () -> Unit {
    override fun invoke() {
    }
}

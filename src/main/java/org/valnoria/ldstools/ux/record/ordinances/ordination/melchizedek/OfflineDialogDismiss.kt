/*
 * A dismiss callback for the offline dialog that does nothing.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

internal object OfflineDialogDismiss : () -> Unit {
    override fun invoke() {}
}

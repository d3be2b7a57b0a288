/*
 * Supplies a () -> Unit dismiss handler, visible only in this file.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * Separate object, but behaves exactly like the other no-argument no-ops.
 */
private object DetailsPreviewDismissLeaderOptInDialogNoOp : () -> Unit {
    override fun invoke() {}
}

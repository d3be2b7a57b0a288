/*
 * Supplies a () -> Unit help handler, visible only in this file.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * An empty action, interchangeable with the other no-argument no-ops.
 */
private object DetailsPreviewHelpClickNoOp : () -> Unit {
    override fun invoke() {}
}

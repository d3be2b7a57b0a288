/*
 * Supplies a () -> Unit confirm handler, visible only in this file.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * Invoking it has no effect; nothing is recorded or changed.
 */
private object DetailsPreviewLeaderOptInConfirmedNoOp : () -> Unit {
    override fun invoke() {}
}

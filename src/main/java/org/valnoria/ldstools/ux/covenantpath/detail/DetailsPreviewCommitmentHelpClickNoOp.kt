/*
 * Supplies a () -> Unit help handler, visible only in this file.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * Does nothing; every call returns immediately.
 */
private object DetailsPreviewCommitmentHelpClickNoOp : () -> Unit {
    override fun invoke() {}
}

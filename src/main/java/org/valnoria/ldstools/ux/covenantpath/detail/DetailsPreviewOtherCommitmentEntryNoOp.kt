/*
 * Defines a handler for CovenantPathInfo.OtherCommitmentEntry values that accepts an entry and
 * takes no action with it.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo

private object DetailsPreviewOtherCommitmentEntryNoOp : (CovenantPathInfo.OtherCommitmentEntry) -> Unit {
    override fun invoke(entry: CovenantPathInfo.OtherCommitmentEntry) {}
}

/*
 * Defines a CovenantPathOptOutUiModel callback that leaves the passed model untouched and does
 * nothing.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel

private object DetailsPreviewOptOutNoOp : (CovenantPathOptOutUiModel) -> Unit {
    override fun invoke(optOut: CovenantPathOptOutUiModel) {}
}

/*
 * Defines a button callback that ignores the CovenantPathButton passed to it and simply returns.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton

private object DetailsPreviewButtonNoOp : (CovenantPathButton) -> Unit {
    override fun invoke(button: CovenantPathButton) {}
}

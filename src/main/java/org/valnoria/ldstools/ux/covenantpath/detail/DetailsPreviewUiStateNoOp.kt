/*
 * Defines a Boolean callback that ignores the value it receives and returns.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

private object DetailsPreviewUiStateNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

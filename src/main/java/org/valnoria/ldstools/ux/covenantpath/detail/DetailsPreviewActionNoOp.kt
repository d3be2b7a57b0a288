/*
 * Defines a callback that takes no arguments and does nothing when invoked.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

private object DetailsPreviewActionNoOp : () -> Unit {
    override fun invoke() {}
}

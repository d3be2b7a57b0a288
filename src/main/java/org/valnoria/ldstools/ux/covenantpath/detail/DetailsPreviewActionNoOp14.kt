package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * A no-argument handler whose body is empty.
 */
private object DetailsPreviewActionNoOp14 : () -> Unit {
    override fun invoke() {}
}

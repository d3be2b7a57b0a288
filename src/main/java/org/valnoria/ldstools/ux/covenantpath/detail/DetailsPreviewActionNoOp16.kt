package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * Does nothing; every call returns immediately.
 */
private object DetailsPreviewActionNoOp16 : () -> Unit {
    override fun invoke() {}
}

package org.valnoria.ldstools.ux.digitalrecommend.barcode

/**
 * Callback that does nothing when invoked.
 */
private object DigitalRecommendPreviewNoOp2 : () -> Unit {
    override fun invoke() {}
}

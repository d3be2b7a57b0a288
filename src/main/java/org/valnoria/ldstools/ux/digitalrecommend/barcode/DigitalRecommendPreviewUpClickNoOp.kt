/*
 * File-private up-navigation callback; invoke returns without doing anything.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

/**
 * Callback that does nothing when invoked.
 */
private object DigitalRecommendPreviewUpClickNoOp : () -> Unit {
    override fun invoke() {}
}

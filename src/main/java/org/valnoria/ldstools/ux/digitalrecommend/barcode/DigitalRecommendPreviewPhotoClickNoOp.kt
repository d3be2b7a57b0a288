/*
 * A file-private photo-tap callback that ignores every call.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

/**
 * Callback that does nothing when invoked.
 */
private object DigitalRecommendPreviewPhotoClickNoOp : () -> Unit {
    override fun invoke() {}
}

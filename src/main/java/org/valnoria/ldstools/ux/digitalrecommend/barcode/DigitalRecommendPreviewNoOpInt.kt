/*
 * Singleton Int callback that ignores its argument and does nothing.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

private object DigitalRecommendPreviewNoOpInt : (Int) -> Unit {
    override fun invoke(value: Int) {}
}

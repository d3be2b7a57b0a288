/*
 * A single object, so every use shares one function instance.
 */
package org.valnoria.ldstools.ux.record.ordinances

/**
 * A no-op action, so preview clicks do nothing.
 */
private object PreviewOrdinanceCardDarkRecommendationClick : () -> Unit {
    override fun invoke() {}
}

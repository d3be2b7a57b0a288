/*
 * Implements Function0 directly, so it passes as any () -> Unit and ignores each call.
 */
package org.valnoria.ldstools.ux.templerecommend

/**
 * Empty no-argument drawer callback; returns Unit with no side effects.
 */
internal object TempleRecommendPreviewDrawerSearchClick : Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * Singleton no-argument callback whose invoke body is empty, so calling it has no effect.
 */
package org.valnoria.ldstools.ux.templerecommend

internal object TempleRecommendPreviewChipClick : Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * Singleton callback taking an IndividualUiModel that ignores the argument and does nothing.
 */
package org.valnoria.ldstools.ux.templerecommend

internal object TempleRecommendPreviewIndividualClick : Function1<IndividualUiModel, Unit> {
    override fun invoke(
        individual: IndividualUiModel,
    ) {
    }
}

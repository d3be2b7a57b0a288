/*
 * A String callback that hands the text, with its action handler and use case, to one of three
 * static handlers on the use case: one for kind 0, one for kind 1, and the default one for any
 * other kind (for example 7).
 */
package org.valnoria.ldstools.ux.templerecommend.activation

class GetRecommendActivationDetailUiStateUseCaseLambda13(
    private val actionHandler: MapRecommendActionsUseCaseLambda1,
    private val useCase: GetRecommendActivationDetailUiStateUseCase,
    private val kind: Int,
) : Function1<String, Unit> {

  override fun invoke(p0: String) {
    when (kind) {
      0 -> GetRecommendActivationDetailUiStateUseCase.handleMessageActionText(actionHandler, useCase, p0)
      1 -> GetRecommendActivationDetailUiStateUseCase.handleMessageActionTextAlternate(actionHandler, useCase, p0)
      else -> GetRecommendActivationDetailUiStateUseCase.handleMessageActionTextDefault(actionHandler, useCase, p0)
    }
  }
}

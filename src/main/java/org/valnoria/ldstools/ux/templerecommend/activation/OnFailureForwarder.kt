/*
 * Adapts the use case's onFailure into a plain function of the failed action type, binding the
 * snackbar message and dismiss callbacks given at construction.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType

internal class OnFailureForwarder(
    val useCase: GetRecommendActivationDetailUiStateUseCase,
    val onFailureSnackbarMessageChange: (Int) -> Unit,
    val dismissProgressSnackbar: () -> Unit
) : (TempleRecommendActionType) -> Unit {
    override fun invoke(type: TempleRecommendActionType) {
        useCase.onFailure(type, onFailureSnackbarMessageChange, dismissProgressSnackbar)
    }
}

/*
 * A no-argument callback that launches processTakenPhoto for the captured recommend number, file
 * and completion callback in the given scope. Invoke returns before that work finishes, and
 * cancelling the scope can stop it.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetRecommendActivationDetailUiStateUseCaseLambda19(
    private val scope: CoroutineScope,
    private val useCase: GetRecommendActivationDetailUiStateUseCase,
    private val recommendNumber: String,
    private val file: File,
    private val onComplete: Function1<*, *>,
) : Function0<Unit> {
  override fun invoke(): Unit {
    scope.launch {
          useCase.processTakenPhoto(recommendNumber, file, onComplete)
        }
    return Unit
  }
}

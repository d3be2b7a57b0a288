/*
 * A one-argument callback for three kinds of result, with the argument type fixed by which public
 * constructor built it: kind 0 takes CropPhotoData, kind 1 a Uri, and kind 2 a
 * TempleRecommendActionType. Kinds 0 and 1 hand the work to the use case in a new coroutine on the
 * captured scope and return at once. Kind 2 calls onSuccess directly.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valnoria.ldstools.ux.photo.crop.CropPhotoData

@Suppress("UNCHECKED_CAST")
class GetRecommendActivationDetailUiStateUseCaseLambda2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val useCase: GetRecommendActivationDetailUiStateUseCase,
    private val third: Any?,
    private val fourth: Any?,
) : Function1<Any?, Unit> {

  /**
   * Slots for kind 1 are recommendNumber in first, scope in third and onResult in fourth; invoke
   * reads them back from those slots.
   */
  constructor(
    scope: CoroutineScope,
    useCase: GetRecommendActivationDetailUiStateUseCase,
    recommendNumber: String,
    onResult: Function1<*, *>,
  ) : this(1, recommendNumber, useCase, scope, onResult)

  constructor(
    selectionState: StateFlow<RecommendSelection?>,
    useCase: GetRecommendActivationDetailUiStateUseCase,
    scope: CoroutineScope,
    navigationHandler: NavigationHandler,
  ) : this(0, selectionState, useCase, scope, navigationHandler)

  constructor(
    useCase: GetRecommendActivationDetailUiStateUseCase,
    onResult: Function1<*, *>,
    firstCallback: Function0<*>,
    secondCallback: Function0<*>,
  ) : this(2, onResult, useCase, firstCallback, secondCallback)

  override fun invoke(p0: Any?) {
    // kind 0 handles a cropped photo, kind 1 a chosen photo, any other kind a finished action
    when (kind) {
      0 -> {
        val data = p0 as CropPhotoData
        val selection = (first as StateFlow<RecommendSelection?>).value
        // The selection is read when the crop arrives, not when the callback was built; if it is
        // null, the cropped photo is dropped and no coroutine starts.
        if (selection != null) {
            val navRoute = (fourth as NavigationHandler).navRoute
            (third as CoroutineScope).launch {
                  useCase.processCroppedPhoto(selection, navRoute, data)
                }
        }
      }
      1 -> {
        val uri = p0 as Uri
        val recommendNumber = first as String
        val onResult = fourth as Function1<*, *>
        (third as CoroutineScope).launch {
              useCase.processChosenPhoto(recommendNumber, uri, onResult)
            }
      }
      else -> {
        val type = p0 as TempleRecommendActionType
        // Kind 2 keeps onResult in first and the two callbacks in third and fourth, in that order.
        useCase.onSuccess(type, first as Function1<*, *>, third as Function0<*>, fourth as Function0<*>)
      }
    }
  }
}

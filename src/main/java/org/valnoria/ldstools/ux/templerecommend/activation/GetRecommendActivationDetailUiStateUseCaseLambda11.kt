/*
 * Reacts to a message action chosen for a recommend number. For ADD_PHOTO it opens an AddPhoto
 * bottom sheet through sheetState, offering every AddPhotoAction and wiring the choice to a
 * Lambda9 handler that carries the selection, scope, navigation route, event sender and a deferred
 * recorder of the handled message.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.data.message.MessageAction
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber

class GetRecommendActivationDetailUiStateUseCaseLambda11(
    private val useCase: GetRecommendActivationDetailUiStateUseCase,
    private val scope: CoroutineScope,
    private val selectionState: StateFlow<RecommendSelection?>,
    private val sheetState: MutableStateFlow<ActionBottomSheet?>,
    private val eventState: MutableEventStateFlow<Any?>,
    private val navigationHandler: NavigationHandler,
    private val messageIdentifierState: MutableStateFlow<MessageIdentifier?>,
) : Function2<MessageAction, RecommendNumber?, Unit> {
  override fun invoke(messageAction: MessageAction, recommendNumber: RecommendNumber?) {
    // Built but not run here; when later invoked it stores MessageIdentifier(recommendNumber,
    // messageAction) in messageIdentifierState, for example (null, ADD_PHOTO) when the number is
    // null.
    val onMessageHandled = GetRecommendActivationDetailUiStateUseCaseLambda12(messageIdentifierState, recommendNumber, messageAction, 0)
    val setSheet = (sheetState::value)::set
    val sendEvent = eventState::send
    val navRoute = navigationHandler.navRoute
    // Only ADD_PHOTO is handled; any other action throws NoWhenBranchMatchedException.
    when (messageAction) {
      MessageAction.ADD_PHOTO -> {
        val recommendSelection = selectionState.value
        // With no current selection the sheet is left unchanged.
        if (recommendSelection != null) {
            setSheet(
                ActionBottomSheet.AddPhoto(
                    ActionBottomSheet.AddPhotoAction.entries,
                    GetRecommendActivationDetailUiStateUseCaseLambda9(setSheet, onMessageHandled, useCase, scope, recommendSelection, navRoute, sendEvent),
                    MapRecommendActionsUseCaseLambda9(1, setSheet),
                )
            )
        }
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}

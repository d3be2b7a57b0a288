/*
 * A one-argument callback with two modes, fixed by the public constructor used. Kind 0 takes a
 * Boolean toggle and stores it. When the toggle is true, it also appends ADD_PHOTO identifiers
 * that no override covers to both identifier lists. Kind 1 takes the AddPhotoAction picked from
 * the sheet. It forwards that action to onAddPhotoActionSelected together with the captured sheet
 * setter, recorder, scope, selection, route and event sender.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.data.message.MessageAction

@Suppress("UNCHECKED_CAST")
class GetRecommendActivationDetailUiStateUseCaseLambda9 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val useCase: GetRecommendActivationDetailUiStateUseCase,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?,
) : Function1<Any?, Unit> {

  /**
   * Kind 1 slots are: first setSheet, third selection, fourth navRoute, fifth sendEvent, sixth
   * onMessageHandled and seventh scope.
   */
  constructor(
    setSheet: Function1<*, *>,
    onMessageHandled: GetRecommendActivationDetailUiStateUseCaseLambda12,
    useCase: GetRecommendActivationDetailUiStateUseCase,
    scope: CoroutineScope,
    selection: RecommendSelection,
    navRoute: Function1<*, *>,
    sendEvent: Function1<*, *>,
  ) : this(1, setSheet, useCase, selection, navRoute, sendEvent, onMessageHandled, scope)

  /**
   * Kind 0 slots are: first the enabled flag, third messages, fourth overrides, fifth details, and
   * sixth and seventh the two identifier lists.
   */
  constructor(
    enabledState: MutableStateFlow<Boolean>,
    useCase: GetRecommendActivationDetailUiStateUseCase,
    messagesState: StateFlow<List<TempleRecommendMessageUiModel>>,
    overridesState: StateFlow<List<MessageOverride>>,
    detailsState: StateFlow<List<RecommendDetails>>,
    messageIdentifiersState: MutableStateFlow<List<MessageIdentifier>>,
    visibleIdentifiersState: MutableStateFlow<List<MessageIdentifier>>,
  ) : this(0, enabledState, useCase, messagesState, overridesState, detailsState, messageIdentifiersState, visibleIdentifiersState)

  override fun invoke(p0: Any?) {
    when (kind) {
      0 -> {
        val enabled = p0 as Boolean
        (first as MutableStateFlow<Boolean>).value = enabled
        val messageIdentifiersState = sixth as MutableStateFlow<List<MessageIdentifier>>
        val visibleIdentifiersState = seventh as MutableStateFlow<List<MessageIdentifier>>
        val overridesState = fourth as StateFlow<List<MessageOverride>>
        // When disabled nothing is added; only the flag is stored.
        if (enabled) {
            // An issued recommend that is not mobile still needs a photo
            val photoIdentifiers = (fifth as StateFlow<List<RecommendDetails>>).value.mapNotNull { details ->
                if (details.actions.any { it is RecommendAction.Issue && !it.mobile }) {
                    MessageIdentifier(null, MessageAction.ADD_PHOTO)
                } else {
                    null
                }
            }.toMutableSet().toList()
            val messageIdentifiers = (third as StateFlow<List<TempleRecommendMessageUiModel>>).value.mapNotNull { model ->
                val recommendNumber = model.recommendNumber
                val action = model.action
                // Messages without an action are skipped.
                if (action == null) null else MessageIdentifier(recommendNumber, action)
            }
            val overriddenIdentifiers = overridesState.value.map { it.identifier }
            // Example: messages give (n1, ADD_PHOTO) and (n2, another action), details give (null,
            // ADD_PHOTO), and overrides hold an identifier equal to (n1, ADD_PHOTO); only (null,
            // ADD_PHOTO) survives. Repeats across the two source lists are kept.
            val newPhotoIdentifiers = (messageIdentifiers + photoIdentifiers).filter {
                it.action == MessageAction.ADD_PHOTO && !overriddenIdentifiers.contains(it)
            }
            // New lists replace the old ones rather than mutating them. Entries already present
            // are not checked, so another true appends the same identifiers again.
            messageIdentifiersState.value = messageIdentifiersState.value + newPhotoIdentifiers
            visibleIdentifiersState.value = visibleIdentifiersState.value + newPhotoIdentifiers
        }
      }
      else -> {
        // sendEvent comes from the fifth slot.
        val sendEvent = sixth.let { fifth as Function1<*, *> }
        val action = p0 as ActionBottomSheet.AddPhotoAction
        val setSheet = first as Function1<*, *>
        val onMessageHandled = sixth as GetRecommendActivationDetailUiStateUseCaseLambda12
        val scope = seventh as CoroutineScope
        val selection = third as RecommendSelection
        val navRoute = fourth as Function1<*, *>
        GetRecommendActivationDetailUiStateUseCase.onAddPhotoActionSelected(setSheet, onMessageHandled, useCase, scope, selection, navRoute, sendEvent, action)
      }
    }
  }
}

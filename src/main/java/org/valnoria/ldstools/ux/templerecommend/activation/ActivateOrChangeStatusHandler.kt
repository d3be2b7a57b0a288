/*
 * Handles one user choice on a temple recommend. In activation mode (kind 0) it starts activating
 * the recommend through the use case. In status mode (any other kind) it launches a coroutine that
 * builds the status-change bottom sheet. The two public constructors fix the mode and decide what
 * the two untyped slots hold: a change button and a dismiss callback for status mode, or busy and
 * list state flows for activation mode. invoke casts its argument and both slots according to the
 * mode, so a mismatch throws ClassCastException.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.database.member.individual.IndividualDetails

/**
 * Activates a recommend ([kind] 0) or applies a selected status change (otherwise).
 */
class ActivateOrChangeStatusHandler private constructor(
    @JvmField val kind: Int,
    @JvmField val details: IndividualDetails,
    @JvmField val useCase: MapRecommendActionsUseCase,
    @JvmField val scope: CoroutineScope,
    @JvmField val recommendNumber: Long,
    @JvmField val resultCallback: Function1<*, *>,
    @JvmField val doneCallback: Function0<*>,
    @JvmField val buttonOrBusyState: Any?,
    @JvmField val dismissOrListState: Any?
) : (Any?) -> Unit {

    /**
     * Status-change mode (kind 1): the button goes into the first untyped slot and onDismiss into
     * the second. doneCallback and resultCallback are passed in the opposite order from this
     * constructor's parameter list.
     */
    constructor(
        scope: CoroutineScope,
        useCase: MapRecommendActionsUseCase,
        details: IndividualDetails,
        recommendNumber: Long,
        doneCallback: Function0<*>,
        resultCallback: Function1<*, *>,
        button: RecommendAction.ChangeButton,
        onDismiss: Function0<*>
    ) : this(1, details, useCase, scope, recommendNumber, resultCallback, doneCallback, button, onDismiss)

    /**
     * Activation mode (kind 0): busyState and listState go into the untyped slots. The done
     * callback must be an ActionTypeCallback because invoke casts it back to that type.
     */
    constructor(
        details: IndividualDetails,
        useCase: MapRecommendActionsUseCase,
        scope: CoroutineScope,
        recommendNumber: Long,
        resultCallback: Function1<*, *>,
        actionDoneCallback: ActionTypeCallback,
        busyState: MutableStateFlow<*>,
        listState: MutableStateFlow<*>
    ) : this(0, details, useCase, scope, recommendNumber, resultCallback, actionDoneCallback, busyState, listState)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Only RecommendAction.Activate starts a request; any other RecommendAction is
                // silently ignored, and a non-RecommendAction argument throws ClassCastException.
                val action = p1 as RecommendAction
                val activate = action as? RecommendAction.Activate
                if (activate != null) {
                    val uuid = details.uuid
                    val unitNumber = details.unitNumber
                    // Setter kinds 9 and 10 write a Boolean into the busy flow and a List into the
                    // list flow.
                    val setBusy = StateFlowValueSetter(buttonOrBusyState as MutableStateFlow<*>, 9)
                    val setList = StateFlowValueSetter(dismissOrListState as MutableStateFlow<*>, 10)
                    val actionDoneCallback = doneCallback as ActionTypeCallback
                    // Starts the request in scope
                    useCase.activateRecommend(
                        scope, uuid, recommendNumber, unitNumber, activate, setBusy, setList, actionDoneCallback, resultCallback
                    )
                }
            }
            else -> {
                // The argument must be a TempleRecommendStatus, and the slots must hold what the
                // status-mode constructor put there, or these casts throw.
                val status = p1 as TempleRecommendStatus
                val onDismiss = dismissOrListState as Function0<*>
                val button = buttonOrBusyState as RecommendAction.ChangeButton
                // getBottomSheet runs inside a launched coroutine, so invoke returns before the
                // sheet is built.
                scope.launch {
                    useCase.getBottomSheet(details, recommendNumber, status, doneCallback, resultCallback, button, onDismiss)
                }
            }
        }
    }
}

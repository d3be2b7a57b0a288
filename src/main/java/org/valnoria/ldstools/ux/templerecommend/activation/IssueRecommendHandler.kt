/*
 * Starts an issue request when handed a RecommendAction.Issue. The current value of issueState is
 * merged into the action, and the use case gets setters for the busy and list flows plus the done
 * and result callbacks.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.database.member.individual.IndividualDetails

/**
 * Issues the recommend when the received action is [RecommendAction.Issue]; other actions are ignored.
 */
class IssueRecommendHandler(
    @JvmField val useCase: MapRecommendActionsUseCase,
    @JvmField val scope: CoroutineScope,
    @JvmField val details: IndividualDetails,
    @JvmField val issueState: MutableStateFlow<*>,
    @JvmField val resultCallback: Function1<*, *>,
    @JvmField val actionDoneCallback: ActionTypeCallback,
    @JvmField val busyState: MutableStateFlow<*>,
    @JvmField val listState: MutableStateFlow<*>
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val action = p1 as RecommendAction
        val issue = action as? RecommendAction.Issue
        if (issue != null) {
            val uuid = details.uuid
            val unitNumber = details.unitNumber
            // The Issue is copied with the current value of issueState as its first property, so
            // the request uses the value at the moment of the call. issueState must hold a Boolean
            // or null, or the cast throws.
            val updatedIssue = issue.copy(issueState.value as Boolean?)
            // Setter kinds 7 and 8 write a Boolean into busyState and a List into listState.
            val setBusy = StateFlowValueSetter(busyState, 7)
            val setList = StateFlowValueSetter(listState, 8)
            // Starts the request in scope
            useCase.issueRecommend(scope, uuid, unitNumber, updatedIssue, setBusy, setList, actionDoneCallback, resultCallback)
        }
    }
}

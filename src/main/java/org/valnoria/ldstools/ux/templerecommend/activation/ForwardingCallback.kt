/*
 * Forwards one argument to a target held as Any?. The target can be a StateFlowValueSetter, an
 * event flow, the activation view model callback, or the issue-recommend UI state. kind decides
 * both how the argument is cast or converted and which type the target is cast to, so a mismatched
 * pair throws ClassCastException when invoked.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent

/**
 * Passes the received value on to [target]; [kind] selects the kind of target and
 * how the value is converted first.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as Boolean
                (target as StateFlowValueSetter).invoke(value)
            }
            1 -> {
                val event = p1 as ContactEvent
                (target as MutableEventsStateFlow<ContactEvent>).send(event)
            }
            2 -> {
                val model = p1 as ActivateEntryUiModel
                // An activation entry becomes a selected recommend carrying its unit number,
                // recommend number and uuid.
                val recommend = RecommendSelection.SelectedRecommend(model.unitNumber, model.recommendNumber, model.uuid)
                (target as RecommendActivationViewModelCallback).invoke(recommend)
            }
            3 -> {
                val entry = p1 as WardActivationListUiModel.Entry
                // A ward list entry becomes a selected individual, which carries no recommend
                // number.
                val individual = RecommendSelection.SelectedIndividual(entry.unitNumber, entry.individualUuid)
                (target as RecommendActivationViewModelCallback).invoke(individual)
            }
            else -> {
                // Any kind above 3, or a negative kind, lands here and sets the issue-recommend
                // flag through the UI state's setter.
                val value = p1 as Boolean
                (target as RecommendActionUiState).setShowIssueRecommend.invoke(value)
            }
        }
    }
}

/*
 * Acts as a typed setter for an untyped MutableStateFlow. Each kind casts the incoming value to
 * one type and stores it, throwing ClassCastException on a mismatch. Several kinds behave
 * identically: 0, 7 and 9 store a Boolean; 4 and 5 store a String; 8 and the else branch store a
 * List.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.member.individual.IndividualName

/**
 * Writes the received value into [stateFlow]; [kind] selects how the value is read.
 */
@Suppress("UNCHECKED_CAST")
class StateFlowValueSetter(
    @JvmField val stateFlow: MutableStateFlow<*>,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The unchecked cast means the flow's declared element type is never checked here, so a
        // wrongly typed value only fails when a reader casts it.
        val flow = stateFlow as MutableStateFlow<Any?>
        when (kind) {
            0 -> {
                flow.value = value as Boolean
            }
            1 -> {
                // Null is accepted here, which clears the bottom sheet.
                flow.value = value as ActionBottomSheet?
            }
            2 -> {
                val identifier = value as MessageIdentifier
                // Appends to the current collection by building a new List, so duplicates are kept
                // and the flow gets a new, unequal value; for example, a flow holding [a] receives
                // b and becomes [a, b].
                flow.value = (flow.value as Collection<MessageIdentifier>) + identifier
            }
            3 -> {
                val identifier = value as MessageIdentifier
                flow.value = (flow.value as Collection<MessageIdentifier>) + identifier
            }
            4 -> {
                flow.value = value as String
            }
            5 -> {
                flow.value = value as String
            }
            6 -> {
                val name = value as IndividualName
                // Only the uuid taken from the name is stored, not the name itself.
                val uuid: IndividualUuid = name.uuid
                flow.value = uuid
            }
            7 -> {
                flow.value = value as Boolean
            }
            8 -> {
                flow.value = value as List<*>
            }
            9 -> {
                flow.value = value as Boolean
            }
            else -> {
                // Any kind above 9, or a negative kind, stores a List.
                flow.value = value as List<*>
            }
        }
    }
}

package org.valnoria.ldstools.ux.covenantpath.detail

import kotlinx.coroutines.flow.MutableStateFlow

internal class SpokenWithMemberAction(
    private val spokenWithMemberFlow: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(spoken: Boolean) {
        // Setting the same value again does not notify the flow's collectors, because a StateFlow
        // does not emit a value equal to its current one.
        spokenWithMemberFlow.value = spoken
    }
}

/*
 * Wraps the spoken-with-member StateFlow as a plain (Boolean) -> Unit that overwrites its value.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.MutableStateFlow

internal class SpokenWithMemberSetter(
    private val spokenWithMember: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(isSpokenWithMember: Boolean) {
        // Setting an equal value produces no new emission from the StateFlow.
        spokenWithMember.value = isSpokenWithMember
    }
}

/*
 * Turns the shared approval state flow into a plain callback that marks the member as having
 * approved.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets the member-approved flag; nothing here ever sets it back to false.
 */
internal class MemberConfirmationAction(
    private val memberApprovedFlow: MutableStateFlow<Boolean>
) : () -> Unit {
    override fun invoke() {
        memberApprovedFlow.value = true
    }
}

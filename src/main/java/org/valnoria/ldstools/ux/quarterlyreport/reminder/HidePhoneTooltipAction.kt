/*
 * Sets the shared MutableState flag to false when invoked, reversing ShowPhoneTooltipAction.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.runtime.MutableState

class HidePhoneTooltipAction(private val showPhoneTooltip: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showPhoneTooltip.value = false }
}

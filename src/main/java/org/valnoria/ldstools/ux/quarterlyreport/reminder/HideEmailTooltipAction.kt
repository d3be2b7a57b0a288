/*
 * Sets the shared MutableState flag to false when invoked, reversing ShowEmailTooltipAction.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.runtime.MutableState

class HideEmailTooltipAction(private val showEmailTooltip: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showEmailTooltip.value = false }
}
